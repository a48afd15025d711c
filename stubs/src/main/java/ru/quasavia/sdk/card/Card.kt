// Stand-in for the card-payment SDK's card checks and cryptogram: the SDK's own code and the gateway's key are not here.
package ru.quasavia.sdk.card

import android.util.Base64

/**
 * Checks on the card fields of the new card form, and the cryptogram the pay request carries.
 * The gateway's own encryption (its public key) is not in the tree: [cardCryptogram] is a stand-in
 * that packs the fields in Base64, which the backend stand-in accepts.
 */
object Card {
    /** 16 to 19 digits with a valid Luhn check sum. */
    fun isValidNumber(number: String): Boolean {
        val digits = number.filter { it.isDigit() }
        if (digits.length !in 16..19) return false
        val sum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    /** MMYY with a month 01..12. */
    fun isValidExpDate(expDate: String): Boolean {
        val digits = expDate.filter { it.isDigit() }
        return digits.length == 4 && digits.take(2).toInt() in 1..12
    }

    fun isValidCvv(cvv: String): Boolean = cvv.filter { it.isDigit() }.length == 3

    /** The payment system by the number's first digits. */
    fun getType(number: String): CardType {
        val digits = number.filter { it.isDigit() }
        val first4 = digits.take(4).toIntOrNull() ?: return CardType.UNKNOWN
        return when {
            digits.startsWith("4") -> CardType.VISA
            first4 in 2200..2204 -> CardType.MIR
            first4 in 2221..2720 || digits.take(2).toInt() in 51..55 -> CardType.MASTER_CARD
            digits.startsWith("50") || digits.take(2).toInt() in 56..69 -> CardType.MAESTRO
            else -> CardType.UNKNOWN
        }
    }

    /** Stand-in for the gateway's cryptogram (see the class comment). */
    fun cardCryptogram(number: String, expDate: String, cvv: String): String =
        Base64.encodeToString(
            listOf(number, expDate, cvv).joinToString("@") { it.filter { c -> c.isDigit() } }.toByteArray(),
            Base64.NO_WRAP
        )
}
