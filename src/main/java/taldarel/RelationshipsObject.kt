/*
 * Runtime-retained Moshi qualifier usable only on fields, with no members.
 */
package taldarel

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class RelationshipsObject
