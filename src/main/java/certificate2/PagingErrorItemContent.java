package certificate2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.products.ui.PagingErrorFooterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the list item that ScreenContentLambda kind 1 adds under the "pagingError" content type:
 * the paging error footer (title, message, retry button) with the given modifier, retry running onRetry.
 */
public final class PagingErrorItemContent implements Function3 {
    public final Modifier modifier;
    public final Function0 onRetry;

    public PagingErrorItemContent(Modifier modifier, Function0 onRetry) {
        this.modifier = modifier;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        // The item scope is not read, so only bit 0 and the skipping state decide.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            PagingErrorFooterKt.PagingErrorFooter(this.modifier, this.onRetry, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
