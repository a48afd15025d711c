/*
 * Address search settings with a default limit of 20 and default key names.
 */
package app.search3

class AddressSearchParams(
    val limit: Int = 20,
    val query: String,
    val selectedCityId: String,
    val streetKey: String? = "street",
    val houseKey: String? = "house"

)
