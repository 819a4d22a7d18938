package app.events;

import complaints.ComplaintRecordTask;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherProvider;
import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;
import scheduling.IoDispatcher;
import scheduling.IoScheduler;

/**
 * One class serves as both success and error listener; the submit listener passes a separate
 * instance for each role.
 */
public final class ComplaintCallback implements ResponseListener, ErrorListener {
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
        IoDispatcher ioDispatcher = DispatcherProvider.io;
        // Records the sent complaint in the background
        CoroutineLauncher.launch(CoroutineLauncher.createScope(IoScheduler.instance), null,
                new ComplaintRecordTask(id, skinName, null), 3);
        complaintDialog.onComplaintResult(true, null);
    }

    @Override
    public void onFailure(NetworkError error) {
        // A failure hands the error to the dialog, which re-enables the form.
        this.dialog.onComplaintResult(false, error);
    }
}
