package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result callback (ActivityResultCallback) under the name the code uses: onResult
 * receives the result.
 */
public interface ResultConsumer extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
