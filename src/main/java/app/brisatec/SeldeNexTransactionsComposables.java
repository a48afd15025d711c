package app.brisatec;

import app.mobile.callbacks.ComposeModifierLambda;
import app.ui.compose3.ContentRenderer;
import app.ui.compose3.PromoComposables;

/**
 * Each lambda is built once when the class loads and shared by every caller; the integers go to
 * androidx.compose.runtime.internal.ComposableLambda as given.
 */
public final class SeldeNexTransactionsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda itemLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1280899223, false, new PromoComposables(3));
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(272879115, false, new ComposeModifierLambda(2));
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-750729278, false, new ContentRenderer(4));
}
