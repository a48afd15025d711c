/*
 * Builds a new WidgetEventLogger on each call around an ElkEventTracker resolved from the
 * container, after logging the request under the DI CONTAINER tag.
 */
package org.koin.generated.DefaultKy

class WidgetEventLoggerFactory(
    private val container: DependencyContainer
) : () -> WidgetEventLogger {
    override fun invoke(): WidgetEventLogger {
        val container = container
        LogSupport.logger.i(msg = "Запрошена зависимость с добавлением в контейнер - ${ElkEventTracker::class}", tag = "DI CONTAINER")
        // A thrown exception and a null from getInstance both lead to the injectDependency branch
        // below.
        val result = kotlin.runCatching {
            container.getInstance<ElkEventTracker>()
        }
        val instance = result.getOrNull()
        if (instance != null) {
            return WidgetEventLogger(instance)
        }
        // Not resolvable yet: inject it into the container instead.
        return WidgetEventLogger(container.injectDependency<ElkEventTracker>())
    }
}
