package favorites;

import com.welrator.skinland.App;

import app.skin.data.SkinItemDao;
import app.skin.model.SkinItem;
import callback.CallbackResult;

/** Favourite lookups on the skinItems table; they block, so they run off the main thread. */
public final class FavoriteQueries {
    private FavoriteQueries() {
    }

    /**
     * Completes with true when the skin's stored row (by local id, else by web id and category) is
     * in the favourites. A row found by web id hands its id to the skin, so the page can take it out
     * of the favourites again.
     */
    public static CallbackResult isInFavorites(SkinItem skinItem) {
        CallbackResult result = new CallbackResult();
        SkinItemDao dao = App.roomDb.getSkinItemDao();
        SkinItem row = skinItem.getIntId() > 0
                ? dao.getSkinItemById(skinItem.getIntId())
                : dao.getSkinItemByIdAndCategory(skinItem.getWebIdInt(), skinItem.getCategory());
        if (row != null) skinItem.setId(row.getId());
        result.complete(row != null && row.getInFavs() == 1);
        return result;
    }
}
