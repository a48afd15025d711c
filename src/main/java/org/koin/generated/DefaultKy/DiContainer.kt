package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

class DiContainer {
    val factories = mutableMapOf<KClass<*>, () -> Any>()
    val instances = mutableSetOf<Any>()

    /**
     * This always calls the factory and never reads or fills instances. An unregistered class
     * throws DependencyNotFoundException.
     */
    fun <T : Any> resolve(clazz: KClass<T>): T {
        return (factories[clazz]?.invoke()
            ?: throw DependencyNotFoundException(buildMissingMessage(clazz.simpleName))) as T
    }

    companion object {
        fun buildMissingMessage(serviceName: String?): String {
            return "В начале нужно зарегистрировать такой сервис - $serviceName, перед тем как его вызвать"
        }

        fun describeMissing(serviceName: String?): String = buildMissingMessage(serviceName)
    }
}
