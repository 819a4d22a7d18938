// Stand-in for an internal SDK callback interface that app.ads.CallbackHandler implements (it hands
// back its target); no app path calls it.
package app.source;

import app.loading.LoadRequest;

public interface TargetSource {
    Object getTarget(LoadRequest request);
}
