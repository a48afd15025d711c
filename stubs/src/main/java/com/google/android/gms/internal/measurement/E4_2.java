/* Stand-in for the measurement SDK's config flags that the app's minified build names E4 (the name exists in no
 * served play-services-measurement jar). The measurement service is not rebuilt: every flag reads 0. */
package com.google.android.gms.internal.measurement;

public interface E4_2 {
    E4_2 DEFAULTS = new E4_2() {
    };

    default long a() { return 0L; }
    default long C() { return 0L; }
    default long e() { return 0L; }
    default long j() { return 0L; }
    default long J() { return 0L; }
    default long L() { return 0L; }
    default long N() { return 0L; }
    default long Q() { return 0L; }
    default long s() { return 0L; }
    default long T() { return 0L; }
    default long u() { return 0L; }
    default long V() { return 0L; }
    default long Y() { return 0L; }
    default long a0() { return 0L; }
    default long b0() { return 0L; }
    default long c0() { return 0L; }
}
