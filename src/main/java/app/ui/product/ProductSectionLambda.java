/*
 * Holds the arguments for ProductActionsKt.ProductActions and replays that call when invoked with
 * a Composer and an ignored Integer. The arguments include a count, a title, a boxed badge count,
 * a domain and two Function4 content values.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

public final class ProductSectionLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final String title;
    /**
     * A boxed Integer, so it can carry null through to ProductActions.
     */
    public final Integer badgeCount;
    public final ProductDomain domain;
    public final Function4 leadingContent;
    public final Function4 trailingContent;
    public final int flags;
    public final int extraFlags;

    public ProductSectionLambda(
            Modifier modifier,
            int count,
            String title,
            Integer badgeCount,
            ProductDomain domain,
            Function4 leadingContent,
            Function4 trailingContent,
            int flags,
            int extraFlags) {
        this.modifier = modifier;
        this.count = count;
        this.title = title;
        this.badgeCount = badgeCount;
        this.domain = domain;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Shadows the flags field, so only the updated value, with bit 0 set, reaches
        // ProductActions, while extraFlags goes through as stored.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        ProductActionsKt.ProductActions(
                modifier, count, title, badgeCount, domain,
                leadingContent, trailingContent, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
