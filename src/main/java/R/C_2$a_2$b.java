/*
 * Boundary function that returns the layout's j result for the offset, shared through a.
 */
package R;

public final class C_2$a_2$b implements k_2 {

    public static final C_2$a_2$b a = new C_2$a_2$b();

    @Override
    public final long a(w_2 context, int offset) {
        return context.f.j(offset);
    }
}
