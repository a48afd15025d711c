/*
 * Pairs the list of locations found with the query string it answers.
 */
package citysearch

import ru.galtano.mobile.domain.city.model.LocationDomain

data class CitySearchRequestAnswer(
	val answer: List<LocationDomain>,
	val answeredQuery: String
)
