// Stand-in: app.ads.CallbackHandler kinds 23 and 24 cast their target to this type, but no app path
// creates those kinds (PreviewLoadTask starts at 27) or such a view model; only the name is here.
package com.welrator.skinland.view_models;

public class SkinCheckViewModel {
}
