package navigation;

import androidx.appcompat.widget.SearchView;

import com.welrator.skinland.activity_main.MainActivity;

import app.dispatch.SwitchRunnable;

/**
 * Query listener of the toolbar search: the text is handed to SwitchRunnable opcode 11, which
 * starts (or, for a blank text, clears) the server-side search. Typing is debounced, so one search
 * runs 500 ms after the last keystroke; submitting runs it at once.
 */
public final class SearchWatcher implements SearchView.OnQueryTextListener {
    public final MainActivity activity;
    private SwitchRunnable pending;

    public SearchWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        post(query, 0L);
        activity.searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        post(newText, 500L);
        return true;
    }

    private void post(String query, long delay) {
        if (pending != null) {
            activity.delayedHandler.removeCallbacks(pending);
        }
        pending = new SwitchRunnable(this, 11, query);
        activity.delayedHandler.postDelayed(pending, delay);
    }
}
