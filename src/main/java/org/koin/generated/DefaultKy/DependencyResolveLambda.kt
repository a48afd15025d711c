/*
 * Supplies a UiRamStorageHolder7 on demand. Each invoke logs the request under the DI CONTAINER
 * tag, then wraps whatever getDependencyResolver returns for the held container, giving it a scope
 * factory built from that same container.
 */
package org.koin.generated.DefaultKy

class DependencyResolveLambda(private val dependencyResolveLambda: DependencyContainer) :
    Function0<UiRamStorageHolder7> {
    override fun invoke(): UiRamStorageHolder7 {
        LogSupport.logger.i(
            "Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class,
            tag = "DI CONTAINER"
        )
        return UiRamStorageHolder7(
            uiRamStorage = getDependencyResolver(dependencyResolveLambda) {
                ScopeFactory.createScope(
                    dependencyResolveLambda,
                    dependencyResolveLambda
                )
            }
        )
    }
}
