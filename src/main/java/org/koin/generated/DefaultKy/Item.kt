package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any missing key leaves its field null.
 */
@Serializable
data class Item(
	@field:La.c_2("type")
	val type: String? = null,
	@field:La.c_2("load")
	val load: String? = null,
	@field:La.c_2("loadLite")
	val loadLite: String? = null,
	@field:La.c_2("data")
	val data: ItemPropertyData? = null,
	@field:La.c_2("property")
	val itemProperty: ItemProperty? = null
)
