/*
 * Bundles a modifier and two more arguments into a Function2 that Compose can call, with variant
 * choosing the target: 0 draws MyReviewsTopBar, 1 draws HeaderSection.drawHeader, and any other
 * value draws LoyaltyInfoCard. state and detail are stored untyped and cast in the chosen branch,
 * so each variant needs the matching types at construction. Every branch ignores the incoming int
 * and passes ComposeUtils.r(1) as its changed value.
 */
package app.myreviews;

import app.titlebar.CollapsingToolbarScrollBehavior;
import app.productscreen.state.ProductScreenState;
import app.loyalty.LoyaltyCardComposables;
import app.ui.lambdas.ComposeUtils;

import bonus.CardState;

import app.bookreader.ui.HeaderSection;

import pages.ConstructorPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ReviewStateContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Scroll behavior for variant 0, product screen state for 1, card state otherwise.
     */
    public final Object state;
    /**
     * Click callback for variant 0 and the default branch, a constructor page item for variant 1.
     */
    public final Object detail;

    /**
     * The last int selects the variant; the int before it is not stored.
     */
    public ReviewStateContent(Modifier modifier, Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.state = obj;
        this.detail = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed = ComposeUtils.r(1);
                MyReviewsTopBarKt.MyReviewsTopBar(this.modifier, (CollapsingToolbarScrollBehavior) this.state, (Function0) this.detail, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = ComposeUtils.r(1);
                HeaderSection.drawHeader(this.modifier, (ProductScreenState) this.state, (ConstructorPage.Item) this.detail, composer, i);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = ComposeUtils.r(1);
                LoyaltyCardComposables.LoyaltyInfoCard(this.modifier, (CardState) this.state, (Function0) this.detail, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
