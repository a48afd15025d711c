package app.zip

import app.state4.CityIconsState
import app.state4.MapPoints
import io.reactivex.functions.BiFunction
import ru.galtano.mobile.domain.address_search.model.AddressDomain

/** Zips the shops state with the address suggestions of the selected city into the map points and the addresses. */
class ZipCombiner : BiFunction<CityIconsState, List<AddressDomain>, Pair<MapPoints, List<AddressDomain>>> {
    override fun apply(state: CityIconsState, addresses: List<AddressDomain>): Pair<MapPoints, List<AddressDomain>> =
        MapPoints(state.values, state.icons) to addresses
}
