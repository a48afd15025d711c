/*
 * Declares a Moshi JSON qualifier annotation that can only target fields.
 */
package ru.galtano.mobile.model.network.nullsjsonfactory.field

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
annotation class SerializeNullField
