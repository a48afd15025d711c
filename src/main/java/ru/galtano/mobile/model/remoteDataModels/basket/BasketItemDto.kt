/*
 * Holds one basketItem entry: its name, quantity, product id, amounts, weight, gift and selection
 * flags, and an optional nested product. The raw shopBrandSource string, stored in _source, is
 * turned into a Source value when the object is built.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import jsonapi.model.DtoType as TypeLabel
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

@TypeLabel(type = "basketItem")
@GenerateAdapterAnnotation(generateAdapter = true)
class BasketItemDto(
    val id: String? = null,
    
    @JsonNameAnnotation(name = "name")
    val name: String? = null,
    
    @JsonNameAnnotation(name = "quantity")
    val quantity: Int? = null,
    
    @JsonNameAnnotation(name = "productId")
    val productId: Int? = null,
    
    @JsonNameAnnotation(name = "amount")
    val amount: AmountDto? = null,
    
    @JsonNameAnnotation(name = "weight")
    val weight: Int? = null,
    
    @JsonNameAnnotation(name = "isGift")
    val isGift: Boolean? = null,

    @JsonNameAnnotation(name = "shopBrandSource")
    val _source: String? = null,

    @JsonNameAnnotation(name = "isSelected")
    val isSelected: Boolean? = null,
    
    val product: ProductDto? = null
) {
    /**
     * Computed once at construction. An unrecognized string such as "other", or a differently
     * cased "Book24", falls back to UNKNOWN.
     */
    val source: Source = Source.from(_source) ?: Source.UNKNOWN

    enum class Source(val value: String?) {
        BOOK24("book24"),
        GALTANO("galtano"),
        EKSMO("eksmo"),
        LIVELIB("livelib"),
        UNKNOWN(null);

        companion object {
            /**
             * UNKNOWN's value is null, so the map holds a null key and from(null) returns UNKNOWN
             * directly.
             */
            private val map = entries.associateBy(Source::value)
            /**
             * Lookup is an exact, case-sensitive string match; it returns null when nothing
             * matches.
             */
            fun from(value: String?) = map[value]
        }
    }
}
