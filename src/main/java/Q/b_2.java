package Q;

import androidx.core.os.CancellationSignal;

/**
 * A cancel listener (androidx.core's CancellationSignal.OnCancelListener) under the name the
 * shrinker gave it.
 */
public interface b_2 extends CancellationSignal.OnCancelListener {
}
