/*
 * Gives a callable reference to MemberDeserializer.loadFunction as a two-argument function,
 * identified by its name and JVM signature.
 */
package app.reflect3

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionReference : FunctionReferenceImpl(
    2,
    MemberDeserializer::class.java,
    "loadFunction",
    "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
    0
), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {

    /**
     * Forwards straight to loadFunction on the given deserializer.
     */
    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): SimpleFunctionDescriptor =
        p0.loadFunction(p1)
}
