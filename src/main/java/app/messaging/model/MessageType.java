/*
 * Enum of message kinds, each carrying the fixed integer code that getNumber returns for the
 * NumberedEnum encoding.
 */
package app.messaging.model;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    /**
     * Codes are fixed per constant, from UNKNOWN at 0 through DISPLAY_NOTIFICATION at 3.
     */
    public final int code;

    MessageType(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
