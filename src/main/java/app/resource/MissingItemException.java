/*
 * Unchecked exception naming a missing Feature. getMessage builds "Missing " plus the feature's
 * string form, or "Missing null" when key is null.
 */
package app.resource;

import app.common.Feature;

public final class MissingItemException extends UnsupportedOperationException {
   public final String getMessage() {
      StringBuilder builder = new StringBuilder();
      builder.append("Missing ");
      builder.append(this.key);
      return builder.toString();
   }

   public MissingItemException(Feature key) {
      this.key = key;
   }

   public final Feature key;
}
