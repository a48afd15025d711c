/*
 * Implements C_2 by passing the state and the shared C_2$a_2$a boundary instance to F_2.a.
 */
package R;

public final class A_2 implements C_2 {
    @Override
    public final x_2 a(Y_2 state) {
        return F_2.a(state, C_2$a_2$a.a);
    }
}
