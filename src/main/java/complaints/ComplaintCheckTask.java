package complaints;

import androidx.room.util.DBUtil;

import com.welrator.skinland.App;

import app.skin.data.SkinQuery;
import callback.CallbackResult;

/**
 * Looks up on App.executor whether this device already reported the skin: completes the result
 * with the stored skin name, or null when there is no complaint yet.
 */
public final class ComplaintCheckTask implements Runnable {
    public final int skinId;
    public final CallbackResult result;
    public final String skinName;

    public ComplaintCheckTask(int skinId, CallbackResult result, String skinName) {
        this.skinId = skinId;
        this.result = result;
        this.skinName = skinName;
    }

    @Override
    public void run() {
        result.complete(DBUtil.performBlocking(App.roomDb, true, false, new SkinQuery(skinId, 0, skinName)));
    }
}
