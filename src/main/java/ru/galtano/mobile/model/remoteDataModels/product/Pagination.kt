package ru.galtano.mobile.model.remoteDataModels.product

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class Pagination(
    @JsonNameAnnotation(name = "total")
    val total: Int? = null,
)
