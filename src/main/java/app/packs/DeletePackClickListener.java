/*
 * A dialog button handler that asks the fragment's view model to delete the pack it was built
 * with. The button index is ignored, so it must be set only on the confirming button.
 */
package app.packs;

import android.content.DialogInterface;

import app.skin.model.NorvaTra;

public final class DeletePackClickListener implements DialogInterface.OnClickListener {

    public final SkinListFragment fragment;
    public final NorvaTra pack;

    public DeletePackClickListener(SkinListFragment skinListFragment, NorvaTra norvaTra) {
        this.fragment = skinListFragment;
        this.pack = norvaTra;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        NorvaTra pack = this.pack;
        fragment.viewModel.deletePack(pack);
    }
}
