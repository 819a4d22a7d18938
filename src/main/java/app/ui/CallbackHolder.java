package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.activity_main.MainActivity;

import app.navigation.FeedbackDialogListener;

import kotlin.jvm.functions.Function0;

/**
 * Listeners sit in a CopyOnWriteArrayList, so iterating over them is not disturbed by adds or
 * removes made meanwhile.
 */
public final class CallbackHolder extends OnBackPressedCallback {
    public int type;
    public Function0 listener;
    public boolean sticky;
    public final CopyOnWriteArrayList listeners;
    public Object owner;

    public CallbackHolder(boolean z) {
        super(z);
        this.sticky = z;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * This form is sticky. The FragmentManager form below is not, and always uses type 6.
     */
    public CallbackHolder(AppCompatActivity activity, int i) {
        this(true);
        this.type = i;
        this.owner = activity;
    }

    public CallbackHolder(FragmentManager manager) {
        this(false);
        this.type = 6;
        this.owner = manager;
    }

    /**
     * Back on the main screen (type 2): an open drawer is closed first; otherwise a dialog offers
     * to exit (FeedbackDialogListener 0) or to rate the app (FeedbackDialogListener 1). Back in
     * details (type 1) does what the toolbar's Up does. Other types step aside, and the back press
     * takes its normal course in the owning activity.
     */
    @Override
    public void handleOnBackPressed() {
        if (owner instanceof MainActivity activity
                && activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (type == 2 && owner instanceof MainActivity activity) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.exit_question)
                    .setPositiveButton(R.string.exit, new FeedbackDialogListener(this, 0))
                    .setNegativeButton(R.string.nav_rate, new FeedbackDialogListener(this, 1))
                    .show();
            return;
        }
        if (type == 1 && owner instanceof DetailsActivity activity) {
            activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, android.R.id.home, 0, 0, null));
            return;
        }
        if (owner instanceof AppCompatActivity activity) {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }
    }
}
