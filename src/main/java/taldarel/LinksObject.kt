/*
 * Field-targeted Moshi qualifier without arguments, visible to reflection at runtime.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class LinksObject
