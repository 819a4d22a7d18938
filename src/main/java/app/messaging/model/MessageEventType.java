/*
 * Enum of message event kinds, each carrying the fixed integer code that getNumber reports for
 * encoding.
 */
package app.messaging.model;

import encoding.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    /**
     * Numeric code for each constant: UNKNOWN_EVENT 0, MESSAGE_DELIVERED 1 and MESSAGE_OPEN 2.
     */
    public final int code;

    MessageEventType(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
