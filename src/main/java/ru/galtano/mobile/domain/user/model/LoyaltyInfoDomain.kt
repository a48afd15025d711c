/*
 * Holds a user's loyalty card state: balance, held points and cashback percent, plus the next
 * points expiration and the turnover. The last two default to null, so JSON may omit them.
 */
package ru.galtano.mobile.domain.user.model

import app.core2.MoscowDate
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation

/**
 * Программа лояльности (также учикт бонусных баллов).
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class LoyaltyInfoDomain(

    /** Номер карты скидки */
    val discountCardName: String,

    /** Баланс */
    val balance: Int,

    /** На холде */
    val hold: Int,

    /** % кэшбека */
    val percentCashback: Int,

    /** Ближайшее предстоящее сгорание баллов */
    val closestUpcomingExpiration: ClosestUpcomingExpiration? = null,

    val turnover: Long? = null
) {
    /**
     * Yields 0 both when no expiration is known and when its amount is null, so callers never
     * handle null.
     */
    internal val expirationAmount: Int
        get() = closestUpcomingExpiration?.amount ?: 0

    @GenerateAdapterAnnotation(generateAdapter = true)
    class ClosestUpcomingExpiration(

        /** Количество сгорающих баллов */
        val amount: Int?,

        /** Дата аннигиляции */
        val date: MoscowDate?
    )

    companion object {
        private val NOT_APPLICABLE = -1

        /**
         * Placeholder value that marks balance and percentCashback as not applicable with -1,
         * while hold is 0.
         */
        val EMPTY = LoyaltyInfoDomain(
            discountCardName = "",
            balance = NOT_APPLICABLE,
            hold = 0,
            percentCashback = NOT_APPLICABLE
        )
    }
}
