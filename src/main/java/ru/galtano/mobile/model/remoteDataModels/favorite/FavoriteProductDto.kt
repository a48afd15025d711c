/*
 * Models a remote item of type "wishlistItem" whose id and nested ProductDto may each be absent
 * and then default to null.
 */
package ru.galtano.mobile.model.remoteDataModels.favorite

import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ItemType
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

@JsonClass(generateAdapter = true)
@ItemType(type = "wishlistItem")
class FavoriteProductDto( val id: String? = null, val product: ProductDto? = null)
