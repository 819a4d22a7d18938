/*
 * Builds pack rows in code and fills them in two stages. Binding sets the text at once and queues
 * a SkinTaskRunner on App.executor. Its result reaches the anonymous PackPreviewLoader, which
 * posts to mainHandler to set the skin count and the three preview images. Rows and results are
 * matched by pack id, because a recycled row may hold another pack by the time a load finishes.
 * boundHolders gains a row on bind and loses it on recycle.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import app.dispatch.BackgroundStarter;
import app.dispatch.ImageCache;
import app.dispatch.SkinTaskRunner;
import app.listing.PackActionListener;
import app.listing.PhotoClickListener;
import app.packs.SkinListFragment;
import app.skin.model.NorvaTra;
import holder.AdapterHolder;
import packlist.PackAdapter;
import packlist.PackPreviewLoader;

/**
 * The pack list: one PhotoClickListener row per pack with its name, creator, skin count, the
 * previews of its first three skins and a delete button. show3d and viewMode (stats) are the list
 * settings the screen copies in; boundHolders are the rows on screen, which the screen rebinds
 * after a layout change. Binding a row starts SkinTaskRunner's preview load (its default kind) for
 * the row's pack; previews shows the result.
 */
public final class NorvaTraAdapter extends PackAdapter {
    public final Activity activity;
    public final SkinListFragment fragment;
    public final BmSurfaceView surfaceView;
    public final PackActionListener listener;
    public final HashSet boundHolders = new HashSet();
    public final PackPreviewLoader previews;
    public boolean show3d;
    /** 0 plain, 1 stats, 2 3D, 3 3D with stats; rows show the creator line with stats. */
    public int viewMode;

    public NorvaTraAdapter(Activity activity, SkinListFragment fragment, BmSurfaceView surfaceView, PackActionListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.surfaceView = surfaceView;
        this.listener = listener;
        // Previews come through Glide and from the saved_skins folder under the app's files
        // directory. The starter runs those loads on the executor inherited from PackAdapter.
        ImageCache cache = new ImageCache(Glide.with(activity.getApplicationContext()), new File(activity.getFilesDir(), "saved_skins"));
        this.previews = new PackPreviewLoader(new BackgroundStarter(cache, executor)) {
            @Override
            public void showPreview(AdapterHolder holder, List images, List previewItems, NorvaTra pack, List items) {
                // Views are touched only after posting to mainHandler, whatever thread delivered
                // the result.
                mainHandler.post(() -> {
                    PhotoClickListener row = (PhotoClickListener) holder;
                    // The row may have been rebound to another pack while the previews loaded.
                    if (row.pack == null || row.pack.getId() != pack.getId()) return;
                    // The count is the size of the pack's full list, so a pack of 7 skins shows
                    // "skins: 7" even though at most three previews appear.
                    row.count.setText("skins: " + items.size());
                    // Slots past the loaded images, and slots whose load gave null, are cleared so
                    // a recycled row keeps no stale preview. For example, two images fill slots 0
                    // and 1 and clear slot 2.
                    for (int i = 0; i < row.previews.length; i++) {
                        Bitmap image = i < images.size() ? (Bitmap) images.get(i) : null;
                        if (image != null) row.previews[i].setImageBitmap(image);
                        else row.previews[i].setImageDrawable(null);
                    }
                });
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = parent.getContext();
        // 12dp in pixels. At density 2.0 this is 24px, used as padding and, times four, as the
        // preview height (96px).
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
        TextView count = new TextView(context);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        root.addView(count);
        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        ImageView[] images = new ImageView[3];
        for (int i = 0; i < images.length; i++) {
            images[i] = new ImageView(context);
            // A zero width with weight 1 splits the strip's width left after the delete button
            // equally among the three previews.
            strip.addView(images[i], new LinearLayout.LayoutParams(0, pad * 4, 1f));
        }
        ImageButton delete = new ImageButton(context);
        delete.setImageResource(R.drawable.ic_pack_remove);
        strip.addView(delete);
        root.addView(strip);
        // The views are handed to the holder directly, so no layout resource or view lookup is
        // involved.
        return new PhotoClickListener(root, this, name, creator, count, images, delete, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoClickListener row = (PhotoClickListener) holder;
        NorvaTra pack = (NorvaTra) items.get(position);
        // Set before the preview task starts, so the pack id check in showPreview compares against
        // the pack now bound.
        row.pack = pack;
        row.name.setText(pack.getName());
        row.creator.setText(pack.getCreatorName() == null ? "" : pack.getCreatorName());
        // The creator line shows only when bit 0 of viewMode is set (modes 1 and 3) and the pack
        // has a creator. Mode 2, for example, hides it.
        row.creator.setVisibility((viewMode & 1) != 0 && pack.getCreatorName() != null ? TextView.VISIBLE : TextView.GONE);
        boundHolders.add(row);
        // Each bind starts a new load, and earlier loads for the row are not cancelled. A result
        // for a different pack is dropped in showPreview.
        App.executor.execute(new SkinTaskRunner(pack, previews, row, 29));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update also rebinds fully and reloads the previews.
        onBindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only the set is updated. A load still running for this row completes, and its result is
        // checked by pack id.
        boundHolders.remove(holder);
    }
}
