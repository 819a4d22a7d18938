/*
 * Completes a complaint upload for one ComplaintDialog. Volley calls onResponse after a successful
 * request and onErrorResponse after a failure. Each path ends in dialog.onComplaintResult, which
 * either dismisses the dialog or restores its form.
 */
package app.events;

import complaints.ComplaintRecordTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ComplaintCallback implements Response.Listener, Response.ErrorListener {
    public final ComplaintDialog dialog;

    public ComplaintCallback(ComplaintDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        ComplaintDialog complaintDialog = this.dialog;
        int id = complaintDialog.skinItem.getWebIdInt();
        String skinName = complaintDialog.skinItem.getComplaintName();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Records the sent complaint in the background
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ComplaintRecordTask(id, skinName, null));
        // Called straight after launch, so the dialog hears of success without waiting for the
        // background record to finish.
        complaintDialog.onComplaintResult(true, null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The error is passed on so onComplaintResult can show a message built from it.
        this.dialog.onComplaintResult(false, error);
    }
}
