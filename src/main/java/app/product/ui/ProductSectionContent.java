/*
 * Deferred composable call with two modes set by the constructor: kind 0 renders ShelfKtKt.Shelf
 * for a product shelf, and kind 1 renders NotificationScreenKtKt.NotificationContent. The slots
 * content, extra, enabled and flags hold different things per mode, and invoke casts them back
 * according to kind.
 */
package app.product.ui;

import app.product.actions.ProductShelveActions;
import app.shelves.ProductShelfState;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import cyteren.NotificationScreenKtKt;
import almeza.CyteRenActions;
import almeza.CyteRenContentState;

public final class ProductSectionContent implements Function2 {
    public final int kind;

    public final Modifier modifier;
    public final boolean enabled;
    public final Object content;
    public final int flags;
    public final Object extra;

    /**
     * Mode 0: flags is an ordinary argument to Shelf, and the change flags there come from a fixed
     * constant.
     */
    public ProductSectionContent(Modifier modifier, boolean enabled, ProductShelfState content, int flags, ProductShelveActions ctaModel, int flags2) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.extra = ctaModel;
    }

    /**
     * Mode 1: showEmptyState is kept in enabled, and flags2 becomes the change flags, ORed with 1
     * at call time.
     */
    public ProductSectionContent(Modifier modifier, CyteRenContentState.Content section, boolean showEmptyState, CyteRenActions callbacks, int flags2) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = section;
        this.enabled = showEmptyState;
        this.extra = callbacks;
        this.flags = flags2;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Every kind other than 0 falls to the notification branch. A mismatched content or extra
        // type fails the cast with ClassCastException.
        switch (kind) {
            case 0: {
                ProductShelfState shelve = (ProductShelfState) this.content;
                ProductShelveActions cta = (ProductShelveActions) this.extra;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                ShelfKtKt.Shelf(this.modifier, this.enabled, shelve, this.flags, cta, composer, ComposeUtils.updateChangedFlags(3079));
                return Unit.INSTANCE;
            }
            default: {
                CyteRenContentState.Content section = (CyteRenContentState.Content) this.content;
                CyteRenActions callbacks = (CyteRenActions) this.extra;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // In this mode, enabled carries the showEmptyState value and is passed as
                // NotificationContent's third argument.
                NotificationScreenKtKt.NotificationContent(this.modifier, section, this.enabled, callbacks, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
