/*
 * Holds the display settings for a product badge: on/off flags for the badge and for list and card
 * views, tooltip texts and discount texts.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Unlike the other models here, Badge has no type-name annotation. BadgeJsonAdapter reads and
 * writes these ten keys in this declaration order, and discountPercent is kept as text, not a
 * number.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class Badge(
    @param:JsonNameAnnotation(name = "showBadge")
    val showBadge: Boolean?,

    @param:JsonNameAnnotation(name = "schema")
    val schema: String?,

    @param:JsonNameAnnotation(name = "desktopTooltip")
    val desktopTooltip: String?,

    @param:JsonNameAnnotation(name = "discountPercent")
    val discountPercent: String?,

    @param:JsonNameAnnotation(name = "discountText")
    val discountText: String?,

    @param:JsonNameAnnotation(name = "iconId")
    val iconId: String?,

    @param:JsonNameAnnotation(name = "mobileTooltip")
    val mobileTooltip: String?,

    @param:JsonNameAnnotation(name = "mode")
    val mode: String?,

    @param:JsonNameAnnotation(name = "showInCard")
    val showInCard: Boolean?,

    @param:JsonNameAnnotation(name = "showInList")
    val showInList: Boolean?
)
