package util;

import androidx.room.util.DBUtil;

import app.skin.data.SaveSkinStateUpdate;
import app.skin.data.SkinItemDao;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

/**
 * Small helpers of the skin storage.
 */
public final class Functions {
    private Functions() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Sets the saved mark, save time and file name of the web skin with this web id; returns the
     * number of rows changed.
     */
    public static int updateSkinItem(SkinItemDao dao, int webId, boolean saved, long saveTime, String fileName) {
        return ((Number) DBUtil.performBlocking(dao.database, false, true,
                new SaveSkinStateUpdate(fileName, saveTime, webId, SkinCategory.Web.getValue(), saved))).intValue();
    }

    /**
     * Marks a skin whose PNG was just saved as saved, adding its row when the database does not
     * hold it yet; returns the id of the row written (0 or less when none was). Must run off the main
     * thread.
     */
    public static int markSaved(SkinItem skinItem, String fileName, boolean exists) {
        SkinItemDao dao = com.welrator.skinland.App.roomDb.skinItemDao();
        long now = System.currentTimeMillis();
        if (exists) {
            return ((Number) DBUtil.performBlocking(dao.database, false, true, new SaveSkinStateUpdate(
                    fileName, now, skinItem.getWebIdInt(), skinItem.getCategory(), true))).intValue() > 0 ? skinItem.getIntId() : 0;
        }
        skinItem.setSaved(1);
        skinItem.setSaveTime(now);
        skinItem.setFileName(fileName);
        return (int) dao.insertSkinItem(skinItem);
    }
}
