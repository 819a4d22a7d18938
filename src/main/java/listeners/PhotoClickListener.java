package listeners;

import android.view.View;

/**
 * The click target of a photo grid item binding: a tap on the photo or its frame calls onClick
 * with the tapped view.
 */
public interface PhotoClickListener extends View.OnClickListener {
}
