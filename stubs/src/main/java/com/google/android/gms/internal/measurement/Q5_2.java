/* Stand-in for the measurement SDK's config-flag holder that the app's minified build names Q5 (the name exists
 * in no served play-services-measurement jar): b supplies the flags (T5_2). */
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class Q5_2 {
    public static final Supplier<T5_2> b = () -> T5_2.DEFAULTS;

    private Q5_2() {
    }
}
