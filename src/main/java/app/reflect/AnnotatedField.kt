/*
 * Pairs a reflected field with its annotation; getAnnotation casts it, throwing on mismatch.
 */
package app.reflect

import java.lang.reflect.Field

@Suppress("unused")
class AnnotatedField(val field: Field, val annotation: Annotation) {
    fun <T : Annotation> getAnnotation(clazz: Class<out T>): T {
        return clazz.cast(this.annotation)
    }
}
