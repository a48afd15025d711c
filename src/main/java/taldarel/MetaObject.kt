package taldarel

import json.JsonQualifier

/**
 * Runtime retention keeps this qualifier readable by reflection on fields.
 */
@JsonQualifier @Target(AnnotationTarget.FIELD) @Retention(AnnotationRetention.RUNTIME)
annotation class MetaObject
