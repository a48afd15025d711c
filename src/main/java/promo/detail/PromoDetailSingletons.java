/*
 * Creates two shared AnimationSpec instances once, in the static initializer;
 * AnimatedHeightContent uses itemContent, and appBarContent wraps AppBarContentLambda(1).
 */
package promo.detail;

import app.callbacks2.LazyItemRenderer;
import app.ui.specs.AppBarContentLambda;

import compose.internal.AnimationSpec;

public final class PromoDetailSingletons {
    public static final AnimationSpec appBarContent;
    public static final AnimationSpec itemContent;

    static {
        appBarContent = new AnimationSpec(663505505, new AppBarContentLambda(1), false);
        itemContent = new AnimationSpec(1116439454, new LazyItemRenderer(1), false);
    }
}
