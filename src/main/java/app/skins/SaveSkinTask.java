package app.skins;

import android.graphics.Bitmap;

import app.fragments.MySkinsFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block (IO dispatcher) that saves a skin added from a picked file under "My skins"; it
 * is not uploaded.
 */
public final class SaveSkinTask implements Function2<Object, Object, Object> {
    public final MySkinsFragment fragment;
    public final String skinName;
    public final Bitmap bitmap;
    public final String skinModel;

    public SaveSkinTask(MySkinsFragment fragment, String skinName, Bitmap bitmap, String skinModel, Continuation continuation) {
        this.fragment = fragment;
        this.skinName = skinName;
        this.bitmap = bitmap;
        this.skinModel = skinModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        MySkinsFragment.shareImage(fragment, false, skinName, bitmap, skinModel);
        return Unit.INSTANCE;
    }
}
