/*
 * Turns a fixed palette into SkinColor entries and binds each one to a rounded swatch drawable.
 * The swatch equal to the colour passed at construction gets a grey outline, and each swatch's
 * click listener passes its colour to the consumer.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.models.SkinColor;
import com.welrator.skinland.utils.recycler_view.SquareImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour grid of ColorsDialog: one square swatch per filter colour. Colour ids start at 1 and
 * follow the grid order (ColorsDialog scrolls to id - 1). The chosen colour is outlined; a tap hands
 * the swatch's SkinColor to the listener.
 */
public final class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.SwatchHolder> {
    /**
     * The array order sets both the grid order and the ids, so inserting an entry shifts the id of
     * every later colour.
     */
    private static final int[] PALETTE = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5,
            0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF212121, 0xFF9E9E9E, 0xFFFFFFFF};

    public final Context context;
    public final SkinColor selected;
    public final Consumer listener;
    public final List<SkinColor> colors = new ArrayList<>();

    public ColorsAdapter(Context context, SkinColor selected, Consumer listener) {
        this.context = context;
        this.selected = selected;
        this.listener = listener;
        for (int i = 0; i < PALETTE.length; i++) {
            // Index i gets id i + 1, so the first palette entry has id 1.
            colors.add(new SkinColor(i + 1, PALETTE[i]));
        }
    }

    @Override
    public long getItemId(int position) {
        return colors.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(new SquareImageView(parent.getContext(), null));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        SkinColor color = colors.get(position);
        // Each bind builds a new drawable, so a recycled holder never keeps the outline of the row
        // it showed before.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(color.getColor());
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density: at density 2 the radius is 12 px and the stroke below
        // is 6 px.
        swatch.setCornerRadius(6 * density);
        // The selection is final, so outlining a different colour needs a new adapter.
        if (color.equals(selected)) {
            swatch.setStroke((int) (3 * density), 0xFF808080);
        }
        holder.swatch.setImageDrawable(swatch);
        // The lambda captures the colour bound here, so a tap reports the swatch's colour as it
        // was at its last bind.
        holder.swatch.setOnClickListener(view -> listener.accept(color));
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public final SquareImageView swatch;

        public SwatchHolder(SquareImageView swatch) {
            super(swatch);
            this.swatch = swatch;
            swatch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
