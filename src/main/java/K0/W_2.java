/*
 * Saved state that lets Y_2's method f suspend and resume, keeping an l3.h_2 local.
 */
package K0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class W_2 extends ContinuationImpl {
    public l3.h_2 a;
    public int d;
    public Object b;
    public final Y_2 c;

    public W_2(Y_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        // Sign bit marks a resume, so f continues from this object.
        this.d |= Integer.MIN_VALUE;
        return this.c.f(this);
    }
}
