/*
 * Each call creates a new OkHttpClient.Builder, lets a HttpClientConfig from the container
 * configure it through trustManagerHolder, and then returns that same builder.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

class OkHttpBuilderProvider(
    private val container: DependencyContainer
) : () -> OkHttpClient.Builder {
    override fun invoke(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        return builder.also { file(it) }
    }

    private fun file(builder: OkHttpClient.Builder) {
        val holder = run {
            val container = container
            LogSupport.logger.i(msg = "Запрошена зависимость с добавлением в контейнер - ${HttpClientConfig::class}", tag = "DI CONTAINER")
            // runCatching turns any throwable from getInstance into null, so a failed lookup and a
            // null result both fall through to injectDependency.
            val result = kotlin.runCatching {
                container.getInstance<HttpClientConfig>()
            }
            val instance = result.getOrNull()
            if (instance != null) {
                return@run instance
            }
            // Not resolvable yet: inject it into the container instead.
            return@run container.injectDependency<HttpClientConfig>()
        }
        holder.trustManagerHolder.invoke(builder)
    }
}
