package ru.galtano.mobile.domain.filters.model

import com.yandex.mapkit.geometry.Point
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class CityFilterValue(

    val shopId: String,

    /** Доступна ли текущему пользователю данная точка */
    val active: Boolean,

    /** Установлена ли текущая точка как фильтр пользователя */
    val checked: Boolean,
    val address: String,

    /** Url иконки пина точки, если задан */
    val iconPinUrl: String?,
    val lat: String,
    val long: String,
    val pickPointId: String,
    val shopBrand: String
) {
    /**
     * Point takes latitude first, then longitude, so lat must stay the first argument.
     */
    fun toPoint(): Point =
        Point(
            lat.toDouble(),
            long.toDouble()
        )

    internal companion object {

        // JvmStatic lets Java call this on the class without Companion. Only checked changes;
        // every other field is carried over.
        @JvmStatic
        fun copyWithChecked(value: CityFilterValue, checked: Boolean): CityFilterValue =
            value.copy(checked = checked)
    }
}
