/*
 * Builds a z4_2 of thirteen colors for a component. It starts from defaults derived from the
 * current theme and overrides slots with the caller's values. The theme is read from the composer.
 * The default z4_2 is stored in the theme's O field, so later calls on the same theme object reuse
 * it.
 */
package W;

public final class C2_2 {

    /**
     * onlyContent fills only the first slot and onlyContainer only the ninth. The other eleven
     * slots all take s0.v_2.m, each falling back to its own cached default. For example, with
     * onlyContent = 16L, onlyContainer = 5L and s0.v_2.m = 16L, the result holds colors.a first,
     * 5L ninth and the cached defaults elsewhere.
     */
    public static z4_2 a(long onlyContent, long onlyContainer, androidx.compose.runtime.Composer composer) {
        long mComponentContainer = s0.v_2.m;
        x0_2 mTheme = (x0_2) composer.k(y0_2.a_6);

        // Cached defaults, built once from the theme.
        var colors = mTheme.O;
        // The cache belongs to the theme object itself, so a different x0_2 instance builds its
        // own defaults on its first call.
        if (colors == null) {
            colors = mTheme.O = new z4_2(s0.v_2.l,
                    y0_2.c(mTheme, Y.j_2.l),
                    y0_2.c(mTheme, Y.j_2.p),
                    y0_2.c(mTheme, Y.j_2.p),
                    s0.v_2.l,
                    s0.v_2.b(y0_2.c(mTheme, Y.b.OnSurface), 0.38f),
                    s0.v_2.b(y0_2.c(mTheme, Y.j_2.m), Y.j_2.n),
                    s0.v_2.b(y0_2.c(mTheme, Y.j_2.m), Y.j_2.n),
                    y0_2.c(mTheme, Y.j_2.f),
                    s0.v_2.b(y0_2.c(mTheme, Y.j_2.d), Y.j_2.e),
                    y0_2.c(mTheme, Y.j_2.k),
                    y0_2.c(mTheme, Y.j_2.o),
                    y0_2.c(mTheme, Y.j_2.o));
        }

        // 16L marks an unspecified color, which falls back to the cached default.
        return new z4_2(
                onlyContent != 16L ? onlyContent : colors.a,
                mComponentContainer != 16L ? mComponentContainer : colors.b_4,
                mComponentContainer != 16L ? mComponentContainer : colors.c,
                mComponentContainer != 16L ? mComponentContainer : colors.d,
                mComponentContainer != 16L ? mComponentContainer : colors.e,
                mComponentContainer != 16L ? mComponentContainer : colors.f,
                mComponentContainer != 16L ? mComponentContainer : colors.g,
                mComponentContainer != 16L ? mComponentContainer : colors.h,
                onlyContainer != 16L ? onlyContainer : colors.i,
                mComponentContainer != 16L ? mComponentContainer : colors.j,
                mComponentContainer != 16L ? mComponentContainer : colors.k,
                mComponentContainer != 16L ? mComponentContainer : colors.l,
                mComponentContainer != 16L ? mComponentContainer : colors.m);
    }

    /**
     * Copies Y.j_2.a once, when the class is initialised.
     */
    public static final float a = Y.j_2.a;

}
