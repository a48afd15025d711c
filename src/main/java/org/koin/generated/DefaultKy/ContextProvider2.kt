/*
 * Supplies an Android Context on each call. It first looks in a container's stored instances,
 * takes the first one that is a Context, and otherwise calls the factory registered for Context
 * and stores what it returns. If any step of that throws, it repeats the same lookup in a scope
 * built from the same container.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.jvm.functions.Function0

object ContextProvider2 : Function0<Context> {

    /**
     * Получает Context из DI-контейнера или резолвит его при необходимости.
     *
     * @return Android [Context]
     * @throws DependencyNotFoundException если зависимость не найдена
     */
    override fun invoke(): Context {
        val container = ContainerFactory.create()
        LogSupport.log("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)
        // Any failure in the first lookup, such as a missing factory or a result that is not a
        // Context, goes to onFailure. Its return leaves invoke with the scope result, so
        // getOrThrow is reached only on success.
        return runCatching {
            getContainer(container).run {
                (instancesOf(this).find { it is Context }
                    ?: run {
                        val instance = factoriesOf(this)[Context::class]?.invoke() ?: throw DependencyNotFoundException(
                            describeMissing(Context::class.simpleName)
                        )
                        // The new instance is added to the instance list, so a later find on that
                        // list returns it without calling the factory again.
                        instance.also { instancesOf(this).add(it) }
                    }) as? Context
                    ?: throw DependencyNotFoundException(describeMissing(Context::class.simpleName))
            }
        }.onFailure {
            // The fallback builds its error text with ClassNames.simpleNameOf, not
            // describeMissing. If it throws too, that exception leaves invoke and the first
            // failure is dropped.
            return ScopeFactory.createScope(container, container).run {
                (instancesOf(this).find { it is Context }
                    ?: run {
                        val instance = factoriesOf(this)[Context::class]?.invoke()
                            ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(Context::class.java))
                        instance.also { instancesOf(this).add(it) }
                    }) as? Context
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(Context::class.java))
            }

        }.getOrThrow()
    }
}
