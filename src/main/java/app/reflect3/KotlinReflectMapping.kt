/*
 * Thin wrappers over kotlin-reflect's JVM bridges that return the Java field, method or type
 * behind a Kotlin property, function or type; the field and method results may be null.
 */
package app.reflect3

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

fun KProperty<*>.toJavaField(): Field? {
    return javaField
}

fun KFunction<*>.toJavaMethod(): Method? {
    return javaMethod
}

fun KType.toJavaType(): Type {
    return javaType
}
