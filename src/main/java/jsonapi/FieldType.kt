package jsonapi

/**
 * Marks a resource field that app.json2.ResourceAdapter sets from the resource object itself:
 * [FieldKind.Attribute] takes the resource id, [FieldKind.Relationship] the related resource(s) of
 * the relationship named like the field.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldType(val kind: FieldKind)

enum class FieldKind { Attribute, Relationship }
