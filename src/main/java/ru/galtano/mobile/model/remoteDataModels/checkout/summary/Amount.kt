/*
 * Holds the checkout summary's money figures as ten nullable strings, kept exactly as received.
 * AmountJsonAdapter fills and writes them, and no arithmetic is done on them here.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
/**
 * Every parameter defaults to null, so a JSON object that omits any key still builds. Those
 * defaults also make Kotlin emit the constructor that takes a mask, which AmountJsonAdapter looks
 * up by reflection.
 */
class Amount(
    @param:JsonNameAnnotation(name = "basketTotal")
    val basketTotal: String? = null,
    @param:JsonNameAnnotation(name = "basketDiscounted")
    val basketDiscounted: String? = null,
    @param:JsonNameAnnotation(name = "basketDiscountAmount")
    val basketDiscountAmount: String? = null,
    @param:JsonNameAnnotation(name = "basketDiscountPercent")
    val basketDiscountPercent: String? = null,
    @param:JsonNameAnnotation(name = "delivery")
    val delivery: String? = null,
    @param:JsonNameAnnotation(name = "paid")
    val paid: String? = null,
    @param:JsonNameAnnotation(name = "bonusPaid")
    val bonusPaid: String? = null,
    @param:JsonNameAnnotation(name = "certificatePaid")
    val certificatePaid: String? = null,
    @param:JsonNameAnnotation(name = "leftToPay")
    val leftToPay: String? = null,
    @param:JsonNameAnnotation(name = "earnedBonus")
    val earnedBonus: String? = null
)
