/*
 * Maps a Y_2 to an x_2; a_2 holds one shared instance of each of four implementations.
 */
package R;

public interface C_2 {
    x_2 a(Y_2 selectionState);

    final class a_2 {

        public static final y_2 a = new y_2();
        public static final z_2 b = new z_2();
        public static final A_2 c = new A_2();
        public static final B_2 d = new B_2();

    }
}
