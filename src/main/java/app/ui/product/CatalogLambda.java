/*
 * Composable lambda that calls one of two composables with its captured arguments, chosen by kind.
 * Kind 0 calls ProductActionsKt.ProductCatalogActions with a ProductCatalogStateful model and a
 * Function1 listener. Any other kind calls ButtonComposables.ChipButton with a ChipModel and an
 * AnimationSpec. Both branches pass the Composer they receive; the Integer argument is unboxed but
 * not used.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import callbacks.CatalogListener;

import R.ButtonComposables;
import R.ChipModel;

import compose.internal.AnimationSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;

public final class CatalogLambda implements Function2 {

    /**
     * Zero selects the catalog actions; every other value selects the chip button.
     */
    public final int kind;

    public final Modifier modifier;

    /**
     * The model is cast per branch, so it must match kind or invoke throws ClassCastException.
     */
    public final Object model;

    public final Function1 onSelect;

    /**
     * In kind 0 this is cast to Function1, otherwise to AnimationSpec, so it must also be an
     * instance of that type.
     */
    public final CatalogListener listener;

    public final int changedFlags;

    /**
     * The int i becomes changedFlags, and kind comes last.
     */
    public CatalogLambda(
            Modifier modifier,
            Object obj,
            Function1 onSelect,
            CatalogListener catalogListener,
            int i,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = obj;
        this.onSelect = onSelect;
        this.listener = catalogListener;
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                ProductCatalogStateful productCatalogStateful =
                        (ProductCatalogStateful) this.model;
                Function1 catalogListener = (Function1) this.listener;
                // The low bit is set before the update, so captured flags of 6 are passed on as
                // updateChangedFlags(7).
                int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ProductActionsKt.ProductCatalogActions(
                        modifier,
                        productCatalogStateful,
                        this.onSelect,
                        catalogListener,
                        composer,
                        flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                ChipModel chipModel = (ChipModel) this.model;
                AnimationSpec animationSpec = (AnimationSpec) this.listener;
                int flags2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ButtonComposables.ChipButton(
                        modifier2, chipModel, this.onSelect, animationSpec, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
