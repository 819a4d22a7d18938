package fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * A fragment result listener (fragment's FragmentResultListener) under the app's name: onResult
 * receives the result bundle and its request key.
 */
public interface ResultListener extends FragmentResultListener {
    void onResult(Bundle data, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle data) {
        onResult(data, requestKey);
    }
}
