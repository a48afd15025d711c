/*
 * Renders one row of a city pick list for a given index. It reads the item from cities and wraps
 * the click callback in a remembered CitySelectAction. It then draws an AddressPointRow. The row
 * is marked selected when the item's iconPinUrl is a key in selectedIds, and marked last selected
 * when its shopId equals the shopId of the state's prevChosenPoint.
 */
package app.elvovia

import app.actions2.ListItemScope
import app.cityfilter.ElvoViaState
import app.cityfilter.CityFilterMapSheetActions
import app.ui.address.AddressPointRow
import app.ui.sizing.AppStrings2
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
        scope: ListItemScope,
        index: Int,
    ) {
        // The index must lie within cities, or this throws IndexOutOfBoundsException.
        val item = cities[index]
        // Keyed on onCityClick and item, so the same action instance is reused across
        // recompositions until either changes.
        val onSelect = remember(onCityClick, item) {
            CitySelectAction(
                onCityClick = onCityClick,
                item = item,
            )
        }
        // Selection is looked up by iconPinUrl, not shopId, so two items sharing a pin URL show
        // the same selected flag.
        AddressPointRow.ShowAddressPoint(
            modifier = Modifier
                .clickable(onClick = onSelect)
                .padding(horizontal = 20.dp),
            image = item.iconPinUrl.orEmpty(),
            address = item.address,
            region = AppStrings2.current.formatRegion(item.shopBrand),
            selected = selectedIds[item.iconPinUrl] != null,
            isLastSelected = item.shopId == state.prevChosenPoint?.shopId,
        )
    }
}
