/*
 * Builds an ElkController by resolving its nineteen constructor dependencies, one at a time, from
 * a dependency container, then passing them to the constructor by position. Each lookup first
 * checks a scope's instancesOf list for an object of the required type. Failing that, it runs the
 * type's entry in factoriesOf and appends the result to instancesOf. The class is itself a
 * no-argument function returning ElkController, the same shape as the factory values the lookups
 * cast to and invoke. Resolution runs strictly in order from index 0 to 18, so instances cached by
 * earlier steps are visible to later type checks in the same scope.
 */
package org.koin.generated.DefaultKy

// Each dependency is looked up in the container's scope first; if that fails, it is looked up again in a newly created scope.
internal class ElkControllerFactory(val container: DependencyContainer) : () -> ElkController {
    /**
     * Each call returns a new ElkController, but its dependencies can be shared with earlier
     * calls. A type already cached in instancesOf is returned without running its factory again.
     * If a dependency cannot be resolved in either scope, the exception from the fallback attempt
     * leaves this method and no controller is built. The dependencies resolved before it stay
     * cached in whatever scope they were added to.
     */
    override fun invoke(): ElkController {
        // The log call runs before the lookup, so it appears once per dependency on every
        // invocation. This is true whether the value comes from the cache, from a factory or from
        // the fallback scope, and the entry gives no sign of which path was taken.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ResolvedDependency::class, "DI CONTAINER")
        // runCatching traps every Throwable, not only DependencyNotFoundException. An exception
        // thrown from inside a factory, or by getContainer itself, therefore also sends this
        // dependency to the fallback scope, where its factory may run a second time.
        val resolvedDependency0 = runCatching {
        // The scope is fetched again in each of the nineteen blocks rather than once for the
        // method. Each lookup therefore sees whatever instancesOf holds at that moment, including
        // instances appended by the blocks above it.
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ResolvedDependency } ?: run {
        (scope.factoriesOf[ResolvedDependency::class] as (() -> ResolvedDependency?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ResolvedDependency::class.java.simpleName))
        }) as? ResolvedDependency ?: throw DependencyNotFoundException(DiContainer.describeMissing(ResolvedDependency::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ResolvedDependency } ?: run {
        (scope.factoriesOf[ResolvedDependency::class] as (() -> ResolvedDependency?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ResolvedDependency::class.java))
        }) as? ResolvedDependency ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ResolvedDependency::class.java))
        }
        
        // ElkSendCoordinator at index 1 follows the same two-attempt pattern as index 0. The
        // blocks differ only in the type they test with is, use as the factoriesOf key and cast
        // to, so a change to the pattern has to be made in all nineteen copies.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkSendCoordinator::class, "DI CONTAINER")
        // In getOrElse the exception from the first attempt is discarded, along with its
        // describeMissing message. Only the fallback's own exception can reach the caller.
        val elkSendCoordinator1 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ElkSendCoordinator } ?: run {
        (scope.factoriesOf[ElkSendCoordinator::class] as (() -> ElkSendCoordinator?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkSendCoordinator::class.java.simpleName))
        }) as? ElkSendCoordinator ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkSendCoordinator::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ElkSendCoordinator } ?: run {
        (scope.factoriesOf[ElkSendCoordinator::class] as (() -> ElkSendCoordinator?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkSendCoordinator::class.java))
        }) as? ElkSendCoordinator ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkSendCoordinator::class.java))
        }
        
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkDataProcessor::class, "DI CONTAINER")
        // firstOrNull scans instancesOf in insertion order and stops at the first match. For
        // example, if the list already holds two objects that are both ElkDataProcessor instances,
        // the one added first is returned and the factory is not consulted.
        val elkDataProcessor2 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ElkDataProcessor } ?: run {
        (scope.factoriesOf[ElkDataProcessor::class] as (() -> ElkDataProcessor?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkDataProcessor::class.java.simpleName))
        }) as? ElkDataProcessor ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkDataProcessor::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ElkDataProcessor } ?: run {
        (scope.factoriesOf[ElkDataProcessor::class] as (() -> ElkDataProcessor?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkDataProcessor::class.java))
        }) as? ElkDataProcessor ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkDataProcessor::class.java))
        }
        
        // SetELKUserIDUseCase goes into setELKUserIDUseCase3, argument index 3.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", SetELKUserIDUseCase::class, "DI CONTAINER")
        // A factory that returns null is treated the same as a missing factory. The safe-call
        // chain skips the also block that caches the value, and the elvis throws. As a result,
        // null is never stored in instancesOf or passed to the constructor.
        val setELKUserIDUseCase3 = runCatching {
        // A KClass with no entry in factoriesOf gives null, the safe call skips invoke, and the
        // elvis throws. The cast is to a nullable function type, which is what lets that null pass
        // through without raising a cast exception of its own.
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is SetELKUserIDUseCase } ?: run {
        (scope.factoriesOf[SetELKUserIDUseCase::class] as (() -> SetELKUserIDUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(SetELKUserIDUseCase::class.java.simpleName))
        }) as? SetELKUserIDUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(SetELKUserIDUseCase::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is SetELKUserIDUseCase } ?: run {
        (scope.factoriesOf[SetELKUserIDUseCase::class] as (() -> SetELKUserIDUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SetELKUserIDUseCase::class.java))
        }) as? SetELKUserIDUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SetELKUserIDUseCase::class.java))
        }
        
        // For StorageHolder at index 4, the outer as? cast applies to whichever value the lookup
        // produced. A value that is not a StorageHolder becomes the same not-found exception
        // rather than a ClassCastException.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", StorageHolder::class, "DI CONTAINER")
        // Trace for two calls, assuming getContainer returns the same scope both times. On the
        // first call instancesOf has no StorageHolder, so the factory runs and its result is
        // appended. On the second call firstOrNull finds that object and returns it, so both
        // controllers get the same StorageHolder.
        val storageHolder4 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is StorageHolder } ?: run {
        (scope.factoriesOf[StorageHolder::class] as (() -> StorageHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(StorageHolder::class.java.simpleName))
        }) as? StorageHolder ?: throw DependencyNotFoundException(DiContainer.describeMissing(StorageHolder::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is StorageHolder } ?: run {
        (scope.factoriesOf[StorageHolder::class] as (() -> StorageHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(StorageHolder::class.java))
        }) as? StorageHolder ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(StorageHolder::class.java))
        }
        
        // uiRamStorageHolder5 holds the plain UiRamStorageHolder type at index 5. The class
        // SetCustomFontUseCase is resolved later, at index 8, as setCustomFontUseCase8. If any class
        // resolved earlier is a subtype of UiRamStorageHolder, an instance of it already in
        // instancesOf satisfies this lookup.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder::class, "DI CONTAINER")
        // Trace of the fallback path: suppose the getContainer scope has neither a
        // UiRamStorageHolder instance nor a factory for it. The first attempt throws, createScope
        // is called, and the same search runs in the new scope. A factory found there has its
        // result cached in that scope's instancesOf, not in the first scope's.
        val uiRamStorageHolder5 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder } ?: run {
        (scope.factoriesOf[UiRamStorageHolder::class] as (() -> UiRamStorageHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder::class.java.simpleName))
        }) as? UiRamStorageHolder ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder } ?: run {
        (scope.factoriesOf[UiRamStorageHolder::class] as (() -> UiRamStorageHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder::class.java))
        }) as? UiRamStorageHolder ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder::class.java))
        }
        
        // Index 6 holds SetUiModeColorUseCase.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", SetUiModeColorUseCase::class, "DI CONTAINER")
        // The fallback passes container and this.container to createScope, which are the same
        // property, so it receives the one container twice. createScope is called again for each
        // dependency whose first attempt fails, up to nineteen times per invocation. Whether those
        // calls return the same scope depends on ScopeFactory.
        val setUiModeColorUseCase6 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is SetUiModeColorUseCase } ?: run {
        (scope.factoriesOf[SetUiModeColorUseCase::class] as (() -> SetUiModeColorUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(SetUiModeColorUseCase::class.java.simpleName))
        }) as? SetUiModeColorUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(SetUiModeColorUseCase::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is SetUiModeColorUseCase } ?: run {
        (scope.factoriesOf[SetUiModeColorUseCase::class] as (() -> SetUiModeColorUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SetUiModeColorUseCase::class.java))
        }) as? SetUiModeColorUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SetUiModeColorUseCase::class.java))
        }
        
        // elkEventHolder7 is argument index 7, between SetUiModeColorUseCase at 6 and
        // SetCustomFontUseCase at 8.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkEventHolder::class, "DI CONTAINER")
        // The two attempts build their not-found messages differently. The first passes a
        // simpleName string to DiContainer.describeMissing; the fallback passes the Class to
        // ClassNames.simpleNameOf. Because the first exception is swallowed, a caller only ever
        // sees the fallback form of the message, here for ElkEventHolder.
        val elkEventHolder7 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ElkEventHolder } ?: run {
        (scope.factoriesOf[ElkEventHolder::class] as (() -> ElkEventHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkEventHolder::class.java.simpleName))
        }) as? ElkEventHolder ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkEventHolder::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ElkEventHolder } ?: run {
        (scope.factoriesOf[ElkEventHolder::class] as (() -> ElkEventHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkEventHolder::class.java))
        }) as? ElkEventHolder ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkEventHolder::class.java))
        }
        
        // SetCustomFontUseCase goes to index 8 as setCustomFontUseCase8.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", SetCustomFontUseCase::class, "DI CONTAINER")
        // A failure at this point is not rolled back. The eight instances resolved at indices 0 to
        // 7 remain in instancesOf, so a retried invoke reuses them and runs factories only for the
        // lookups that had not yet succeeded.
        val setCustomFontUseCase8 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is SetCustomFontUseCase } ?: run {
        (scope.factoriesOf[SetCustomFontUseCase::class] as (() -> SetCustomFontUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(SetCustomFontUseCase::class.java.simpleName))
        }) as? SetCustomFontUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(SetCustomFontUseCase::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is SetCustomFontUseCase } ?: run {
        (scope.factoriesOf[SetCustomFontUseCase::class] as (() -> SetCustomFontUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SetCustomFontUseCase::class.java))
        }) as? SetCustomFontUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SetCustomFontUseCase::class.java))
        }
        
        // HandleNotValidDataUseCase goes to index 9 as handleNotValidDataUseCase9.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", HandleNotValidDataUseCase::class, "DI CONTAINER")
        // If a factory throws during the first attempt, this code adds nothing to instancesOf,
        // because add runs only on a returned non-null value. The fallback search therefore sees
        // no entry left over from that failed call.
        val handleNotValidDataUseCase9 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is HandleNotValidDataUseCase } ?: run {
        (scope.factoriesOf[HandleNotValidDataUseCase::class] as (() -> HandleNotValidDataUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(HandleNotValidDataUseCase::class.java.simpleName))
        }) as? HandleNotValidDataUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(HandleNotValidDataUseCase::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is HandleNotValidDataUseCase } ?: run {
        (scope.factoriesOf[HandleNotValidDataUseCase::class] as (() -> HandleNotValidDataUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(HandleNotValidDataUseCase::class.java))
        }) as? HandleNotValidDataUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(HandleNotValidDataUseCase::class.java))
        }
        
        // The log call receives the KClass itself, so the entry names the class rather than the
        // variable eLKDataHandler10. The index appears only in the variable name and in its
        // position in the constructor call.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ELKDataHandler::class, "DI CONTAINER")
        val eLKDataHandler10 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ELKDataHandler } ?: run {
        (scope.factoriesOf[ELKDataHandler::class] as (() -> ELKDataHandler?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ELKDataHandler::class.java.simpleName))
        }) as? ELKDataHandler ?: throw DependencyNotFoundException(DiContainer.describeMissing(ELKDataHandler::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ELKDataHandler } ?: run {
        (scope.factoriesOf[ELKDataHandler::class] as (() -> ELKDataHandler?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ELKDataHandler::class.java))
        }) as? ELKDataHandler ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ELKDataHandler::class.java))
        }
        
        // The as? cast gives elkTreeReloader11 the static type ElkTreeReloader. Passing it in the
        // wrong constructor slot therefore fails to compile, unless that slot's parameter type
        // also accepts an ElkTreeReloader.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkTreeReloader::class, "DI CONTAINER")
        val elkTreeReloader11 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ElkTreeReloader } ?: run {
        (scope.factoriesOf[ElkTreeReloader::class] as (() -> ElkTreeReloader?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkTreeReloader::class.java.simpleName))
        }) as? ElkTreeReloader ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkTreeReloader::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ElkTreeReloader } ?: run {
        (scope.factoriesOf[ElkTreeReloader::class] as (() -> ElkTreeReloader?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkTreeReloader::class.java))
        }) as? ElkTreeReloader ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ElkTreeReloader::class.java))
        }
        
        // StorageScopeHolder is a separate key from SetELKUserIDUseCase at index 3. An instance of one
        // class satisfies the other's lookup only if it is a subtype of it.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", StorageScopeHolder::class, "DI CONTAINER")
        // No block checks that its result differs from objects resolved earlier. If one cached
        // object passes both an earlier type test and this one, the constructor receives that same
        // object in both slots.
        val storageScopeHolder12 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is StorageScopeHolder } ?: run {
        (scope.factoriesOf[StorageScopeHolder::class] as (() -> StorageScopeHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(StorageScopeHolder::class.java.simpleName))
        }) as? StorageScopeHolder ?: throw DependencyNotFoundException(DiContainer.describeMissing(StorageScopeHolder::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is StorageScopeHolder } ?: run {
        (scope.factoriesOf[StorageScopeHolder::class] as (() -> StorageScopeHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(StorageScopeHolder::class.java))
        }) as? StorageScopeHolder ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(StorageScopeHolder::class.java))
        }
        
        // CollectAllRootsUseCase goes to index 13 as collectAllRootsUseCase13.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", CollectAllRootsUseCase::class, "DI CONTAINER")
        // collectAllRootsUseCase13 gets the value of the whole runCatching and getOrElse chain.
        // getOrElse returns the first attempt's value unchanged on success and runs the fallback
        // lambda only when the first attempt failed.
        val collectAllRootsUseCase13 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is CollectAllRootsUseCase } ?: run {
        (scope.factoriesOf[CollectAllRootsUseCase::class] as (() -> CollectAllRootsUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(CollectAllRootsUseCase::class.java.simpleName))
        }) as? CollectAllRootsUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(CollectAllRootsUseCase::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is CollectAllRootsUseCase } ?: run {
        (scope.factoriesOf[CollectAllRootsUseCase::class] as (() -> CollectAllRootsUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CollectAllRootsUseCase::class.java))
        }) as? CollectAllRootsUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CollectAllRootsUseCase::class.java))
        }
        
        // WidgetEventLogger at index 14 is resolved through the container like the rest. The
        // LogSupport.Logger calls in this method are separate from it and never use the resolved
        // instance.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", WidgetEventLogger::class, "DI CONTAINER")
        // Each block declares its own scope variable inside its lambda. The scope from one block
        // is therefore not visible to the next and cannot be reused across blocks by mistake.
        val widgetEventLogger14 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is WidgetEventLogger } ?: run {
        (scope.factoriesOf[WidgetEventLogger::class] as (() -> WidgetEventLogger?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(WidgetEventLogger::class.java.simpleName))
        }) as? WidgetEventLogger ?: throw DependencyNotFoundException(DiContainer.describeMissing(WidgetEventLogger::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is WidgetEventLogger } ?: run {
        (scope.factoriesOf[WidgetEventLogger::class] as (() -> WidgetEventLogger?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(WidgetEventLogger::class.java))
        }) as? WidgetEventLogger ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(WidgetEventLogger::class.java))
        }
        
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ScreenStateHolder::class, "DI CONTAINER")
        // If the ScreenStateHolder factory itself throws a DependencyNotFoundException,
        // runCatching catches it here like any other failure. That error is therefore reported
        // only if the fallback attempt also fails.
        val screenStateHolder15 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ScreenStateHolder } ?: run {
        (scope.factoriesOf[ScreenStateHolder::class] as (() -> ScreenStateHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ScreenStateHolder::class.java.simpleName))
        }) as? ScreenStateHolder ?: throw DependencyNotFoundException(DiContainer.describeMissing(ScreenStateHolder::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ScreenStateHolder } ?: run {
        (scope.factoriesOf[ScreenStateHolder::class] as (() -> ScreenStateHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ScreenStateHolder::class.java))
        }) as? ScreenStateHolder ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ScreenStateHolder::class.java))
        }
        
        // factoriesOf is looked up by the exact UiDependencies KClass key. A factory registered
        // under a supertype or subtype key is not found this way, even though an instance of a
        // subtype already in instancesOf would satisfy the is test.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiDependencies::class, "DI CONTAINER")
        val uiDependencies16 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiDependencies } ?: run {
        (scope.factoriesOf[UiDependencies::class] as (() -> UiDependencies?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiDependencies::class.java.simpleName))
        }) as? UiDependencies ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiDependencies::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiDependencies } ?: run {
        (scope.factoriesOf[UiDependencies::class] as (() -> UiDependencies?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiDependencies::class.java))
        }) as? UiDependencies ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiDependencies::class.java))
        }
        
        // ScopesRepositoryHolder at index 17 is the last dependency before the final block. Like
        // the others, it is appended to the instancesOf of whichever scope produced it, and this
        // method never removes it.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ScopesRepositoryHolder::class, "DI CONTAINER")
        val scopesRepositoryHolder17 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ScopesRepositoryHolder } ?: run {
        (scope.factoriesOf[ScopesRepositoryHolder::class] as (() -> ScopesRepositoryHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ScopesRepositoryHolder::class.java.simpleName))
        }) as? ScopesRepositoryHolder ?: throw DependencyNotFoundException(DiContainer.describeMissing(ScopesRepositoryHolder::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ScopesRepositoryHolder } ?: run {
        (scope.factoriesOf[ScopesRepositoryHolder::class] as (() -> ScopesRepositoryHolder?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ScopesRepositoryHolder::class.java))
        }) as? ScopesRepositoryHolder ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ScopesRepositoryHolder::class.java))
        }
        
        // ClearCachesDataUseCase is resolved last, at index 18, as clearCachesDataUseCase18. A failure
        // here comes after all eighteen earlier dependencies have already been created and cached.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ClearCachesDataUseCase::class, "DI CONTAINER")
        // When this last block succeeds, all nineteen locals hold non-null values of their
        // declared types, because each path either yields a cast value or throws. The constructor
        // call below therefore needs no null checks.
        val clearCachesDataUseCase18 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is ClearCachesDataUseCase } ?: run {
        (scope.factoriesOf[ClearCachesDataUseCase::class] as (() -> ClearCachesDataUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ClearCachesDataUseCase::class.java.simpleName))
        }) as? ClearCachesDataUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(ClearCachesDataUseCase::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is ClearCachesDataUseCase } ?: run {
        (scope.factoriesOf[ClearCachesDataUseCase::class] as (() -> ClearCachesDataUseCase?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ClearCachesDataUseCase::class.java))
        }) as? ClearCachesDataUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ClearCachesDataUseCase::class.java))
        }
        
        // Arguments are positional, and the trailing number of each variable is its index, 0 to
        // 18. For example, setUiModeColorUseCase6 is a SetUiModeColorUseCase at index 6, and
        // collectAllRootsUseCase13 is a CollectAllRootsUseCase at index 13. Adding, removing or
        // reordering a block must keep the resolution order, the names and this argument list in
        // step.
        return ElkController(resolvedDependency0, elkSendCoordinator1, elkDataProcessor2, setELKUserIDUseCase3, storageHolder4, uiRamStorageHolder5, setUiModeColorUseCase6, elkEventHolder7, setCustomFontUseCase8, handleNotValidDataUseCase9, eLKDataHandler10, elkTreeReloader11, storageScopeHolder12, collectAllRootsUseCase13, widgetEventLogger14, screenStateHolder15, uiDependencies16, scopesRepositoryHolder17, clearCachesDataUseCase18)
    }
}
