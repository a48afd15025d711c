package app.reviewlist.ui2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;

import app.myreviews.MyReviewsFilterChipRowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.BarcodeState;
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionSectionKt;

/**
 * Lowered composable calls for the review list holders (Kotlin cannot call a composable with an explicit composer).
 */
public final class ReviewListCalls {
    private ReviewListCalls() {
    }

    /**
     * The review filter chip row (MyReviewsFilterChipRow: modifier, filters, click callback, row state). A null
     * modifier takes the row's default.
     */
    public static void ReviewFilterRow(Modifier modifier, List filters, Function1 onFilterClick, LazyListState listState,
            Composer composer, int changed) {
        MyReviewsFilterChipRowKt.MyReviewsFilterChipRow(modifier == null ? Modifier.Companion : modifier, filters,
                onFilterClick, listState, composer, changed, modifier == null ? 1 : 0);
    }

    /**
     * The empty-list placeholder: ImageCaptionSectionKt.ImageCaptionBlock (image, title, caption, optional subtitle
     * and click), which takes the same eleven parameters in the same order; [defaults] is its defaults mask.
     */
    public static void EmptyPlaceholder(Modifier modifier, int imageRes, String imageUrl, String title, String caption,
            String subtitle, Function0 onClick, Function0 onLongClick, boolean enabled, Arrangement.Vertical arrangement,
            BarcodeState state, Composer composer, int changed, int defaults) {
        ImageCaptionSectionKt.ImageCaptionBlock(modifier, imageRes, imageUrl, title, caption, subtitle, onClick,
                onLongClick, enabled, arrangement, state, composer, changed, 0, defaults);
    }
}
