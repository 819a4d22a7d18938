// Stand-in for the WebView support-library boundary (org.chromium.support_lib_boundary, not served).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
