/*
 * Click handler for the colors dialog buttons. Mode 0 only dismisses. Any other mode publishes a
 * "ColorsDialog" fragment result whose "color" entry is null, then dismisses.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

public final class ColorsClickListener implements View.OnClickListener {

    public final int mode;
    public final ColorsDialog dialog;

    public ColorsClickListener(ColorsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        if (mode == 0) {
            dialog.dismiss();
            return;
        }

        // Returns without publishing when the activity is gone, because the result goes through
        // the parent fragment manager.
        if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
            return;
        }

        Bundle result = new Bundle();
        result.putSerializable("color", null);
        dialog.getParentFragmentManager().setFragmentResult("ColorsDialog", result);
        dialog.dismiss();
    }
}
