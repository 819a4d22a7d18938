package adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import actions.ItemActionListener;
import actions.SkinItemAction;
import app.payloads.ChangePayload;
import app.skin.model.SkinItem;

/**
 * Grid adapter of the local skin lists ("My skins", saved skins and the QuariRo picker). Each row
 * shows the skin's preview and name, the stats in the stats view types (1 and 3), a heart for the
 * favourites (not in pick mode) and, in delete mode, a delete mark. A tap on the row reports Select
 * (Delete in delete mode), a tap on the heart AddFav or DelFav, to the listener. View types: 0
 * plain, 1 stats, 2 3D, 3 3D with stats; the 3D types show the same 2D preview here, the GL
 * surface belongs to the fragment.
 */
public class MySkinsAdapter extends RecyclerView.Adapter<MySkinsAdapter.SkinHolder> {
    public final Context context;
    public final boolean pickMode;
    public final boolean alwaysSelectable;
    public final BmSurfaceView surfaceView;
    public final ItemActionListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The shown skins; the diff task replaces the content and dispatches the changes. */
    public final ArrayList items = new ArrayList();
    /** The same list under the name the shared diff task reads. */
    public final ArrayList currentItems = items;
    public int viewType;
    public boolean renderEnabled;
    public boolean deleteMode;
    public boolean selectable = true;
    public boolean dirty = true;
    public boolean pending;
    public ChangePayload state;

    public MySkinsAdapter(Context context, boolean pickMode, boolean alwaysSelectable, BmSurfaceView surfaceView, ItemActionListener listener) {
        this.context = context;
        this.pickMode = pickMode;
        this.alwaysSelectable = alwaysSelectable;
        this.surfaceView = surfaceView;
        this.listener = listener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        this.renderEnabled = viewType >= 2;
        notifyDataSetChanged();
    }

    public void setViewMode(int viewMode) {
        setViewType(viewMode);
    }

    public void setMode(int mode) {
        setViewType(mode);
    }

    public void startRendering() {
        renderEnabled = true;
    }

    public void stopRendering() {
        renderEnabled = false;
    }

    public void resumeRendering() {
        startRendering();
    }

    public void pauseRendering() {
        stopRendering();
    }

    /** Rebinds every row, e.g. after the 3D or stats setting changed. */
    public void refresh() {
        notifyItemRangeChanged(0, items.size());
    }

    /** Applies a change of the list state (such as delete mode) to every row; null clears it. */
    public void setState(ChangePayload state) {
        this.state = state;
        if (state != null) notifyItemRangeChanged(0, items.size(), state);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public SkinHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new SkinHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(SkinHolder holder, int position) {
        SkinItem item = (SkinItem) items.get(position);
        String label = item.getTag() != null ? item.getTag() : item.getName();
        holder.name.setText(label);
        boolean stats = viewType == 1 || viewType == 3;
        holder.stats.setVisibility(stats ? View.VISIBLE : View.GONE);
        holder.stats.setText(item.getViews() + " \u00b7 " + item.getUploads() + " \u00b7 " + item.getFavorites());
        loadPreview(holder.preview, item);
        bindState(holder, item);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION || listener == null) return;
            SkinItem current = (SkinItem) items.get(at);
            if (deleteMode) {
                listener.onItemAction(at, current, SkinItemAction.Delete);
            } else if (selectable) {
                listener.onItemAction(at, current, SkinItemAction.Select);
            }
        });
        holder.heart.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION || listener == null) return;
            SkinItem current = (SkinItem) items.get(at);
            boolean favorite = current.isFavorite();
            current.setInFavs(favorite ? 0 : 1);
            listener.onItemAction(at, current, favorite ? SkinItemAction.DelFav : SkinItemAction.AddFav);
            notifyItemChanged(at, new ChangePayload(false, true, false, false, false));
        });
    }

    @Override
    public void onBindViewHolder(SkinHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        bindState(holder, (SkinItem) items.get(position));
    }

    /** The parts that change without a new item: heart and delete mark. */
    public void bindState(SkinHolder holder, SkinItem item) {
        holder.heart.setVisibility(pickMode || deleteMode ? View.GONE : View.VISIBLE);
        holder.heart.setImageResource(item.isFavorite() ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        holder.deleteMark.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    }

    /** Web skins load their preview URL; local skins their stored preview or texture file. */
    public void loadPreview(ImageView view, SkinItem item) {
        Object model = item.getImgPreview();
        if (model == null || item.getImgPreview().isEmpty()) {
            File dir = new File(context.getFilesDir(), "saved_skins");
            File preview = new File(dir, item.getFileName() + "_preview.png");
            model = preview.exists() ? preview : new File(dir, item.getFileName() + ".png");
        }
        Glide.with(view).load(model).into(view);
    }

    /** One grid cell, built in code: square preview with heart and delete mark, name, stats. */
    public static final class SkinHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final ImageView heart;
        public final TextView deleteMark;
        public final TextView name;
        public final TextView stats;

        public SkinHolder(Context context) {
            this(context, new LinearLayout(context));
        }

        private SkinHolder(Context context, LinearLayout root) {
            super(root);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout frame = new FrameLayout(context);
            preview = new ImageView(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Square cell: the height follows the column width.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            heart = new ImageView(context);
            frame.addView(heart, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            deleteMark = new TextView(context);
            deleteMark.setText("\u2715");
            deleteMark.setTextColor(Color.RED);
            deleteMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            frame.addView(deleteMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            root.addView(frame);
            name = new TextView(context);
            name.setGravity(Gravity.CENTER_HORIZONTAL);
            name.setSingleLine(true);
            root.addView(name);
            stats = new TextView(context);
            stats.setGravity(Gravity.CENTER_HORIZONTAL);
            stats.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            root.addView(stats);
        }
    }
}
