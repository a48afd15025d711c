/*
 * Mutable holder: a starts as a fresh Object, b as an empty list, and c as a RecomposeScope slot
 * left null.
 */
package W;

import java.util.ArrayList;

public final class B2_2<T> {

    public Object a;
    public androidx.compose.runtime.RecomposeScope c;
    public final ArrayList b;

    public B2_2() {
        this.a = new Object();
        this.b = new ArrayList<>();
    }
}
