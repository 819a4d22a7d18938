/*
 * Handles the two buttons of DemoDialog. Mode 0 publishes "openForm" true under the "DemoDialog"
 * key and closes, but only while App.prefsManager reports a connection; otherwise it shows a
 * connection-failed toast. Any other mode just dismisses.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welrator.skinland.App;
import com.welrator.skinland.R;

public final class DemoClickListener implements View.OnClickListener {

    public DemoClickListener(DemoDialog demoDialog, int caseVal) {
        this.caseVal = caseVal;
        this.demoDialog = demoDialog;
    }

    public final int caseVal;
    public final DemoDialog demoDialog;

    @Override
    public final void onClick(View view) {

        if (caseVal == 0) {

            if (App.prefsManager.isConnectionOnline) {

                Bundle actionBundle = new Bundle();
                actionBundle.putBoolean("openForm", true);
                demoDialog.getParentFragmentManager().setFragmentResult("DemoDialog", actionBundle);
                demoDialog.dismiss();

            } else {

                // Cancelling the previous toast keeps repeated taps from queuing several messages.
                // The new toast is kept on the dialog so the next tap can cancel it.
                if (demoDialog.toast != null) {
                    demoDialog.toast.cancel();
                }

                demoDialog.toast = Toast.makeText(demoDialog.getContext(),
                        demoDialog.getString(R.string.connection_failed), Toast.LENGTH_SHORT);
                demoDialog.toast.show();
            }

        } else demoDialog.dismiss();
    }
}
