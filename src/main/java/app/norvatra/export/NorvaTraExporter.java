package app.norvatra.export;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callback.CallbackResult;

import app.skin.model.SkinCategory;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.ArrayMap;

import com.welrator.skinland.models.Skin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;


/**
 * Loads the textures of a pack's skins for export and writes them as skin_<i>.png files into the
 * pack directory. Fields are typed Object and cast where they are used.
 */
public final class NorvaTraExporter {
    public final Object host;
    public Object packName;
    public Object skins;
    public Object result;
    public Object storage;
    public int shareState;
    public boolean failed;

    // Counts finished image loads; once all are done, writes the images or cleans up.
    public static void saveWhenReady(NorvaTraExporter exporter) {
        ++exporter.shareState;
        // This compares against the map size, not the input list length. Skins sharing an order
        // value collapse into one entry, and only map entries get a load, so the two counts still
        // meet.
        if (exporter.shareState == ((ArrayMap) exporter.skins).size()) {
            if (exporter.failed) {
                com.bumptech.glide.c_2.v(new File(((android.content.Context) exporter.host).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ((String) exporter.packName)));
                ((CallbackResult) exporter.result).complete(false);
                return;
            }
            File dir = new File(((Context) exporter.host).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ((String) exporter.packName));
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Save skin images to the new dir.
            int i = 0;
            // ArrayMap keeps keys sorted by hash, and an Integer hashes to its own value, so files
            // are numbered by ascending order in pack. For example, orders 5, 2 and 9 give skin_0
            // for 2, skin_1 for 5 and skin_2 for 9.
            for (Skin skin: (Collection<Skin>) ((ArrayMap) exporter.skins).values()) {
                try {
                    FileOutputStream out = new FileOutputStream(new File(dir, "skin_" + i + ".png"));
                    skin.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This is incremented even after a failed write, so later files keep their
                // positions.
                i++;
            }
            // After this the size check above can't run again, so each load must report only once.
            exporter.skins = null;
            ((CallbackResult) exporter.result).complete(true);
        }
    }

    public NorvaTraExporter(Context context, String packName, ArrayList<Skin> skins) {
        this.shareState = 0;
        host = context;
        this.packName = packName;
        this.skins = new ArrayMap<Integer, Skin>();
        int size = skins.size();
        for (int j = 0; j < size; j++) {
            // Skins are keyed by order in pack; a later skin with the same order replaces the
            // earlier one.
            Skin skin = skins.get(j);
            ((ArrayMap) this.skins).put(skin.getOrderInPack(), skin);
        }
        this.result = new CallbackResult();
        // This is the directory of locally saved skins; non-web skins are read from here as
        // <skinUrl>.png.
        this.storage = new File(context.getFilesDir(), "saved_skins");
    }

    /**
     * This starts one load per map entry and returns the result at once; the result completes from
     * saveWhenReady after the last load. A second call on one exporter would count each skin
     * twice.
     */
    public CallbackResult loadSkinImages() {
        Context mContext = ((Context) this.host);
        for (Skin skin : (Collection<Skin>) ((ArrayMap) skins).values()) {
            SkinBitmapListener listener = new SkinBitmapListener(this, skin);
            // Web skins load from their URL; all others load from the saved_skins file named after
            // getSkinUrl.
            if (skin.getCategory().equals(SkinCategory.Web.getValue())) {
                Glide.with(mContext).asBitmap().load(skin.getSkinUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).listener(listener).submit();
            } else  {
                File skinFile = new File(((File) this.storage), skin.getSkinUrl() + ".png");
                Glide.with(mContext).asBitmap().load(skinFile).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .listener(listener).submit();
            }
        }
        return (CallbackResult) this.result;
    }
}
