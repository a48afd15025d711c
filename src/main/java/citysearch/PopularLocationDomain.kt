/*
 * Bundles a location with its LocationType and a firstLetter string, held as given.
 */
package citysearch

import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.domain.city.model.LocationType

data class PopularLocationDomain(
	val type: LocationType,
	val firstLetter: String,
	val location: LocationDomain
)
