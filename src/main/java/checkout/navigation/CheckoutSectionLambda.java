/*
 * Packs three composable bodies into one class whose variant id picks what invoke draws from the
 * two stored objects. Id 0 renders the checkout footer notice from a CheckUiModel and a callback.
 * Id 1 renders a delivery-method row from a Modifier and a DeliveryMethodItem. Any other id draws
 * a top bar with a back button. The two-argument constructor always builds the top-bar variant,
 * and the four-argument one takes the id from its second int.
 */
package checkout.navigation;

import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.delivery.model.DeliveryMethodItem;
import app.delivery.ui.DeliveryMethodRow;
import app.ui.buttons.TopBarKt;

import checkout.ui.CheckUiModel;

import library.LibraryActions;

import Al.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

public final class CheckoutSectionLambda implements Yd.n_2 {
    /**
     * Fixed at construction. invoke casts f$0 and f$1 to the types this id expects, so mismatched
     * objects fail with ClassCastException when drawn.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public CheckoutSectionLambda(LibraryActions libraryActions, CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior) {
        this.$r8$classId = 2;
        this.f$0 = libraryActions;
        this.f$1 = collapsingToolbarScrollBehavior;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Variants 0 and 1 have no skip check and always call their composable; the
                // Integer is only null-checked.
                CheckUiModel checkUiModel = (CheckUiModel) this.f$0;
                Function0 function0 = (Function0) this.f$1;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CheckoutComposablesKt.FooterNotice(checkUiModel, function0, composer2, y_2.r(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.f$0;
                DeliveryMethodItem deliveryMethodItem = (DeliveryMethodItem) this.f$1;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                DeliveryMethodRow.showDeliveryMethod(modifier, deliveryMethodItem, composer3, y_2.r(1));
                return Unit.INSTANCE;
            default:
                LibraryActions libraryActions = (LibraryActions) this.f$0;
                CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior = (CollapsingToolbarScrollBehavior) this.f$1;
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The top-bar variant keeps its previous output when the low two flag bits equal 2
                // and the composer permits skipping.
                if ((intValue & 3) != 2 || !composer4.getSkipping()) {
                    // The bar background is the theme's background colour drawn with a rectangular
                    // shape.
                    long background = ((AppColors) composer4.consume(DefaultCache.cache)).background();
                    androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    Modifier modifier2 = Modifier.Companion;
                    Modifier backgroundModifier = compose.ModifierBridge.background(modifier2, background, shape);
                    ((AppStrings) composer4.consume(AppStrings2.LocalAppStrings)).getClass();
                    // Passes the scroll behaviour through to the top bar and uses the stored
                    // LibraryActions' onBack as the back action. The title is the static
                    // AppStrings.topBarTitle; the consumed strings object is only null-checked.
                    TopBarKt.TopBarWithBackButton(backgroundModifier, 0.0f, collapsingToolbarScrollBehavior, AppStrings.topBarTitle, libraryActions.onBack, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The first int is ignored; the second becomes the variant id that invoke switches on.
     */
    public /* synthetic */ CheckoutSectionLambda(int i, int i2, Object obj, Object obj2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
    }
}
