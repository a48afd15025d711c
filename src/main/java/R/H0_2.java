/*
 * Keeps the suspension state for a call into E0_2.w and, when resumed, re-enters w with itself as
 * the continuation.
 */
package R;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "androidx.compose.foundation.text.selection.TextFieldSelectionManager", f = "TextFieldSelectionManager.kt", l = 672, m = "updateClipboardEntry$foundation_release")
public final class H0_2 extends ContinuationImpl {

    public E0_2 a;
    public Object b;
    public int d;
    public final E0_2 c;

    public H0_2(E0_2 manager, ContinuationImpl continuation) {
        super(continuation);
        this.c = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        // b receives the resumed value and the sign bit of d is set first, so both are in place
        // when w reads this object.
        this.d |= Integer.MIN_VALUE;
        return c.w(this);
    }
}
