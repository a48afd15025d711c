package citysearch

import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.domain.city.model.LocationType

/** A city of the popular list on the city screen, with the letter it is grouped under. */
data class PopularLocation(
    val type: LocationType,
    val firstLetter: String,
    val location: LocationDomain,
)
