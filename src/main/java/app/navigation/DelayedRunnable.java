/*
 * One Runnable class whose type, fixed at construction, picks one of four actions on the target
 * fragment, so each step can be posted to the fragment's handler. Type 0 scrolls back to the top
 * once item animations end, 1 shows the progress bar, 2 refreshes the adapter, and any other value
 * asks the view model for new skins.
 */
package app.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.App;

public final class DelayedRunnable implements Runnable {
    public final int type;
    public final SkinListFragment target;

    public DelayedRunnable(final SkinListFragment target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
                final RecyclerView.ItemAnimator itemAnimator = target.recyclerView.getItemAnimator();
                // While isRunning() on the animator returns true, the check is retried every 100 ms. The
                // layout manager is updated only after that.
                if (itemAnimator != null && itemAnimator.isRunning()) {
                    target.handler.postDelayed(this, 100L);
                } else {
                    SkinListFragment.sShowHint = false;
                    target.loadingAdapter.setTargetPosition(0);
                    target.layoutManager.startSmoothScroll(target.loadingAdapter);
                }
            }
            case 1 -> {
                final View progressBar = target.progressBar;
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }
            case 2 -> {
                if (target.skinsAdapter != null) target.skinsAdapter.refresh(null);
            }
            default -> {
                // App.videoAdStateCount and App.adsConfig are read when the runnable runs, not
                // when it is created.
                if (target.itemsViewModel != null)
                    target.itemsViewModel.getNewSkins(App.videoAdStateCount, App.adsConfig);
            }
        }
    }
}
