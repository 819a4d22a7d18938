package app.remote;

/**
 * Stands in for the remote call of Play services' internals (not served) (client and task source;
 * app.adapters.MultiHandler).
 */
public interface RemoteInvocation {
    void accept(Object client, Object taskSource);
}
