/*
 * Builds an ElkController by resolving nineteen collaborators one after another and passing them
 * by position to its constructor. For each type, invoke logs the request and then tries the scope
 * returned by DependencyContainer.getContainer. There it reuses the first cached instance of that
 * type from instancesOf; otherwise it calls the factory registered in factoriesOf and caches a
 * non-null result. Any throwable from that attempt sends control to an identical second attempt in
 * a scope built by ScopeFactory.createScope. If the second attempt fails, the failure escapes
 * invoke, no ElkController is built and the remaining types are never resolved.
 */
package org.koin.generated.DefaultKy

// Each dependency is looked up in the container's scope first; if that fails, it is looked up again in a newly created scope.
internal class ElkControllerFactory(val container: DependencyContainer) : () -> ElkController {
    /**
     * Types are resolved strictly in the order of the constructor arguments. The first type that
     * fails both attempts ends the call with its exception, and instances cached before it stay in
     * whichever scope received them. A fresh fallback scope is created separately for each
     * dependency whose first attempt fails, not once per call.
     */
    override fun invoke(): ElkController {
        // One log entry is written per dependency, before either attempt, so a fallback does not
        // add a second entry for the same type. The type goes in as a KClass and the tag is the
        // literal DI CONTAINER.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ResolvedDependency::class, "DI CONTAINER")
        // runCatching catches every Throwable, not only DependencyNotFoundException. A
        // ClassCastException from the factory-map cast, or an exception thrown inside a factory,
        // also triggers the fallback, and the factory may then run a second time against the new
        // scope.
        val resolvedDependency0 = runCatching {
        // Inside a scope, the first element of instancesOf that passes the is-check wins,
        // including instances of subclasses. Only when none exists is factoriesOf consulted, by
        // exact KClass key. A missing key and a factory that returns null both end in
        // DependencyNotFoundException. Only a non-null result is added to instancesOf, so later
        // lookups in that same scope reuse it instead of calling the factory.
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
        
        // The exception from the first stage is passed to getOrElse and ignored there. Its
        // DiContainer.describeMissing message is therefore dropped, and any
        // DependencyNotFoundException that leaves invoke carries the ClassNames.simpleNameOf text
        // from the fallback stage.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkSendCoordinator::class, "DI CONTAINER")
        // The number at the end of each local is its index among the constructor arguments, so
        // elkSendCoordinator1 fills the second slot of ElkController.
        val elkSendCoordinator1 = runCatching {
        // getContainer is called again rather than reusing the previous block's scope. If it
        // returns the same scope, an instance cached by an earlier block, or by a factory that ran
        // during it, is visible here.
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
        
        // If the container scope already holds an ElkDataProcessor, no factory runs. When
        // getContainer keeps yielding the same scope, a second invoke after a successful first one
        // finds all nineteen instances cached and builds a new ElkController around the same
        // objects.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkDataProcessor::class, "DI CONTAINER")
        val elkDataProcessor2 = runCatching {
        // The fallback scope from createScope is held only in a local inside getOrElse. It is not
        // stored by this class, so the next dependency that falls back gets another new scope.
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
        
        // StorageScopes2 is looked up by its own KClass key. A factory registered only under a
        // supertype or a related name is not found by the map lookup, although a cached subtype
        // instance would still match the is-check.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", StorageScopes2::class, "DI CONTAINER")
        val storageScopes3 = runCatching {
        // When this stage fails, the fallback's factory caches its product only in the new scope.
        // The container scope stays without a StorageScopes2, so the next invoke repeats the
        // failing first stage.
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is StorageScopes2 } ?: run {
        (scope.factoriesOf[StorageScopes2::class] as (() -> StorageScopes2?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(StorageScopes2::class.java.simpleName))
        }) as? StorageScopes2 ?: throw DependencyNotFoundException(DiContainer.describeMissing(StorageScopes2::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is StorageScopes2 } ?: run {
        (scope.factoriesOf[StorageScopes2::class] as (() -> StorageScopes2?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(StorageScopes2::class.java))
        }) as? StorageScopes2 ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(StorageScopes2::class.java))
        }
        
        // Any cached object whose class extends StorageHolder satisfies this lookup before the
        // factory is consulted, so registering such an object earlier changes which instance
        // ElkController receives.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", StorageHolder::class, "DI CONTAINER")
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
        
        // UiRamStorageHolder and its numbered variants below are separate keys. One cached object
        // can serve several of these lookups only if it passes each of their is-checks.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder::class, "DI CONTAINER")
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
        
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder7::class, "DI CONTAINER")
        // The local name joins the digit already in the type name with the argument index.
        // UiRamStorageHolder7 at index 6 becomes uiRamStorageHolder76, which is the seventh
        // argument to ElkController.
        val uiRamStorageHolder76 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder7 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder7::class] as (() -> UiRamStorageHolder7?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder7::class.java.simpleName))
        }) as? UiRamStorageHolder7 ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder7::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder7 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder7::class] as (() -> UiRamStorageHolder7?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder7::class.java))
        }) as? UiRamStorageHolder7 ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder7::class.java))
        }
        
        // Resolution follows declaration order, so seven instances are already resolved before
        // this point. A factory for ElkEventHolder that reads from the same scope can find them
        // there, but only in the scope they were cached in.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkEventHolder::class, "DI CONTAINER")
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
        
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder5::class, "DI CONTAINER")
        // Same suffix scheme: the 5 comes from UiRamStorageHolder5 and the 8 is its position. It
        // is passed as the ninth argument, after elkEventHolder7.
        val uiRamStorageHolder58 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder5 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder5::class] as (() -> UiRamStorageHolder5?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder5::class.java.simpleName))
        }) as? UiRamStorageHolder5 ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder5::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder5 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder5::class] as (() -> UiRamStorageHolder5?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder5::class.java))
        }) as? UiRamStorageHolder5 ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder5::class.java))
        }
        
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder3::class, "DI CONTAINER")
        // UiRamStorageHolder3 sits at index 9. Its local name, uiRamStorageHolder39, is the type's
        // digit followed by that index.
        val uiRamStorageHolder39 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder3 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder3::class] as (() -> UiRamStorageHolder3?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder3::class.java.simpleName))
        }) as? UiRamStorageHolder3 ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder3::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder3 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder3::class] as (() -> UiRamStorageHolder3?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder3::class.java))
        }) as? UiRamStorageHolder3 ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder3::class.java))
        }
        
        // Failure here, at the eleventh of nineteen types, throws after ten instances have been
        // cached but before ElkController exists. A retry of invoke that reaches the same scopes
        // reuses those ten instead of calling their factories again.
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
        
        // In the fallback, a factory result is added to the new scope's instancesOf, not to the
        // container scope. The cached ElkTreeReloader is therefore reachable only through that new
        // scope, which this method drops after the block.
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
        
        // A factory that returns null counts as a missing registration: the safe-call skips
        // caching, the elvis throws, and nothing is stored. In the first stage that throw only
        // leads to the fallback attempt.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", StorageScopeHolder::class, "DI CONTAINER")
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
        
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder6::class, "DI CONTAINER")
        // uiRamStorageHolder613 is the type digit 6 followed by index 13. It is the fourteenth
        // constructor argument.
        val uiRamStorageHolder613 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder6 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder6::class] as (() -> UiRamStorageHolder6?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder6::class.java.simpleName))
        }) as? UiRamStorageHolder6 ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder6::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder6 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder6::class] as (() -> UiRamStorageHolder6?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder6::class.java))
        }) as? UiRamStorageHolder6 ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder6::class.java))
        }
        
        // This method logs only the request, never the outcome. A first-stage failure that the
        // fallback then resolves leaves no entry from this code showing that the fallback was
        // used.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", WidgetEventLogger::class, "DI CONTAINER")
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
        
        // Because instancesOf is checked before the factory, every ElkController built from the
        // same scope receives the same ScreenStateHolder object rather than a new one.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ScreenStateHolder::class, "DI CONTAINER")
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
        
        // If factoriesOf holds a value under UiDependencies::class that is not a function, the
        // cast throws ClassCastException. In the first stage runCatching catches it; in the
        // fallback it escapes invoke unchanged.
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
        
        // A cached ScopesRepositoryHolder found in instancesOf is returned as is. The factory
        // under its key is then never called, even if it has been replaced since the instance was
        // cached.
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
        
        // UiRamStorageHolder4 is the last type, at index 18. Only after it resolves does control
        // reach the constructor call, so any failure up to here means no ElkController is created.
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorageHolder4::class, "DI CONTAINER")
        val uiRamStorageHolder418 = runCatching {
        val scope = DependencyContainer.getContainer(this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder4 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder4::class] as (() -> UiRamStorageHolder4?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder4::class.java.simpleName))
        }) as? UiRamStorageHolder4 ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder4::class.java.simpleName))
        }.getOrElse { val scope = ScopeFactory.createScope(container, this.container)
        (scope.instancesOf.firstOrNull { it is UiRamStorageHolder4 } ?: run {
        (scope.factoriesOf[UiRamStorageHolder4::class] as (() -> UiRamStorageHolder4?)?)?.invoke()?.also { scope.instancesOf.add(it) }
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder4::class.java))
        }) as? UiRamStorageHolder4 ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder4::class.java))
        }
        
        // The nineteen locals are passed in the order they were resolved, and the constructor
        // takes them by position. Adding or moving a dependency means changing both its resolution
        // block and this argument slot, or values land in the wrong parameters and fail to compile
        // or mismatch.
        return ElkController(resolvedDependency0, elkSendCoordinator1, elkDataProcessor2, storageScopes3, storageHolder4, uiRamStorageHolder5, uiRamStorageHolder76, elkEventHolder7, uiRamStorageHolder58, uiRamStorageHolder39, eLKDataHandler10, elkTreeReloader11, storageScopeHolder12, uiRamStorageHolder613, widgetEventLogger14, screenStateHolder15, uiDependencies16, scopesRepositoryHolder17, uiRamStorageHolder418)
    }
}
