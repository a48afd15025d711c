/*
 * Boundary function for F_2: it reads a string from the context and combines the j0_2.o and j0_2.m
 * results for that offset and string through An.w_2.a. A_2 uses the single instance in a.
 */
package R;

public final class C_2$a_2$a implements k_2 {

    public static final C_2$a_2$a a = new C_2$a_2$a();

    @Override
    public final long a(w_2 context, int offset) {
        String str = context.f.a.a.b;
        return An.w_2.a(
                com.google.android.gms.internal.measurement.j0_2.o(offset, str),
                com.google.android.gms.internal.measurement.j0_2.m(offset, str));
    }
}
