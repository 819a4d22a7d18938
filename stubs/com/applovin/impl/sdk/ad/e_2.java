// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that the app's shared
// dispatchers name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
