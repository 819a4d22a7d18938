// Stand-in for an internal SDK request type that app.ads.CallbackHandler's getTarget names; no app
// path constructs one.
package app.loading;

public class LoadRequest {
}
