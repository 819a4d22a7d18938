package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh listener (SwipeRefreshLayout.OnRefreshListener) under the name the code uses. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
