/*
 * Two-argument composable lambda that takes a Composer and an Integer of changed flags and, by
 * kind, feeds its two captured values to one of five composables: a hint chip, a chip button for a
 * card, the SeldeNex content, a page title block or a product title section. Kinds 0, 2, 3 and the
 * default case only delegate with flags built from a constant, while kind 1 draws its button
 * inline. The general constructor takes the kind from its second int; the other fixes kind 1.
 */
package app.search.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.loyalty.ui.SeldeNexContent;
import app.bonus.SeldeNexUiState;
import app.catalog.item.ItemDetails;
import app.pageselection.blocks.TitleBlockKt;
import app.product.content.ProductContent;
import app.product.details.ProductDetailsState;
import app.productpage2.ProductPageState;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

import bonus.CardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

public final class ComposeLambdaA implements Yd.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Only the second int becomes the kind; the first int is not stored.
     */
    public ComposeLambdaA(int i9, int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }

    public ComposeLambdaA(CardState cardState, Function0 onClick) {
        this.kind = 1;
        this.first = cardState;
        this.second = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.first;
                Function1 onClick = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HintsKt.HintChip(text, onClick, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                CardState cardState = (CardState) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The first argument is bit 0 of the flags and the second is whether the low two
                // bits are not 2: flags 2 gives (0, false) and flags 3 gives (1, true). When the
                // call returns false, the E branch runs instead of the body.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // the button is shown only for a cashed card
                    if (cardState instanceof CardState.CashedCard) {
                        // Each branch calls M with its own constant and both meet the shared G
                        // call below, so there is one M and one G whichever branch runs.
                        composer.M(-12436992);
                        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion.a, 1.0F);
                        // The value 20 goes into the second, fourth and fifth arguments of the
                        // padding call and 12 into the third.
                        float f9 = 20;
                        Modifier padded = compose.ModifierBridge.padding(fullWidth, f9, 12, f9, f9);
                        ((AppStrings) composer.consume(AppStrings2.current)).getClass();
                        ButtonsKt.ChipButton(0, 12, composer, padded, AppStrings.buttonText, onClick, false, false);
                    } else {
                        composer.M(-14191809);
                    }
                    composer.G();
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.first;
                SeldeNexUiState seldeNexUiState = (SeldeNexUiState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SeldeNexContent.SeldeNex(modifier, seldeNexUiState, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.first;
                ProductPageState productPageState = (ProductPageState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TitleBlockKt.TitleBlock(modifier, productPageState, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ProductDetailsState detailsState = (ProductDetailsState) this.first;
                ItemDetails.TitleBlock titleBlock = (ItemDetails.TitleBlock) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ProductContent.TitleSection(detailsState, titleBlock, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
