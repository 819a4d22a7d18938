/*
 * Runs RemoveSkinFromPackAction in a write transaction on the owner's database, then calls
 * clearSkinItems. It returns the number of rows the delete changed.
 */
package app.skin.data;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import com.welrator.skinland.App;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveSkinFromPackTask implements Function1 {
    public final NorvaTraDao owner;
    public final int norvaTraId;
    public final int skinId;

    public RemoveSkinFromPackTask(NorvaTraDao owner, int norvaTraId, int skinId) {
        this.owner = owner;
        this.norvaTraId = norvaTraId;
        this.skinId = skinId;
    }

    @Override
    public final Object invoke(Object input) {
        // The passed connection is only null-checked; the work goes through performBlocking
        // instead.
        Intrinsics.checkNotNullParameter((SQLiteConnection) input, "<unused var>");
        int changes = ((Number) DBUtil.performBlocking(owner.database, false, true, new RemoveSkinFromPackAction(norvaTraId, skinId))).intValue();
        App.roomDb.skinItemDao().clearSkinItems();
        return changes;
    }
}
