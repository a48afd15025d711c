package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
/**
 * A single nullable number that defaults to null when the key is absent.
 */
class Discount (
    @param:JsonNameAnnotation(name = "forDeliveryWhenPayingOnline")
    val forDeliveryWhenPayingOnline: Double? = null,
)
