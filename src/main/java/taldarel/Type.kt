/*
 * Moshi qualifier restricted to fields, no parameters, retained for runtime use.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class Type
