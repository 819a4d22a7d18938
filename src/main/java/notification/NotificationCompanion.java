package notification;

/**
 * The companion object of NotificationServiceExtension; it has no members of its own.
 */
public final class NotificationCompanion {
}
