/*
 * Saved state that lets Q_2.b suspend and resume, keeping an int array among its locals.
 */
package K0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class P extends ContinuationImpl {
    public int[] a;
    public int d;
    public Object b;
    public final Q_2 c;

    public P(Q_2 owner, Continuation continuation) {
        super(continuation);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        // Sign bit marks a resume, so b reuses this state rather than starting a fresh call.
        this.d |= Integer.MIN_VALUE;
        return this.c.b(null, this);
    }
}
