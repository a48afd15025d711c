@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.error

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KClassImpl

object DeclaredMemberCollector {
    /**
     * Collects the functions declared as non-static members of [kClass], leaving out
     * extension functions and members that are not functions, such as properties.
     */
    fun declaredMemberFunctions(kClass: KClass<*>): ArrayList<KFunction<*>> {
        // Relies on the kotlin-reflect implementation class; any other KClass implementation
        // throws ClassCastException here.
        val declared = (kClass as KClassImpl<*>).data.value.declaredNonStaticMembers
        val result = ArrayList<KFunction<*>>()
        for (member in declared) {
            val kCallableImpl = member as KCallableImpl<*>
            // Extension functions declared inside the class are skipped.
            if (kCallableImpl.descriptor.getExtensionReceiverParameter() != null) {
                continue
            }
            // Properties are callables too, but only functions are kept.
            if (kCallableImpl is KFunction<*>) {
                result.add(kCallableImpl)
            }
        }
        return result
    }
}
