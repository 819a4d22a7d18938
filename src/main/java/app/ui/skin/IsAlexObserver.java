/*
 * Routes a LiveData value to one of three dialogs by kind, casting owner to that dialog. For a
 * model choice it maps the value to a model name and queues a re-render on App.executor. For an
 * upload answer it clears the loading flag, then shows a toast, posts the success runnable, or
 * writes an error text and animates it.
 */
package app.ui.skin;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.models.volley_upload.UploadResponse;

import app.dialogs.AddSkinDialog;
import app.dialogs.UploadDialog;
import app.dialogs.UploadResultRunnable;
import app.dispatch.SkinTaskRunner;
import app.dispatch.SwitchRunnable;
import app.events.SkinEditDialog;

/**
 * LiveData observer of the skin dialogs. Kinds 2 (SkinEditDialog) and 3 (AddSkinDialog) receive
 * the Alex/Steve choice and re-render the preview off the main thread; kind 4 (UploadDialog)
 * receives the UploadResponse and shows its outcome.
 */
public final class IsAlexObserver implements Observer {
    /**
     * 2 and 3 select the model branches; every other value falls through to the upload branch.
     */
    public final int kind;
    public final Object owner;

    public IsAlexObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: {
                SkinEditDialog dialog = (SkinEditDialog) owner;
                if (dialog.getActivity() == null) return;
                // True gives "Alex"; false and null both give "Steve".
                String model = Boolean.TRUE.equals(value) ? "Alex" : "Steve";
                // The task receives the application context, which outlives the dialog's activity,
                // along with task code 6.
                App.executor.execute(new SkinTaskRunner(dialog, dialog.getActivity().getApplicationContext(), model, 6));
                return;
            }
            case 3: {
                AddSkinDialog dialog = (AddSkinDialog) owner;
                if (dialog.skinBitmap == null) return;
                String model = Boolean.TRUE.equals(value) ? "Alex" : "Steve";
                App.executor.execute(new SwitchRunnable(dialog, 12, model));
                return;
            }
            default: {
                UploadDialog dialog = (UploadDialog) owner;
                UploadResponse response = (UploadResponse) value;
                // A null answer returns before the loading flag is touched, leaving it as it was.
                if (response == null) return;
                // Every answer ends the loading state.
                dialog.skinViewModel.loading.set(false);
                // Codes 1 to 5 set an error text and break to the shared animateView call; for
                // example, 3 shows block_issue. Codes -1 and 0 and any unknown code return before
                // that call.
                switch (response.getCode()) {
                    case -1:
                        Toast.makeText(dialog.getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    case 0:
                        dialog.mainHandler.post(new UploadResultRunnable(dialog, 0));
                        return;
                    case 1:
                        dialog.responseView.setText(R.string.server_issue);
                        break;
                    case 2:
                        dialog.responseView.setText(R.string.github_issue);
                        break;
                    case 3:
                        dialog.responseView.setText(R.string.block_issue);
                        break;
                    case 4:
                        dialog.responseView.setText(R.string.bad_json);
                        break;
                    case 5:
                        dialog.responseView.setText(R.string.bad_skin);
                        break;
                    default:
                        return;
                }
                dialog.animateView(dialog.responseView);
            }
        }
    }
}
