/*
 * Visibility callback that reports a shelf item to the actions' fully-visible handler at most
 * once. A MutableState flag records whether the item has already been reported.
 */
package app.product.ui;

import app.product.actions.ProductShelveActions;
import app.shelves.ProductShelfState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleOnceListener implements Function1 {
        public final MutableState $shown$delegate;
        public final ProductShelfState $item;
        public final ProductShelveActions $cta;

        public ToggleOnceListener(ProductShelveActions productShelveActions, ProductShelfState productShelfState, MutableState mutableState3) {
            $shown$delegate = mutableState3;
            $item = productShelfState;
            $cta = productShelveActions;
        }

        @Override
        public final Object invoke(Object obj) {
            boolean visible = ((Boolean) obj).booleanValue();
            // A false argument does nothing, and a true argument after the flag is set is ignored.
            if (visible) {
                MutableState mutableState = $shown$delegate;
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    $cta.getOnFullyVisibleShelf().invoke($item);
                    // The flag is set only after the handler returns. If the handler throws, the
                    // next true visibility tries again.
                    mutableState.setValue(Boolean.TRUE);
                }
            }
            return Unit.INSTANCE;
        }
    }
