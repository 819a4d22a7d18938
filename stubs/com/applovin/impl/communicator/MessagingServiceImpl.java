// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    // Delivers a queued message to its subscribers; with no SDK there are none.
    public static void d(CommunicatorMessageImpl message) {
    }
}
