package promo.detail;

import app.callbacks2.LazyItemRenderer;
import app.ui.specs.AppBarContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PromoDetailSingletons {
    public static final ComposableLambda appBarContent;
    public static final ComposableLambda itemContent;

    static {
        appBarContent = new ComposableLambda(663505505, new AppBarContentLambda(1), false);
        itemContent = new ComposableLambda(1116439454, new LazyItemRenderer(1), false);
    }
}
