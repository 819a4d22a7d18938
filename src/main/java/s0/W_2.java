package s0;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;

/**
 * A fragment special-effects operation (androidx.fragment's SpecialEffectsController.Operation)
 * under the name the shrinker gave it.
 */
public class W_2 extends SpecialEffectsController.Operation {
    public W_2(SpecialEffectsController.Operation.State finalState,
            SpecialEffectsController.Operation.LifecycleImpact lifecycleImpact, Fragment fragment,
            CancellationSignal cancellationSignal) {
        super(finalState, lifecycleImpact, fragment, cancellationSignal);
    }
}
