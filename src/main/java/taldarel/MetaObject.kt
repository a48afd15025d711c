/*
 * Moshi qualifier with no arguments, applicable to fields, kept at runtime.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class MetaObject
