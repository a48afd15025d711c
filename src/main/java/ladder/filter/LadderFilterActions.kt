/*
 * Bundles the ladder filter screen's click callbacks. A previous-category click may carry null,
 * which stands for the top level.
 */
package ladder.filter

import app.filter2.BooleanFilterValue

class LadderFilterActions(
    @JvmField val onApplyBtnClick: () -> Unit,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val onClearAllClick: () -> Unit,
    @JvmField val onErrorRefreshClick: () -> Unit,
    @JvmField val onPreviousCategoryClick: (BooleanFilterValue?) -> Unit,
    @JvmField val onAvailableCategoryClick: (BooleanFilterValue) -> Unit,
)
