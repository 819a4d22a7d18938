/*
 * Handles clicks on VariantAdapter mode 0 rows: on a click it reads the adapter's current items at
 * the stored position and passes both that item and the position to the AiFunction callback.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final VariantAdapter adapter;
    public final int position;

    public ItemClickListener(VariantAdapter variantAdapter, int i) {
        this.adapter = variantAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ((AiFunction) this.adapter.callback).invoke(this.adapter.items.get(this.position), this.position);
    }
}
