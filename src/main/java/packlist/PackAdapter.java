package packlist;

import android.os.Handler;
import android.os.Looper;

import app.listing.BaseRenderAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the skin-pack list adapter: the packs shown (currentPacks is the list the pack diff runs
 * against), the main-thread handler the diff is applied on, and the executor that builds the rows'
 * previews (shut down when the list goes away). The pack list (app.gallery.NorvaTraAdapter) extends it;
 * its rows may render 3D previews, so it is a BaseRenderAdapter.
 */
public abstract class PackAdapter extends BaseRenderAdapter {
    public final ArrayList items = new ArrayList();
    public final ArrayList currentPacks = items;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
