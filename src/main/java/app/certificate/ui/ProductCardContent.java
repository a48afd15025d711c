/*
 * Replays a CertificateCard call with a saved set of arguments. The constructor captures every
 * parameter, including the changed, changedOther and defaultFlags integers. invoke passes them all
 * back, taking the Composer from its first argument and ignoring the second. Only the two changed
 * words are altered on the way.
 */
package app.certificate.ui;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductCardContent implements Function2 {
    public final boolean showCover;
    public final boolean showPriceTag;
    public final boolean showDivider;
    public final boolean showFooter;
    public final boolean showRating;
    public final boolean showBadge;
    public final int changed;
    public final Modifier modifier;
    public final Function1 onClick;
    public final Integer ratingValue;
    public final Function0 onFavoriteClick;
    public final Function0 onBuyClick;
    public final Integer ratingCount;
    public final int changedOther;
    public final int defaultFlags;
    public final String title;


    /**
     * The argument order follows CertificateCard's parameter list, where showPriceTag comes before
     * showCover, not the field order. When adding a flag, keep the constructor, the fields and the
     * call in step, because the booleans can be swapped silently without any type error.
     */
    public ProductCardContent(final Modifier modifier, final boolean showPriceTag, final boolean showCover, final boolean showRating, final boolean showDivider, final boolean showBadge, final boolean showFooter, final Integer ratingValue, final Integer ratingCount, final String title, Function1 onClick, Function0 onFavoriteClick, Function0 onBuyClick, final int changed, final int changedOther, final int defaultFlags) {
        this.modifier = modifier;
        this.showPriceTag = showPriceTag;
        this.showCover = showCover;
        this.showRating = showRating;
        this.showDivider = showDivider;
        this.showBadge = showBadge;
        this.showFooter = showFooter;
        this.ratingValue = ratingValue;
        this.ratingCount = ratingCount;
        this.title = title;
        this.onClick = onClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onBuyClick = onBuyClick;
        this.changed = changed;
        this.changedOther = changedOther;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1) {
        ((Integer)object1).intValue();
        // Only the first word gets bit 0 ORed in. changedOther goes through updateChangedFlags
        // without it, and defaultFlags is forwarded exactly as saved.
        final int changed = ComposeUtils.updateChangedFlags(this.changed | 1);
        final int changedOther = ComposeUtils.updateChangedFlags(this.changedOther);
        // The nullable Integer ratings and the title are passed as stored; no null check is made
        // here.
        CertificateCardKt.CertificateCard(this.modifier, this.showPriceTag, this.showCover, this.showRating, this.showDivider, this.showBadge, this.showFooter, this.ratingValue, this.ratingCount, this.title, this.onClick, this.onFavoriteClick, this.onBuyClick, ((Composer)object0), changed, changedOther, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
