// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl;

public class k0_2 {
}
