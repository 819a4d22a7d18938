package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d0.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.navigation.ClickCallback;
import app.skin.model.SkinItem;
import app.ui.binding.AltItemBindingBase;
import app.ui.binding.BaseItemBinding;
import app.ui.binding.ItemBaseBinding2;
import app.ui.binding.ListItemBindingBase;
import holder.PhotoClickListener;

/**
 * The catalog grid. The view type is the grid mode: 0 plain thumbnails, 1 with stats, 2 3D
 * thumbnails, 3 3D with stats (the layouts item_skin_latest, _stat, _3d, _stat_3d). Row holders
 * load their pictures on executor and touch views on handler.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener {
    private static final int[] LAYOUTS = {2131492956, 2131492958, 2131492957, 2131492959};

    public final ArrayList<SkinItem> items = new ArrayList<>();
    public final Context context;
    public final int itemViewType;
    public final BmSurfaceView surfaceView;
    public final ClickCallback clickCallback;
    public final HolderHost host = new HolderHost(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The list and the handler under the names the shared diff task (SkinTaskRunner kind 26) reads. */
    public final ArrayList<SkinItem> currentItems = items;
    public final Handler mainHandler = handler;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public int mode;
    public boolean showStats;
    public boolean show3d;
    /** Which counters the stats rows show (see CallbackHandler): 0 views and uploads, 1 views, 2 uploads, 3 favourites. */
    public int displayMode;
    /** The "new" badge is shown on items newer than App.adCounter. */
    public boolean badgeEnabled = true;
    public Drawable tagIcon;
    public Drawable selectedPrimary;
    public Drawable selectedSecondary;
    public Drawable normalPrimary;
    public Drawable normalSecondary;

    public GalleryAdapter(Context context, int itemViewType, BmSurfaceView surfaceView, ClickCallback clickCallback) {
        this.context = context;
        this.itemViewType = itemViewType;
        this.surfaceView = surfaceView;
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new SkinPreviewHolder(host, (AltItemBindingBase) g_2.a(LAYOUTS[1], inflater, parent));
            case 2:
                return new BitmapThumbHolder(host, (BaseItemBinding) g_2.a(LAYOUTS[2], inflater, parent));
            case 3:
                return new SkinItemHolder(host, (ListItemBindingBase) g_2.a(LAYOUTS[3], inflater, parent));
            default:
                return new DrawableThumbHolder(host, (ItemBaseBinding2) g_2.a(LAYOUTS[0], inflater, parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PhotoClickListener) holder).bind(position);
    }

    /** A payload (such as a changed favourite state) refreshes the row without reloading its picture. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ((PhotoClickListener) holder).loadThumbnail(position, payloads.get(payloads.size() - 1));
        }
    }

    /** A row was tapped; positions outside the list (e.g. -1 during layout) are ignored. */
    public void onItemClick(View view, int position, boolean selected) {
        if (position < 0 || position >= items.size()) return;
        clickCallback.onItemClick(position, items.get(position), null);
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /** Binds every row again (the argument is not used). */
    public void refresh(Boolean reload) {
        notifyItemRangeChanged(0, items.size());
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyItemRangeChanged(0, items.size());
    }

    /** 3D thumbnails render on the shared surface; it runs only while they are shown. */
    public void resume() {
        if (surfaceView != null) surfaceView.onResume();
    }

    public void pause() {
        if (surfaceView != null) surfaceView.onPause();
    }
}
