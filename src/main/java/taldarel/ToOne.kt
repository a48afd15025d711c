/*
 * Moshi qualifier for fields holding one name string, retained at runtime.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class ToOne(val name: String)
