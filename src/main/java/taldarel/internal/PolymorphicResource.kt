/*
 * Internal Moshi qualifier kept at runtime; it has no @Target, so Kotlin's default targets apply.
 */
package taldarel.internal

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Retention(AnnotationRetention.RUNTIME)
internal annotation class PolymorphicResource
