/*
 * Field-only Moshi qualifier that carries a name string, readable at runtime.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class ToMany(val name: String)
