// Stand-in for the rating/feedback prompt library: the rules on install and update time. With no
// rule set, MainActivity treats the time as allowed.
package com.github.stkent.amplify;

import app.install.AppInstallInfo;

public class PromptConfig {
    public final AppInstallInfo installInfo;
    public PromptRule installRule;
    public PromptRule updateRule;
    public PromptPredicate extraCheck;

    public PromptConfig(AppInstallInfo installInfo) {
        this.installInfo = installInfo;
    }
}
