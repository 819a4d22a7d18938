// Stand-in: the static hand-offs of app.ads.CallbackHandler kinds 23 and 24, which no app path
// creates (see SkinCheckViewModel); they take the value and do nothing.
package com.welrator.skinland.view_models;

public final class ResultDispatch {
    private ResultDispatch() {
    }

    public static void dispatchCheckResult(SkinCheckViewModel model, Object value) {
    }

    public static void dispatchStartResult(SkinCheckViewModel model, Object value) {
    }
}
