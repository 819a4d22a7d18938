package x1;

import com.android.volley.Response;

/**
 * Volley's response listener under the name the shrinker gave it: the response goes to onResult.
 */
public interface l_2 extends Response.Listener<Object> {
    void onResult(Object response);

    @Override
    default void onResponse(Object response) {
        onResult(response);
    }
}
