package ru.galtano.mobile.model.remoteDataModels.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import domain.CityEvent
import jsonapi.JsonApiType

@JsonApiType(type = "subscription")
@JsonClass(generateAdapter = true)
data class RemoteNotificationSettingDTO(
    @Json(name = "id")
    val id: String?,
    val jsonApiType: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "isSubscribed")
    val isSubscribed: Boolean
) {
    fun toDomain(): CityEvent {
        // The id must match a Kind constant name exactly, case included; a null or unknown id maps
        // to Kind.none.
        val kind = CityEvent.Kind.values().firstOrNull { it.name == id } ?: CityEvent.Kind.none
        return CityEvent(kind, kind.value, isSubscribed)

    }
}
