package listener;

import android.view.View;

/**
 * The click target of an action item binding: every tap on one of its areas calls onClick with
 * the tapped view.
 */
public interface ActionListener extends View.OnClickListener {
}
