package app.packs;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.welrator.skinland.App;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;
import com.welrator.skinland.models.ApiResult;

import java.util.List;

import app.dispatch.MultiCallback;
import app.dispatch.SkinTaskRunner;
import app.state.AppState;

/**
 * Observers of the pack screen; kind picks the source: 0 the export result
 * (NorvaTraWriter.packResult), 1 the 3D switch, 2 the refresh flag, 3 the pack's skins, 4 the
 * menu state.
 */
public final class NorvaTraObserver implements Observer<Object> {
    public final NorvaTraActivity activity;
    public final int kind;

    public NorvaTraObserver(NorvaTraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ApiResult result = (ApiResult) value;
                // null is the reset posted when an export starts.
                if (result == null) return;
                activity.viewModel.creatingPack.set(false);
                activity.swipeRefreshLayout.setEnabled(true);
                if (result.status != null && result.status == 0) {
                    // The archive is handed to the app the user picks, readable through the
                    // FileProvider URI.
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("application/octet-stream");
                    send.putExtra(Intent.EXTRA_STREAM, Uri.parse(result.message));
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(send, activity.viewModel.packName));
                } else {
                    Toast.makeText(activity.getApplicationContext(), result.message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                if (enabled) {
                    activity.adapter.resume();
                    activity.surfaceView.onResume();
                } else {
                    activity.adapter.pause();
                    activity.surfaceView.onPause();
                }
                activity.recyclerView.stopScroll();
                activity.configureRecycledViewPool();
                // Mode bits: 1 = stats shown, 2 = 3D preview.
                activity.adapter.setViewMode((App.showStats ? 1 : 0) | (enabled ? 2 : 0));
                activity.mainHandler.post(new NorvaTraRunnable(activity, 2));
                return;
            }
            case 2:
                // Only false stops the refresh spinner.
                if (!(Boolean) value) activity.swipeRefreshLayout.setRefreshing(false);
                return;
            case 3: {
                List list = (List) value;
                // The diff runs on App.executor; MultiCallback kind 10 then updates empty state,
                // menu and title.
                App.executor.execute(new SkinTaskRunner(activity.adapter, list, new MultiCallback(activity, 10, list), 27));
                return;
            }
            default: {
                AppState state = (AppState) value;
                activity.recyclerView.stopScroll();
                activity.adapter.deleteMode = state == AppState.Delete;
                activity.invalidateOptionsMenu();
                activity.updateSkinCountTitle(activity.adapter.items.size());
            }
        }
    }
}
