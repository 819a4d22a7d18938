/*
 * Validates and sends the complaint form when its submit button is tapped. It reads the dialog's
 * skin, the reason chosen in the spinner and the description, and puts the dialog into a busy
 * state. It then queues a ComplaintRequest on the app's shared Volley queue, whose callbacks
 * report back to the same dialog.
 */
package app.events;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import com.welrator.skinland.App;
import com.welrator.skinland.R;

import androidx.fragment.app.FragmentActivity;
import com.android.volley.DefaultRetryPolicy;

public final class ComplaintSubmitListener implements View.OnClickListener {
    /**
     * Indexed by spinner position, so it must line up with the adapter's entries. ComplaintDialog
     * passes the Russian-locale copy here.
     */
    public final String[] reasons;
    public final ComplaintDialog dialog;
    public final Spinner reasonSpinner;

    public ComplaintSubmitListener(ComplaintDialog dialog, Spinner reasonSpinner, String[] messages) {
        this.dialog = dialog;
        this.reasonSpinner = reasonSpinner;
        this.reasons = messages;
    }

    @Override
    public final void onClick(View v) {
        ComplaintDialog dialog = this.dialog;
        FragmentActivity activity = dialog.getActivity();

        if (activity == null || (activity.isFinishing())) return;

        Spinner spinner = this.reasonSpinner;

        // Position 0 counts as no reason picked: the spinner shakes and nothing is sent.
        if (spinner.getSelectedItemPosition() == 0) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(
                    dialog.getActivity(), R.anim.shake_view);

            spinner.startAnimation(shakeAnimation);
            return;
        }

        Context context = dialog.getActivity();
        String skinId = dialog.skinItem.getWebIdStr();
        String skinName = dialog.skinItem.getComplaintName();
        String reason = this.reasons[spinner.getSelectedItemPosition()];
        String description = dialog.descriptionInput.getText().toString();
        String deviceId = com.bumptech.glide.c_2.C(context.getApplicationContext());
        context = dialog.getActivity().getApplicationContext();

        // The button is disabled before the request is queued, so further taps cannot send a
        // second complaint. onComplaintResult enables it again on failure.
        dialog.submitButton.setEnabled(false);
        dialog.progressBar.setVisibility(View.VISIBLE);

        View editText = dialog.descriptionInput;
        editText.clearFocus();

        // "input_method" is Context.INPUT_METHOD_SERVICE; the keyboard is closed for the
        // description field's window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        ComplaintRequest request = new ComplaintRequest(
                new ComplaintCallback(dialog), new ComplaintCallback(dialog),
                skinId, skinName, reason, description, deviceId);

        // 10000 ms timeout, zero retries and a backoff multiplier of 1 mean one attempt, reported
        // as an error if no reply comes within 10 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));

        App.requestQueue.add(request);
    }
}
