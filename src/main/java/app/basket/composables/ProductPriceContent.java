/*
 * Draws a full-width Box whose height is the price field converted with Density.toDp, adding a
 * BasketShimmerFunction(2) modifier while content reports isLoading.
 */
package app.basket.composables;

import app.basket2.BasketProductState;
import app.eventpage.BasketShimmerFunction;
import app.lambdas.BoxKt2;
import app.ui.extensions.ModifierExtensionsKt2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import unit.Density;

import androidx.compose.ui.platform.y0_2;

import functions.ComposeFunction2;

public final class ProductPriceContent implements ComposeFunction2 {
    public final BasketProductState content;
    public final int price;

    public ProductPriceContent(BasketProductState content, int price) {
        this.content = content;
        this.price = price;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // Drawing is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; changed 3, or a composer that is not skipping, always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            BoxKt2.Box(ModifierExtensionsKt2.thenIf(compose.ModifierBridge.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ((Density) composer.consume(y0_2.h_3)).toDp(price)), content.isLoading(), new BasketShimmerFunction(2)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
