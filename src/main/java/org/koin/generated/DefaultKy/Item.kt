/*
 * Holds one item record whose fields all default to null. With Gson, itemProperty reads the key
 * property, but kotlinx.serialization ignores @SerializedName and uses the key itemProperty.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Item(
	@field:SerializedName("type")
	val type: String? = null,
	@field:SerializedName("load")
	val load: String? = null,
	@field:SerializedName("loadLite")
	val loadLite: String? = null,
	@field:SerializedName("data")
	val data: ItemPropertyData? = null,
	@field:SerializedName("property")
	val itemProperty: ItemProperty? = null
)
