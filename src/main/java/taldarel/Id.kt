/*
 * Moshi JSON qualifier for fields only, kept at runtime, no parameters.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class Id
