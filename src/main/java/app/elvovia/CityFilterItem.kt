package app.elvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.address.ShowAddressPoint
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.domain.filters.model.CityFilterValue

/**
 * One shop of the city (shop) filter: drawn as the shop rows of the filter map's list (CityItemContent), the pin
 * picture, the address and the shop brand's region name; [selected] highlights the row, and a tap reports [value]
 * to [onClick].
 */
@Composable
fun CityFilterItem(
    modifier: Modifier,
    value: CityFilterValue,
    selected: Boolean,
    onClick: (CityFilterValue) -> Unit,
) {
    ShowAddressPoint(
        modifier = modifier
            .clickable(onClick = { onClick(value) })
            .padding(horizontal = 20.dp),
        imageUrl = value.iconPinUrl.orEmpty(),
        address = value.address,
        pointName = LocalAppStrings.current.formatRegion(value.shopBrand),
        hasImageUrl = value.iconPinUrl != null,
        isHighlighted = selected,
    )
}
