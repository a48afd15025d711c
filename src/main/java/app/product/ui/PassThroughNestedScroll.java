/*
 * Stateless combiner that always returns its first value and ignores the second; one shared
 * INSTANCE.
 */
package app.product.ui;

import app.state3.ThemeConfig;

public final class PassThroughNestedScroll implements ThemeConfig.Combiner {
    public static final PassThroughNestedScroll INSTANCE = new PassThroughNestedScroll();

    @Override
    public final long combine(long j, long j2) {
        return j;
    }
}
