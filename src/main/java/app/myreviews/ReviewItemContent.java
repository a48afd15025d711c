/*
 * Replays one of two composable calls with captured arguments. Variant 0 draws
 * ReviewCardKtKt.ReviewStatusLabel for a review, and variant 1 draws
 * QuantityChangesBtmSheetKt.ProductRow for a basket product. The number and model fields change
 * meaning with the variant, so the constructor used decides which casts invoke applies later.
 */
package app.myreviews;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import app.basket.composables.QuantityChangesBtmSheetKt;
import app.basket2.BasketProductState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class ReviewItemContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * In variant 0 this holds flags that get their low bit set, so 4 becomes 5. In variant 1 it is
     * passed to ProductRow as a plain argument right after the modifier.
     */
    public final int number;
    public final Object model;

    public ReviewItemContent(Modifier modifier, int i, BasketProductState basketProductState, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.number = i;
        this.model = basketProductState;
    }

    public ReviewItemContent(Modifier modifier, ReviewUiModel reviewUiModel, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.model = reviewUiModel;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $dirty;
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed = ComposeUtils.r(this.number | 1);
                ReviewCardKtKt.ReviewStatusLabel(this.modifier, (ReviewUiModel) this.model, $composer, $changed, 0);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Fixed at ComposeUtils.r(7) for this variant, independent of the captured number.
                $dirty = ComposeUtils.r(7);
                QuantityChangesBtmSheetKt.ProductRow(this.modifier, this.number, (BasketProductState) this.model, $composer2, $dirty);
                return Unit.INSTANCE;
        }
    }
}
