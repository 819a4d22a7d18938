/*
 * Two-outcome callback: onSuccess gets a Bundle, onFailure gets an integer code.
 */
package app.resource;

import android.os.Bundle;

public interface StateListener {
   void onSuccess(Bundle bundle);

   void onFailure(int code);
}
