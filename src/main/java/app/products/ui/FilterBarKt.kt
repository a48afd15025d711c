/*
 * Draws the sort-and-filter bar above a product list from a ProductListSortsAndFiltersState and
 * reports taps through the SortAndFiltersActions callbacks. FilterSortRow wraps FilterSortBar. The
 * bar lays out a top row, with the sort dropdown on the left and the filter icon with a count
 * badge on the right. When filters are active, a horizontal strip of removable chips appears below
 * that row. The state's refreshLoadingPosition decides which section shows a spinner and whether
 * the overlay in FilterSortRow is armed; only SortOption keeps remembered state of its own, for
 * its menu.
 */
package app.products.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filter2.CatalogFilter
import app.filter2.FilterConstraint
import app.productlist2.ProductListSortsAndFiltersState
import app.productlist2.ProductListSortsState
import app.sorting.SortsAndFiltersSection
import sort2.SortDomain
import app.serializers.AppTheme
import extensions.noRippleClickable
import app.ui.extensions.shimmerBackground
import app.ui.sizing.AppColors
import app.ui.sizing.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ui.productlist.SortAndFiltersActions

/**
 * Filter icon plus a numeric badge. While the FILTER section refreshes, a 24dp spinner takes the
 * icon's place, so there is no click handler until the refresh ends.
 */
@Composable
fun FilterButtonRow(
    modifier: Modifier,
    state: ProductListSortsAndFiltersState,
    onFiltersBtnClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.refreshLoadingPosition == SortsAndFiltersSection.FILTER) {
            LoadingSpinner(
                size = 24.dp,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = AppStrings.current.filtersTitle,
                modifier = Modifier
                    .clip(AppShapes.current.small)
                    .clickable(onClick = onFiltersBtnClick),
                tint = AppColors.current.contentPrimary
            )
        }

        // The badge text is the size of activeFilterItems, so three items give "3". It is shown
        // only when hasActiveFilters is true.
        if (state.hasActiveFilters) {
            // A 20sp line height, centred and trimmed at the bottom, keeps the digits vertically
            // centred in the pill, whose minimum size is 10dp by 18dp.
            Text(
                text = state.activeFilterItems.size.toString(),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clip(AppShapes.current.large)
                    .background(AppColors.current.accent)
                    .padding(horizontal = 4.dp)
                    .defaultMinSize(minWidth = 10.dp, minHeight = 18.dp),
                color = AppColors.current.onAccent,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = Typography.current.caption.copy(
                    lineHeight = 20.sp,
                    lineHeightStyle = LineHeightStyle(
                        LineHeightStyle.Alignment.Center,
                        LineHeightStyle.Trim.LastLineBottom
                    )
                )
            )
        }
    }
}

/**
 * One chip for an active filter: a label chosen by the FilterConstraint subtype, then a drop icon.
 * Only the icon is clickable, and it passes back the CatalogFilter rather than the constraint.
 */
@Composable
fun FilterChip(
    modifier: Modifier,
    filter: CatalogFilter,
    shortUI: FilterConstraint,
    onFilterDropClick: (CatalogFilter) -> Unit
) {
    Row(
        modifier = modifier
            .clip(AppTheme.shapes.small)
            .background(AppTheme.colors.chipBackground)
            .padding(start = 16.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // CityShop shows a fixed string, Bool shows the constraint's name, and Ladder and MatchOne
        // show the chosen value's name. MatchSeveral and Range add a second line in secondary
        // style after the filter name, 4dp apart through the row's spacedBy arrangement.
        when (shortUI) {
            is FilterConstraint.CityShop -> Text(
                text = AppStrings.current.filterCityShop,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            is FilterConstraint.Bool -> Text(
                text = shortUI.name,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            is FilterConstraint.Ladder -> Text(
                text = shortUI.valueName,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            is FilterConstraint.MatchOne -> Text(
                text = shortUI.valueName,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            is FilterConstraint.MatchSeveral -> {
                Text(
                    text = shortUI.filterName,
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
                // With a checkedCount of 3, the text reads "3 выбрано".
                Text(
                    text = "${shortUI.checkedCount} выбрано",
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodySecondary
                )
            }
            is FilterConstraint.Range -> {
                Text(
                    text = shortUI.filterName,
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
                // Both with min 100 and max 500 gives "от 100 до 500". Min gives only
                // "от …" and Max gives only "до …".
                val text = when (val bounds = shortUI.values) {
                    is FilterConstraint.Range.RangeBounds.Both -> {
                        "от ${bounds.min} до ${bounds.max}"
                    }
                    is FilterConstraint.Range.RangeBounds.Max -> "до ${bounds.max}"
                    is FilterConstraint.Range.RangeBounds.Min -> "от ${bounds.min}"
                }
                Text(
                    text = text,
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodySecondary
                )
            }
        }
        // The content description is null, so accessibility services get no label for the drop
        // action.
        Icon(
            painter = painterResource(R.drawable.ic_drop_filter),
            contentDescription = null,
            modifier = Modifier
                .clip(AppTheme.shapes.small)
                .clickable { onFilterDropClick(filter) },
            tint = AppTheme.colors.contentSecondary
        )
    }
}

/**
 * Anchor for the sort dropdown. Tapping anywhere on the row opens a menu that lists every entry of
 * state.sorts.
 */
@Composable
fun SortOption(
    modifier: Modifier,
    state: ProductListSortsState.Content,
    selected: Boolean,
    onSelect: (SortDomain) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // Holds the measured height in pixels from onSizeChanged. It stays 0 until the first layout
    // pass, so a menu opened before then gets no upward shift.
    var height by remember { mutableIntStateOf(0) }
    Row(
        modifier = modifier
            .onSizeChanged { height = it.height }
            .clip(AppShapes.current.small)
            .clickable { expanded = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In FilterSortBar, selected is true while the SORT section refreshes, and the spinner
        // then replaces the close icon.
        if (selected) {
            LoadingSpinner(
                size = 24.dp,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = AppColors.current.contentPrimary
            )
        }
        Spacer(Modifier.width(8.dp))
        // The title falls back to the first sort when none is selected. With an empty sorts list
        // both are null, and orEmpty gives an empty title.
        Text(
            (state.selectedSort ?: state.sorts.firstOrNull())?.uiTitle().orEmpty(),
            color = AppColors.current.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.current.label
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(232.dp)
                .background(AppColors.current.menuBackground),
            // Shifts the menu up by the anchor's height so it opens over the anchor.
            offset = DpOffset(0.dp, -with(LocalDensity.current) { height.toDp() })
        ) {
            // Each item clears expanded before calling onSelect, so the menu closes whatever the
            // callback does.
            state.sorts.forEach { sort ->
                DropdownMenuItem(
                    text = { Text(sort.uiTitle()) },
                    onClick = {
                        expanded = false
                        onSelect(sort)
                    }
                )
            }
        }
    }
}

/**
 * Picks the sort UI by state. Loading shows a 100x24dp shimmer placeholder and Content shows
 * SortOption. Empty renders a bare Box that still carries the caller's modifier, so the weighted
 * slot in FilterSortBar stays and the filter button keeps its place at the row's end.
 */
@Composable
fun SortSection(
    modifier: Modifier,
    state: ProductListSortsState,
    selected: Boolean,
    onSortSelected: (SortDomain) -> Unit
) {
    when (state) {
        is ProductListSortsState.Loading -> Box(
            modifier = modifier
                .height(24.dp)
                .width(100.dp)
                .shimmerBackground()
        )

        is ProductListSortsState.Content -> SortOption(
            modifier = modifier,
            state = state,
            selected = selected,
            onSelect = onSortSelected
        )

        is ProductListSortsState.Empty -> Box(modifier)
    }
}

/**
 * Stacks an overlay on top of FilterSortBar. The overlay is declared second, so it is drawn above
 * the bar, and matchParentSize sizes it to the bar without changing how the Box measures. Its
 * noRippleClickable flag is true whenever refreshLoadingPosition is anything other than NONE.
 */
@Composable
fun FilterSortRow(
    modifier: Modifier,
    state: ProductListSortsAndFiltersState,
    actions: SortAndFiltersActions
) {
    Box {
        // The caller's modifier goes to the bar rather than to the outer Box, so the size and
        // padding the caller sets decide the area the overlay covers.
        FilterSortBar(
            modifier = modifier,
            state = state,
            actions = actions
        )
        // Covers the bar while a section is refreshing.
        Box(
            Modifier
                .matchParentSize()
                .noRippleClickable(state.refreshLoadingPosition != SortsAndFiltersSection.NONE) {}
        )
    }
}

/**
 * A column holding the top row and, below it, the chip strip; each tap is forwarded to the
 * matching callback in actions.
 */
@Composable
fun FilterSortBar(
    modifier: Modifier,
    state: ProductListSortsAndFiltersState,
    actions: SortAndFiltersActions
) {
    Column(
        modifier = modifier
    ) {
        // The 20dp horizontal padding matches the chip strip's contentPadding, so the first chip
        // lines up with the sort control.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 14.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the sort control all the width the filter button leaves. A long
            // sort title is then cut off with an ellipsis instead of pushing the button out of the
            // row.
            SortSection(
                modifier = Modifier.weight(1f),
                state = state.sortsState,
                selected = state.refreshLoadingPosition == SortsAndFiltersSection.SORT,
                onSortSelected = actions.onSortSelected,
            )
            FilterButtonRow(
                modifier = Modifier,
                state = state,
                onFiltersBtnClick = actions.onFiltersClick
            )
        }
        // The chip strip appears only when hasActiveFilters is true. With no active filters, the
        // column holds just the top row.
        if (state.hasActiveFilters) {
            LazyRow(
                modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                contentPadding = PaddingValues(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items have no key, so chips are matched by position. Dropping a chip in the
                // middle shifts the items after it into the earlier slots.
                items(state.activeFilterItems) { item ->
                    FilterChip(
                        modifier = Modifier,
                        filter = item.filter,
                        shortUI = item.shortUI,
                        onFilterDropClick = actions.onFilterDropClick
                    )
                }
            }
        }
    }
}
