/* Stand-in for the measurement SDK's config-flag holder that the app's minified build names B4 (the name exists
 * in no served play-services-measurement jar): b supplies the flags (E4_2). */
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class B4_2 {
    public static final Supplier<E4_2> b = () -> E4_2.DEFAULTS;

    private B4_2() {
    }
}
