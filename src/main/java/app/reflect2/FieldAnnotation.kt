package app.reflect2

import java.lang.reflect.Field

/**
 * A field found by GeneralUtils.findAnnotatedFields and the annotation it was matched by.
 */
class FieldAnnotation(@JvmField val field: Field, @JvmField val annotation: Annotation)
