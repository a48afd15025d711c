/*
 * Deferred lookup of the layout's b_4.d value for a fixed offset; F_2.b wraps it in a Lazy and
 * uses it as the handle's line.
 */
package R;

import kotlin.jvm.functions.Function0;

public final class D_2 implements Function0 {

    public final w_2 a;
    public final int b;

    public D_2(w_2 state, int lastOffset) {
        this.a = state;
        this.b = lastOffset;
    }

    @Override
    public final Object invoke() {
        return a.f.b_4.d(b);
    }
}
