/*
 * Renders one row of a lazy city list. Each call picks the city at the given index and wraps it
 * with the click actions in a remembered select action. It then hands the city's pin icon,
 * address, brand and two selection flags to ShowAddressPoint.
 */
package app.elvovia

import androidx.compose.foundation.lazy.LazyItemScope
import app.cityfilter.ElvoViaState
import app.cityfilter.CityFilterMapSheetActions
import app.ui.address.ShowAddressPoint
import app.ui.sizing.LocalAppStrings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.domain.filters.model.CityFilterValue

class CityItemContent(
    private val cities: List<CityFilterValue>,
    private val onCityClick: CityFilterMapSheetActions,
    private val selectedIds: Map<String?, Unit>,
    private val state: ElvoViaState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within cities, or the lookup throws.
        val item = cities[index]
        // Keyed on both the actions and the item, so one action object survives recompositions and
        // is rebuilt only when either key changes.
        val onSelect = remember(onCityClick, item) {
            CitySelectAction(
                onCityClick,
                item,
            )
        }
        ShowAddressPoint(
            modifier = Modifier
                .clickable(onClick = { onSelect.invoke() })
                .padding(horizontal = 20.dp),
            imageUrl = item.iconPinUrl.orEmpty(),
            address = item.address,
            pointName = LocalAppStrings.current.formatRegion(item.shopBrand),
            hasImageUrl = item.iconPinUrl != null,
            isHighlighted = selectedIds[item.shopId] != null,
            isFirst = item.shopId == state.prevChosenPoint?.shopId,
        )
    }
}
