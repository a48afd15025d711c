package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Wrapper around a "data" key. If the key is absent, data stays null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class UserInfoDtoJsonApiWannabe(
    @JsonNameAnnotation(name = "data") val data: UserInfoDto? = null
)
