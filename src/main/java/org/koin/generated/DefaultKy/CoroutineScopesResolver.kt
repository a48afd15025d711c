/*
 * A singleton Function0 that builds a new container on every call and logs the request. It returns
 * CoroutineScopes from the container, or from the container's scope if the container lookup
 * throws.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0

object CoroutineScopesResolver : Function0<CoroutineScopes> {
    override fun invoke(): CoroutineScopes {
        val container = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)

        val clazz = CoroutineScopes::class

        // Falls back to the scope when the container cannot provide the instance.
        return runCatching {
            container.getContainer().getOrResolve(clazz)
        }.getOrElse {
            container.getScope().getScopeInstance<CoroutineScopes>(clazz)
        }
    }
}
