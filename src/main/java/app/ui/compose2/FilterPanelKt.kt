/*
 * Builds the availability filter panel. It shows a header with the selected city, then up to three
 * toggle rows, and each row appears only when the AvailabilityUiFilter carries the data for it.
 * FilterPanel reads the filter and sends every click to a callback in AvFilterActions, so the rows
 * only report clicks. All three toggles are built on SwitchRow. SwitchRow keeps a local checked
 * copy so the checkbox flips at once, and it resyncs whenever the caller passes a new checked
 * value.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.filter2.CatalogFilter
import app.filters.AvFilterActions
import app.filters.AvailabilityUiFilter
import app.filters.ShopsLabel
import app.ui.icons.DrawableIcon
import app.ui.modifier.thenIf
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography

@Composable
fun FilterPanel(modifier: Modifier = Modifier, filter: AvailabilityUiFilter, selectedCity: String, actions: AvFilterActions = AvFilterActions()) {

    val cityFilter = filter.customerCityShops

    val boolFilter = filter.onlyAvailableOnline

    Column(modifier = modifier) {

        FilterSection(
            filter = filter,
            selectedCity = selectedCity,
            onChangeCityClick = actions.onChangeCityClick,
            onCityFilterClick = actions.onCityFilterClick,
            modifier = Modifier.padding(start = 20.dp,top=8.dp, end=20.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        filter.shopsLabel?.let { shopsLabel ->

            ItemRow(
                filter = shopsLabel,
                info = filter.shopsInfo,
                onChangeShopClick = actions.onChangeShopClick
            )

            // The message is shown only when another section renders below it: the city-shops row
            // (more than one shop) or the online-only row.
            InfoMessage(show = (cityFilter != null && cityFilter.shopsCount > 1) || boolFilter!=null)

        }

        // A city with one shop gets no row. For example, a shopsCount of 1 hides it and 2 shows
        // it.
        if(cityFilter != null && cityFilter.shopsCount > 1) {

            SelectableItem(
                city = cityFilter,
                active = filter.onlyCustomerCityShops,
                onBoolClick = actions.onBoolClick,
                onDropFilterClick = actions.onDropFilterClick
            )

            // Shown only when the online-only row follows.
            InfoMessage(show = boolFilter!=null)

        }

        boolFilter?.let {

            SwitchRow(
                modifier = Modifier.padding(horizontal = 20.dp,vertical=16.dp),
                label = it.title,
                checked = it.isChecked(),
                enabled = it.status.enabled,
                onClick = { actions.onBoolClick(it) }
            )

        }

    }

}

@Composable
fun SwitchRow(modifier: Modifier, label: String, checked: Boolean, enabled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit = {}) {

    // Keyed on checked, so the local copy resets whenever the caller passes a different value. If
    // the caller keeps the same value after a click, the local flip stays as it is.
    var enabled_ by remember(checked) { mutableStateOf(checked) }

    // The whole row handles clicks; the checkbox only mirrors the local state.
    Row(
        modifier = Modifier.clickable(enabled = enabled) {
            // Flipped before the callback so the checkbox changes without waiting for the caller
            // to recompose with a new checked value.
            enabled_ = !enabled_
            onClick()
        }.then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Takes all width left after the spacer and checkbox, which pushes the checkbox to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {

            Text(
                text = label,
                color = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled,
                style = LocalTypography.current.body
            )

            content()

        }

        Spacer(modifier = Modifier.width(20.dp))

        Checkbox(
            checked = enabled_,
            onCheckedChange = null,
            enabled = enabled
        )
    }
}

@Composable
fun FilterSection(modifier: Modifier, filter: AvailabilityUiFilter, selectedCity: String, onCityFilterClick: (AvailabilityUiFilter) -> Unit, onChangeCityClick: () -> Unit) {

    Column(modifier = modifier) {

        Row(verticalAlignment = Alignment.CenterVertically) {

            // The weight pushes the optional action link to the far end of the row.
            Text(
                text = LocalAppStrings.current.filterTitle,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.title
            )

            // The link exists only when showCityFilter is set. Tapping it hands the whole filter
            // to onCityFilterClick.
            if(filter.showCityFilter) {

                Spacer(modifier = Modifier.width(20.dp))

                Text(
                    text = LocalAppStrings.current.filterAction,
                    modifier = Modifier
                        .clip(LocalAppShapes.current.small)
                        .clickable { onCityFilterClick(filter) },
                    color = LocalAppColors.current.accent,
                    style = LocalTypography.current.link
                )

            }

        }

        Spacer(modifier = Modifier.height(4.dp))

        // The whole city row is the tap target for changing the city, clipped the same way as the
        // link.
        SelectedCityRow(
            modifier = Modifier
                .clip(LocalAppShapes.current.small)
                .clickable { onChangeCityClick() },
            city = selectedCity
        )

    }

}

@Composable
fun SelectableItem(city: CatalogFilter.CityFilter, active: Boolean, onBoolClick: (CatalogFilter.CityFilter) -> Unit, onDropFilterClick: () -> Unit) {

    // Alpha is applied before padding, so the fade covers the padded row. Because active also
    // feeds enabled, an inactive row is both half transparent and not clickable.
    SwitchRow(
        modifier = Modifier.thenIf(!active) { alpha(0.5f) }.padding(horizontal=20.dp,vertical=12.dp),
        label = LocalAppStrings.current.cityShopsLabel,
        checked = city.isChecked(),
        enabled = active,
        onClick = { onBoolClick(city) },
        content = { CityFilterHint(city = city, onDropFilterClick = onDropFilterClick) }
    )

}

@Composable
fun SelectedCityRow(modifier: Modifier, city: String) {

    // Bottom alignment lines the icon up with the bottom of the city text.
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {

        // Kept to one line, so a long city name is cut with an ellipsis.
        Text(
            text = city,
            color = LocalAppColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.subtitle
        )

        DrawableIcon(null, null, LocalAppColors.current.iconTint, 2131231078)

    }

}

@Composable
fun ItemRow(filter: CatalogFilter.BoolFilter, info: ShopsLabel?, onChangeShopClick: (CatalogFilter.BoolFilter) -> Unit) {


    val label = filter.title

    // Less vertical room when the extra shops line is shown below the label.
    val verticalPadding = if (info == null) 16.dp else 12.dp

    // The same BoolFilter is passed back through onChangeShopClick. A null info still reaches
    // ShopsLabelHint.
    SwitchRow(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = verticalPadding),
        label = label,
        checked = filter.isChecked(),
        enabled = filter.status.enabled,
        onClick = { onChangeShopClick(filter) },
        content = { ShopsLabelHint(info = info) }
    )

}
