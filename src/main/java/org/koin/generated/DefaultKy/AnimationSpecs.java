/*
 * Builds two shared animation values once, at class load. Both wrap the same 400-unit spec with
 * the packed offset and ValueClassConverter. pulseAnimation also combines that spec onto a value
 * from X_2.b, while fadeAnimation holds it directly.
 */
package org.koin.generated.DefaultKy;

import app.state3.X_2;

public abstract class AnimationSpecs {
    public static final t.o0_2 fadeAnimation;
    public static final t.m0_2 pulseAnimation;

    static {
        u.d0_2 baseSpec = u.l_2.c(200.0F, null, 5);
        ValueClassConverter valueClassConverter = ValueClassConverter.INSTANCE;
        X_2.b(baseSpec, 2).b(X_2.d(baseSpec, 6));
        // x = 1 and y = 1 packed into one long
        long offset = 4294967297L;
        pulseAnimation = X_2.b(null, 3).b(new t.n0_2(new t.e1_2(null, new t.a1_2(valueClassConverter, u.l_2.c(400.0F, new j1.j_2(offset), 1)), null, null, null, 61)));
        // The spec is rebuilt here with the same arguments, so fadeAnimation and pulseAnimation
        // hold equal but separate instances.
        fadeAnimation = new t.p0_2(new t.e1_2(null, new t.a1_2(valueClassConverter, u.l_2.c(400.0F, new j1.j_2(offset), 1)), null, null, null, 61));
    }
}
