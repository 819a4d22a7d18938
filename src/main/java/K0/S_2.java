/*
 * Saved state that lets Y_2.b suspend and resume, keeping an l3.h_2 local.
 */
package K0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class S_2 extends ContinuationImpl {
    public l3.h_2 a;
    public int d;
    public Object b;
    public final Y_2 c;

    public S_2(Y_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        // Sign bit marks a resume, so Y_2.b continues from this object.
        this.d |= Integer.MIN_VALUE;
        return Y_2.b(this.c, this);
    }
}
