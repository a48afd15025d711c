/*
 * Reflection helpers that find annotated fields on an object and read or write them, plus small
 * Moshi utilities. findAnnotatedFields looks at Kotlin properties when the class carries
 * @Metadata, and at declared Java fields otherwise. findSingleAnnotatedField narrows that result
 * to at most one match. The Field objects it returns are meant for getFieldValue and
 * setFieldValue, which turn off access checks before each access.
 */
package app.reflect

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.Field
import java.lang.reflect.Type
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.javaField

fun findSingleAnnotatedField(
    obj: Any,
    annotation: Class<out Annotation>,
): AnnotatedField? {
    val annotatedFields = findAnnotatedFields(obj, annotation)
    // More than one match throws IllegalStateException listing every matching name; zero matches
    // yields null below.
    check(annotatedFields.size <= 1) {
        "Expected single field or property annotated with @${annotation.simpleName} but found " +
            "${annotatedFields.size} annotated fields or properties for class ${obj.javaClass.simpleName}." +
            "\nAnnotated targets found:" +
            annotatedFields.joinToString(prefix = "\n -> ", separator = "\n -> ") { it.field.name }
    }
    return annotatedFields.firstOrNull()
}

fun findAnnotatedFields(
    obj: Any,
    annotation: Class<out Annotation>,
): List<AnnotatedField> {
    // Kotlin classes carry @Metadata; their annotations sit on properties rather than on fields
    val isKotlin = obj.javaClass.isAnnotationPresent(Metadata::class.java)
    if (isKotlin) {
        val oClass = obj.javaClass.kotlin
        return buildList {
            // Only properties declared on this class are scanned, not inherited ones, and only the
            // first matching annotation per property is kept.
            oClass.declaredMemberProperties.forEach { member ->
                val memberAnnotation = member.annotations.firstOrNull { it.annotationClass.java == annotation }
                if (memberAnnotation != null) {
                    val field = member.javaField
                    // Properties without a backing field, such as computed getters, are skipped.
                    if (field != null) {
                        add(AnnotatedField(field, memberAnnotation))
                    }
                }
            }
        }
    }

    // Only fields declared directly on the class are checked, so superclass fields are ignored.
    return buildList {
        obj.javaClass.declaredFields
            .filter { it.isAnnotationPresent(annotation) }
            .map { AnnotatedField(it, it.getAnnotation(annotation)) }
            .let { addAll(it) }
    }
}

fun getFieldValue(
    field: Field,
    target: Any,
): Any? {
    // Access checks are turned off on this Field instance so that private fields can be read.
    field.isAccessible = true
    return field.get(target)
}

fun getRawClass(type: Type): Class<*> = Types.getRawType(type)

inline fun <T> JsonReader.usePeekedJson(crossinline block: (JsonReader) -> T): T {
    // peekJson gives a reader over the same upcoming tokens without consuming them, so the outer
    // reader can still read the value afterwards.
    val jsonTokenReader = this.peekJson()
    // Unknown names are tolerated in the peeked copy, whatever the outer reader's setting.
    jsonTokenReader.setFailOnUnknown(false)
    return jsonTokenReader.use { block(it) }
}

fun setFieldValue(
    field: Field,
    target: Any,
    value: Any?,
) {
    try {
        field.isAccessible = true
        field.set(target, value)
    } catch (e: IllegalArgumentException) {
        // Rethrows a type mismatch with the class, field and value type names; a null value prints
        // as null.
        throw IllegalArgumentException(
            "Cannot set field [${target.javaClass.simpleName}.${field.name}] of type [${field.type.simpleName}] to value of type [${value?.javaClass?.name ?: null}].",
            e,
        )
    }
}
