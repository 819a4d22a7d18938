package s0;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment library's logging check (FragmentManager.isLoggingEnabled) under the name the
 * shrinker gave its holder.
 */
public final class L_2 {
    private L_2() {
    }

    public static boolean I(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
