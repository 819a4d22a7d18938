/*
 * Handles every button of the add-skin dialog, choosing what to do from the mode that
 * AddSkinDialog passes in. Modes 0 and 1 set the Alex or Steve model flag on the dialog's view
 * model, and mode 2 closes the dialog. Any other value checks the typed name and, if it passes,
 * publishes the name, model and bitmap as the "AddMySkinDialog" fragment result before dismissing.
 */
package app.dialogs;

import app.dispatch.RunnableDispatcher;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welrator.skinland.R;

import java.text.BreakIterator;
import java.util.Locale;

public final class AddSkinClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. AddSkinDialog creates one listener per button, using values 0
     * to 3.
     */
    public final int mode;
    public final AddSkinDialog dialog;

    public AddSkinClickListener(AddSkinDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0:
                dialog.viewModel.setIsAlex(true);
                break;

            case 1:
                dialog.viewModel.setIsAlex(false);
                break;

            case 2:
                dialog.dismiss();
                break;

            default:

                // The confirm path needs a live activity for the shake animation, the application
                // context and the fragment manager, so it stops when the activity is gone or
                // finishing.
                if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
                    return;
                }

                // Trimmed, so a name made only of spaces counts as empty and shakes the field
                // instead of being saved.
                final String skinName = dialog.nameInput.getText().toString().trim();
                if (skinName.isEmpty()) {
                    dialog.nameInput.startAnimation(AnimationUtils.loadAnimation(dialog.getActivity(), R.anim.shake_view));
                    return;
                }

                // Counts user-perceived characters rather than UTF-16 units
                BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.ROOT);
                // The loop counts boundaries after first(). A name typed as "e" plus a combining
                // accent gives 1 and is rejected, while "ab" gives 2 and passes.
                iterator.setText(skinName);
                iterator.first();
                int charCount = 0;
                while (iterator.next() != BreakIterator.DONE) {
                    charCount++;
                }

                // A name of one perceived character is not submitted; instead a RunnableDispatcher
                // is posted on the dialog's main-thread handler.
                if (charCount < 2) {
                    dialog.handler.post(new RunnableDispatcher(17, dialog));
                    return;
                }

                com.bumptech.glide.c_2.I(dialog.getActivity().getApplicationContext(), dialog.nameInput);

                // Only an explicit TRUE yields Alex, so a null LiveData value falls back to Steve.
                String model = Boolean.TRUE.equals(dialog.viewModel.isAlex().getValue()) ? "Alex" : "Steve";
                final String name = com.bumptech.glide.c_2.d(skinName);
                final Bitmap bitmap = dialog.skinBitmap;

                // Checked again because the calls above run between the first check and the
                // building of the result.
                if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
                    return;
                }

                Bundle result = new Bundle();
                result.putString("skinName", name);
                result.putString("skinModel", model);
                result.putParcelable("bitmap", bitmap);

                // Delivers the bundle to whatever listener is registered under the
                // "AddMySkinDialog" key on the parent fragment manager. The dialog is dismissed
                // only after that.
                dialog.getParentFragmentManager().setFragmentResult("AddMySkinDialog", result);
                dialog.dismiss();
        }
    }
}
