package app.brisatec;

import compose.internal.ComposableLambdaImpl;
import app.mobile.callbacks.ComposeModifierLambda;
import app.ui.compose3.ContentRenderer;
import app.ui.compose3.PromoComposables;

/**
 * Each lambda is built once when the class loads and shared by every caller; the integers go to
 * ComposableLambdaImpl as given.
 */
public final class SeldeNexTransactionsComposables {
    public static final ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(1280899223, new PromoComposables(3), false);
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(272879115, new ComposeModifierLambda(2), false);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(-750729278, new ContentRenderer(4), false);
}
