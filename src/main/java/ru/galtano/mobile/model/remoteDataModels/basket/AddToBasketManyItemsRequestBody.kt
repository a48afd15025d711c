package ru.galtano.mobile.model.remoteDataModels.basket

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Batch request that wraps several add-to-basket entries under the "items" key.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class AddToBasketManyItemsRequestBody(
    @JsonNameAnnotation(name = "items")
    val items: List<AddToBasketRequestBody>
)
