// Stand-in for the UMP consent SDK (com.google.android.ump, not served): an error with a code and a message.
package com.google.android.ump;

public final class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
