/*
 * Models the payment part of a pickup checkout request: an optional certificate holding a required
 * pay flag and an optional code, with both nullable fields tagged with SerializeNullField.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@GenerateAdapterAnnotation(generateAdapter = true)
class Payment(@SerializeNullField @JsonNameAnnotation(name = "certificate")  val certificate : Certificate?) {

    @GenerateAdapterAnnotation(generateAdapter = true)
    class Certificate (@JsonNameAnnotation(name = "pay") val pay : Boolean, @SerializeNullField @JsonNameAnnotation(name = "code") val code : String?)

}
