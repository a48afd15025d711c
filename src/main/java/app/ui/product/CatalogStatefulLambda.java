/*
 * Holds the arguments for ProductCardRendererKt.renderCatalogItem and replays that call when
 * invoked with a Composer and an Integer whose value is ignored.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import platform.catalog.PlatformCatalogProductActions;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;

public final class CatalogStatefulLambda implements Function2 {

    public final Modifier modifier;

    public final ProductCatalogStateful catalogState;

    public final Set selection;

    public final PlatformCatalogProductActions actions;

    public final int changedFlags;

    /**
     * Passed to the renderer unchanged, unlike changedFlags.
     */
    public final int defaultFlags;

    public CatalogStatefulLambda(
            Modifier modifier,
            ProductCatalogStateful productCatalogStateful,
            Set set,
            PlatformCatalogProductActions platformCatalogProductActions,
            int i,
            int i2) {
        this.modifier = modifier;
        this.catalogState = productCatalogStateful;
        this.selection = set;
        this.actions = platformCatalogProductActions;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set and then go through ComposeUtils.updateChangedFlags; for
        // example, a stored 0b100 becomes 0b101 before that call.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        ProductCardRendererKt.renderCatalogItem(
                this.modifier,
                this.catalogState,
                this.selection,
                this.actions,
                composer,
                flags,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
