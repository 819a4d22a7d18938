package y6;

import java.util.concurrent.CancellationException;

/** Thrown by a collector that has taken what it needs, to end the flow early; owner is that collector. */
public final class a extends CancellationException {
    public final transient Object owner;

    public a(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
