/*
 * Saved state that lets Y_2.d suspend and resume, holding its strings, counters and p_2 value
 * between steps.
 */
package K0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class V_2 extends ContinuationImpl {
    public int h;
    public String[] c;
    public p_2 a;
    public String b;
    public Object f;
    public int e;
    public final Y_2 g;
    public int d;

    public V_2(Y_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.g = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        // The resume flag is the sign bit of h; d is an ordinary saved local.
        this.h |= Integer.MIN_VALUE;
        return Y_2.d(this.g, null, 0, this);
    }
}
