/*
 * Holds a user's profile fields, marked for Moshi adapter generation, and turns them into a
 * ReceiverInfo contact. toContact needs a non-empty first name, last name, email and phone. It
 * builds the full name with the last name first, and takes the phone from normalizedPhone rather
 * than the raw field.
 */
package ru.galtano.mobile.domain.user.model

import app.core2.MoscowDate
import recipient.ReceiverInfo
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class UserInfoDomain(
    val id: String?,
    val phone: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthAt: MoscowDate?,
    val loyaltyInfoDomain: LoyaltyInfoDomain? = null,
    val registeredAt: MoscowDate? = null,
    val isCheckoutBlocked: Boolean = false
) {
    fun toContact(): ReceiverInfo? {
        // If any of the four required fields is null or empty, the whole contact is null.
        val firstName = firstName?.takeIf { it.isNotEmpty() } ?: return null
        val lastName = lastName?.takeIf { it.isNotEmpty() } ?: return null
        val email = email?.takeIf { it.isNotEmpty() } ?: return null
        val phone = phone?.takeIf { it.isNotEmpty() } ?: return null

        // For lastName "B", firstName "A" and middleName "C" this gives "B A C". A null or empty
        // middleName gives "B A".
        val fio = middleName?.takeIf { it.isNotEmpty() }?.let {  "$lastName $firstName $it" }
            ?: "$lastName $firstName"

        return ReceiverInfo(
            fullName = fio,
            phone = normalizedPhone(),
            email = email
        )
    }

    // Digits of the phone only, without a leading "7".
    fun normalizedPhone(): String {
        // A null phone gives "". Otherwise "+7 (912) 34-5" becomes "912345". removePrefix drops a
        // single leading 7 only.
        return (phone ?: return "").trim()
            .filter { it.isDigit() }
            .removePrefix("7")
    }

    companion object {
        /**
         * isCheckoutBlocked keeps its default of false.
         */
        val EMPTY = UserInfoDomain(null, null, null, null, null, null, null)
    }
}
