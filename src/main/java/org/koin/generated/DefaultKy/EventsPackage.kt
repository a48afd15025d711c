package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Пакет событий: метаданные, профиль и список событий.
 */
@Serializable
@SerialName("ru.sber.platform.clickstream.clickstreamlite.internal.models.EventsPackage")
data class EventsPackage(
    val meta: EventsMeta,
    val profile: EventsProfile,
    val data: List<ClickstreamEvent>,
)
