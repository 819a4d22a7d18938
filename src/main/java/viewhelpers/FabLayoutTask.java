/*
 * Runnable holding a coordinator layout, its move-up button and a layout direction; when run, it
 * asks the layout to place that button in that direction, outside the layout pass that posted it.
 */
package viewhelpers;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welrator.skinland.utils.ui.MoveUpFabBehavior;
import com.welrator.skinland.utils.ui.view.MoveUpFab;

/**
 * Posted by MoveUpFabBehavior.onLayoutChild: lays the move-up button out after the current pass.
 */
public final class FabLayoutTask implements Runnable {
    public final MoveUpFabBehavior behavior;
    public final CoordinatorLayout parent;
    public final MoveUpFab fab;
    public final int layoutDirection;

    public FabLayoutTask(MoveUpFabBehavior behavior, CoordinatorLayout parent, MoveUpFab fab, int layoutDirection) {
        this.behavior = behavior;
        this.parent = parent;
        this.fab = fab;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public void run() {
        // Uses the direction captured at posting time, not one read when this runs.
        parent.onLayoutChild(fab, layoutDirection);
    }
}
