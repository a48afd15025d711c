/*
 * Builds a polymorphic serializer for an open class hierarchy, subclassing the library's internal
 * abstract polymorphic serializer under suppressed visibility checks; its descriptor pairs a
 * string type name with a contextual value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package serialization

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.serialDescriptor
import kotlin.reflect.KClass as KClassRef
import kotlinx.serialization.internal.AbstractPolymorphicSerializer as AbstractSerializer

internal class PolymorphicSerializer<T : Any>(
    override val baseClass: KClassRef<T>,
    annotations: Array<Annotation>
) : AbstractSerializer<T>() {

    /**
     * The descriptor copies this list only once, on first access, so assignments made after that
     * do not reach it.
     */
    var annotations: List<Annotation> = annotations.toList()

    /**
     * With PUBLICATION, concurrent first reads may each build a descriptor, but every caller gets
     * the first one stored.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", serialDescriptor<String>())
            // For a base class Shape this is named "kotlinx.serialization.Polymorphic<Shape>"; a
            // class without a simple name yields "<null>".
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
            this.annotations = this@PolymorphicSerializer.annotations
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
