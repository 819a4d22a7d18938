package listener;

import android.view.View;

/**
 * The click target of an action panel binding: every tap on one of its areas calls onClick with
 * the tapped view.
 */
public interface ActionCallback extends View.OnClickListener {
}
