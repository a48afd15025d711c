/*
 * Parameterless Moshi qualifier annotation, field-only, retained for runtime reflection.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class Lid
