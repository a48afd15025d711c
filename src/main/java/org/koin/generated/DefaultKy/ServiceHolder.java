/*
 * Static holders: both providers stay null until assigned, and timerLooper is created from
 * TimerLooperFactory.INSTANCE on first access.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;

public abstract class ServiceHolder {
    public static DeviceIdProvider deviceIdProvider;
    public static LocaleInfoProvider localeInfoProvider;
    public static final Lazy timerLooper = kotlin.LazyKt.lazy(TimerLooperFactory.INSTANCE);
}
