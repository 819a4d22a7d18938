// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging, not served). There is no
// messaging service here: the device never gets a registration token, so nothing is delivered
// unless a caller hands a notification in itself.
package com.google.firebase.messaging;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Blocking token fetch: fails, as no messaging service is reachable. */
    public String a() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }
}
