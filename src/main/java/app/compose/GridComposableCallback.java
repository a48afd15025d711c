/*
 * Replays a page-indicator dots composable with captured arguments: the page count, the fractional
 * page offset, the current page and two packed colors. Each invoke casts its first argument to a
 * Composer and passes the captured values through unchanged.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridComposableCallback implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int pageCount;
    public final float pageOffset;
    public final int currentPage;
    /**
     * Colors are held as packed long values and forwarded as they are, without conversion.
     */
    public final long activeColor;
    public final long inactiveColor;

    public GridComposableCallback(androidx.compose.ui.Modifier modifier, int pageCount, float pageOffset, int currentPage, long activeColor, long inactiveColor, int changed) {
        this.modifier = modifier;
        this.pageCount = pageCount;
        this.pageOffset = pageOffset;
        this.currentPage = currentPage;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the force bit is passed on; the caller's changed flags are not kept.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        BannersSection.showPageDots(this.modifier, this.pageCount, this.pageOffset, this.currentPage, this.activeColor, this.inactiveColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
