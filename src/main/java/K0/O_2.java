/*
 * Saved state that lets Y_2.a suspend and later resume where it left off.
 */
package K0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class O_2 extends ContinuationImpl {
    public Object a;
    public int d;
    public Object b;
    public final Y_2 c;

    public O_2(Y_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        // Sign bit marks a resume, so Y_2.a reuses this state instead of starting over.
        this.d |= Integer.MIN_VALUE;
        return Y_2.a(this.c, null, this);
    }
}
