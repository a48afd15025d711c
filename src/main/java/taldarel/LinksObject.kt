package taldarel

import json.JsonQualifier

/**
 * Field-only qualifier, retained at runtime so reflection can find it.
 */
@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class LinksObject
