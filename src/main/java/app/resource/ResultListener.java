/*
 * Single-method callback that receives an OperationResult.
 */
package app.resource;

import app.common.OperationResult;

public interface ResultListener {
   void onResult(OperationResult result);
}
