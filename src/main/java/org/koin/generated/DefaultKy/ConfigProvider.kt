package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Registered in DiContainerSetup under the key ConfigRamStorage: each invoke resolves CoroutineScopes
 * and returns a new ConfigRamStorageImpl built from it.
 */
class ConfigProvider(
    val container: DependencyContainer
) : Lambda<ConfigRamStorage>(0), Function0<ConfigRamStorage> {
    override fun invoke(): ConfigRamStorage {
        LogSupport.Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            CoroutineScopes::class,
            "DI CONTAINER",
            null,
            12
        )
        // The container lookup first; on failure the scope's registry is used instead.
        val coroutineScopes = try {
            DependencyContainer.getContainer(container).get<CoroutineScopes>()
        } catch (e: Throwable) {
            ScopeFactory.scopeOf(container, container).get<CoroutineScopes>()
        }
        return ConfigRamStorageImpl(coroutineScopes)
    }
}
