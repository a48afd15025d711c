/*
 * Holds three shared g0.f_2 instances, each created once when the class initializes from an
 * integer key, a different renderer object and false, and exposed as public static final fields.
 */
package app.brisatec;

import app.mobile.callbacks.ComposeModifierLambda;
import app.ui.compose3.ContentRenderer;
import app.ui.compose3.PromoComposables;

public final class SeldeNexTransactionsComposables {
    public static final g0.f_2 itemLambda = new g0.f_2(1280899223, new PromoComposables(3), false);
    public static final g0.f_2 headerLambda = new g0.f_2(272879115, new ComposeModifierLambda(2), false);
    public static final g0.f_2 footerLambda = new g0.f_2(-750729278, new ContentRenderer(4), false);
}
