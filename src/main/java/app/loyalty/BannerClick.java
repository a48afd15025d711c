/*
 * Handles a boolean signal for one pager item. When the signal is true and the current page maps
 * onto this item's relative index, it calls onItemClick with that index and its list element,
 * returning Unit either way.
 */
package app.loyalty;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;

public final class BannerClick implements Function1 {
    public final int $absoluteIndex;
    public final int $currentRelativeIndex;
    public final Function2 $onItemClick;
    public final List $pageList;
    public final PagerState $pagerState;

    public BannerClick(int i, int i2, Function2 function2, List list, PagerState rememberedPagerState) {
        this.$currentRelativeIndex = i;
        this.$absoluteIndex = i2;
        this.$onItemClick = function2;
        this.$pageList = list;
        this.$pagerState = rememberedPagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            // Only the item shown on the current page reacts.
            if (this.$currentRelativeIndex == (this.$pagerState.getCurrentPage() - this.$absoluteIndex) % this.$pageList.size()) {
                // Example: current page 7, absolute index 5 and three items give (7 - 5) % 3 = 2,
                // so only relative index 2 fires; an empty list makes the % throw.
                this.$onItemClick.invoke(Integer.valueOf(this.$currentRelativeIndex), this.$pageList.get(this.$currentRelativeIndex));
            }
        }
        return Unit.INSTANCE;
    }
}
