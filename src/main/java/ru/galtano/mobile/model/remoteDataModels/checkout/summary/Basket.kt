package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
/**
 * Quantity is null, not zero, when the key is missing.
 */
class Basket(
    @param:JsonNameAnnotation(name = "quantity")
    val quantity: Int? = null,
)
