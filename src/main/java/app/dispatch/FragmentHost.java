package app.dispatch;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** The host a fragment is attached to; each is null while the fragment is detached. */
final class FragmentHost {
    private FragmentHost() {
    }

    static Activity activity(Fragment fragment) {
        return fragment.getActivity();
    }

    static Context context(Fragment fragment) {
        return fragment.getContext();
    }
}
