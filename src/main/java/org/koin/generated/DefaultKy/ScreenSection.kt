package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * One section of a root screen response (RootELKResponse.sections; its serializer calls it
 * SectionsItem): its type and load, like [Item], and the widgets it holds.
 */
@Serializable
data class ScreenSection(
    val type: String? = null,
    val load: String? = null,
    val widgets: List<Item>? = null,
)
