package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.listing.BaseRenderAdapter;
import app.listing.PackActionListener;
import app.listing.PhotoClickListener;
import app.packs.SkinListFragment;
import app.skin.model.NorvaTra;

/**
 * The pack list: one PhotoClickListener row per pack with its name and creator. show3d and viewMode (stats) are the list settings the screen copies in;
 * boundHolders are the rows on screen, which the screen rebinds after a layout change.
 */
public final class NorvaTraAdapter extends BaseRenderAdapter {
    public final Activity activity;
    public final SkinListFragment fragment;
    public final BmSurfaceView surfaceView;
    public final PackActionListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The shown packs; the diff task replaces the content and dispatches the changes. */
    public final ArrayList items = new ArrayList();
    /** The same list under the name the diff task reads. */
    public final ArrayList currentPacks = items;
    public final HashSet boundHolders = new HashSet();
    public boolean show3d;
    /** 0 plain, 1 stats, 2 3D, 3 3D with stats; rows show the creator line with stats. */
    public int viewMode;

    public NorvaTraAdapter(Activity activity, SkinListFragment fragment, BmSurfaceView surfaceView, PackActionListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.surfaceView = surfaceView;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = parent.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(name);
        TextView creator = new TextView(context);
        creator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        creator.setGravity(Gravity.START);
        root.addView(creator);
        return new PhotoClickListener(root, name, creator, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoClickListener row = (PhotoClickListener) holder;
        NorvaTra pack = (NorvaTra) items.get(position);
        row.pack = pack;
        row.name.setText(pack.getName());
        row.creator.setText(pack.getCreatorName() == null ? "" : pack.getCreatorName());
        row.creator.setVisibility((viewMode & 1) != 0 && pack.getCreatorName() != null ? TextView.VISIBLE : TextView.GONE);
        boundHolders.add(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        boundHolders.remove(holder);
    }
}
