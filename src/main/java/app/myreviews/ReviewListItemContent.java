/*
 * Item content for a lazy photo row in a review. For each index it loads the URL at that position
 * in urls and shows it as a small rounded image. Clicking the image runs a ReviewClickAction built
 * from onPhotoClick, the index and the review. Compose changed flags decide whether the item is
 * redrawn or skipped. The click action is kept in the composer's remembered slot, so it is rebuilt
 * only when its inputs change.
 */
package app.myreviews;

import app.actions2.LazyItemScope;
import app.ui.sizing.Dimensions;
import app.ui.sizing.StateCache;

import kotlin.jvm.functions.Function4;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import scaling.ContentScale;

import shape.CornerShapes;

import product.ui.MediaImageKt;

public final class ReviewListItemContent implements Function4 {
    public final List urls;
    public final Function2 onPhotoClick;
    public final ReviewUiModel review;

    public ReviewListItemContent(List urls, Function2 function2, ReviewUiModel review) {
        this.urls = urls;
        this.onPhotoClick = function2;
        this.review = review;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty = changedFlags;
        // When the caller leaves the scope bits (6) empty, the composer decides, adding 4 for
        // changed or 2 for unchanged; the index bits (48) are filled the same way with 32 or 16.
        if ((changedFlags & 6) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(intValue) ? 32 : 16;
        }
        // Drawing is skipped only when dirty masked by 147 equals 146 and the composer is
        // skipping. Bit 128 is never added here, so dirty 18 from two unchanged inputs still
        // redraws unless the caller set bit 128.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // urls.get throws for an index outside the list, so the item count given to the lazy
            // list has to stay within the size of urls.
            String url = (String) this.urls.get(intValue);
            composer.startReplaceGroup(-2144930563);
            Modifier sizeModifier = androidx.compose.foundation.layout.g_2.o(Modifier.Companion, 45, 60);
            Function2 onPhotoClick = this.onPhotoClick;
            // The click action is remembered and rebuilt only when a captured value changed.
            boolean changed = composer.changed(onPhotoClick)
                    | ((dirty & 112 ^ 48) > 32 && composer.changed(intValue) || (dirty & 48) == 32);
            ReviewUiModel review = this.review;
            changed |= composer.changedInstance(review);
            Object clickAction = composer.rememberedValue();
            // An empty slot on first composition also forces creation, so the first pass always
            // stores an action.
            if (changed || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new ReviewClickAction(onPhotoClick, intValue, review);
                composer.updateRememberedValue(clickAction);
            }
            Modifier layoutModifier = compose.LayoutBridge.clickable(15, sizeModifier, null, (Function0) clickAction);
            ((Dimensions) composer.consume(StateCache.cache)).getClass();
            // The image is clipped to CornerShapes.a(4) over the clickable 45 by 60 modifier and
            // scaled with ContentScale.Companion.a.
            MediaImageKt.UrlImage(j0_2.j(layoutModifier, CornerShapes.a(4)), url, ContentScale.Companion.a,
                    null, null, null, null, composer, 384, 248);
            composer.endReplaceGroup();
        } else {
            // Skipping leaves the earlier output and the remembered click action in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
