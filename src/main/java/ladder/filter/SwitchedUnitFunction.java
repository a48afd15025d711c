/*
 * One Function0 class serves several zero-argument lambdas, chosen by the int given at
 * construction.
 */
package ladder.filter;

import app.cache.disk.CacheDefaults;
import coil3.disk.DiskCache;
import app.ui.sizing.AppStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedUnitFunction implements Function0 {
    public final int kind;

    public SwitchedUnitFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kinds 2 and 5 produce a value: AppStrings.INSTANCE for 2, and for 5 the DiskCache
        // read from CacheDefaults.lazyDefaults on each call. Kinds 0, 1, 3, 4 and any other number
        // return Unit.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return AppStrings.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return (DiskCache) CacheDefaults.lazyDefaults.getValue();
            default:
                return Unit.INSTANCE;
        }
    }
}
