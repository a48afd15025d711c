/*
 * Holds two AnimationSpec constants, created once at class load, each with a fixed key, a content
 * object and false.
 */
package app.cysatec.ui;

import compose.internal.AnimationSpec;

public final class ComposableSingletons {
    public static final AnimationSpec lambda1 = new AnimationSpec(-1083594551, new StickyHeaderContent(), false);
    public static final AnimationSpec lambda2 = new AnimationSpec(1320178773, new OrderListFooterContent(0), false);
}
