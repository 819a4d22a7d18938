package listeners;

import com.bumptech.glide.request.RequestListener;

/**
 * A picture load for one list row. requestPosition is the row position the load was started for,
 * so a result that arrives after the row moved on can be told apart.
 */
public abstract class ImageLoadListener implements RequestListener {
    public int requestPosition = -1;
}
