package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Кастомизовалка отдельной плашки
 * @param offersUrl - url данных для отдельной плашки
 * @param autoScroll - позволение на авто скрол
 * @param showTime - время отображения
 */
@Serializable
data class ItemProperty(
    val offersUrl: String? = null,
    val autoScroll: Boolean? = null,
    val showTime: Float? = null,
)
