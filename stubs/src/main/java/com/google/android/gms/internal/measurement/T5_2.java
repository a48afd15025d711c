/* Stand-in for the measurement SDK's config flags that the app's minified build names T5 (the name exists in no
 * served play-services-measurement jar). The measurement service is not rebuilt: every flag reads 0. */
package com.google.android.gms.internal.measurement;

public interface T5_2 {
    T5_2 DEFAULTS = new T5_2() {
    };

    default long d() { return 0L; }
}
