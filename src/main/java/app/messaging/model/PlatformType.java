/*
 * Enum of client platforms, each paired with the integer code that getNumber exposes for encoding.
 */
package app.messaging.model;

import encoding.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    /**
     * Codes are fixed per constant: UNKNOWN_OS 0, ANDROID 1, IOS 2, WEB 3.
     */
    public final int code;

    PlatformType(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
