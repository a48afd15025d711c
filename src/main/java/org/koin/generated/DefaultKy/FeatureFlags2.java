/*
 * Holds a mutable static flag and a value that ResolveAppServiceLambda builds once, under a lock,
 * on first access.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class FeatureFlags2 {
    public static boolean enabled;
    public static final Lazy featureLazy;

    static {
        featureLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveAppServiceLambda.INSTANCE);
    }
}
