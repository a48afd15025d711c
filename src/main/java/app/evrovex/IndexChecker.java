/*
 * Wraps List.get in a Function1 that takes an index and always returns null. Its only effect is
 * that an out-of-range index throws IndexOutOfBoundsException from the list.
 */
package app.evrovex;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexChecker implements Function1 {
    public final int caseId;
    public final List list;

    public IndexChecker(int i, List list) {
        this.caseId = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int position = ((Number) obj).intValue();
        switch (this.caseId) {
            case 0:
                this.list.get(position);
                break;
            case 1:
                this.list.get(position);
                break;
            // This case first casts to ArrayList, so any other List implementation throws
            // ClassCastException.
            default:
                ((ArrayList) this.list).get(position);
                break;
        }
        return null;
    }
}
