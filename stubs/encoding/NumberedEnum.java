package encoding;

/**
 * Stands in for the numbered-enum interface of the push-messaging SDK's event encoder (not served):
 * an enum constant that carries a fixed wire number (app.messaging.model.*).
 */
public interface NumberedEnum {
    int getNumber();
}
