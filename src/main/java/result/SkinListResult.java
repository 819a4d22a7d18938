package result;

import com.android.volley.VolleyError;

import java.util.List;

import app.skin.model.SkinItem;

/**
 * One state of a paged skin list, posted by SkinListViewModel after every change: the whole list,
 * the error of the last request (null on success) and whether a retry button should be offered.
 */
public final class SkinListResult {
    private final boolean showRetryBtn;
    private final List<SkinItem> list;
    private final VolleyError error;

    public SkinListResult(boolean showRetryBtn, List<SkinItem> list, VolleyError error) {
        this.showRetryBtn = showRetryBtn;
        this.list = list;
        this.error = error;
    }

    public final boolean getShowRetryBtn() {
        return showRetryBtn;
    }

    public final List<SkinItem> getList() {
        return list;
    }

    public final VolleyError getError() {
        return error;
    }
}
