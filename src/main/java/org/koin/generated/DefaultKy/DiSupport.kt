package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

/**
 * The SDK's small service container: the names its resolvers use for the one [DiContainer] held by
 * [DependencyContainer], the exception a failed lookup throws, the "missing dependency" messages and
 * the DI CONTAINER log calls (logged through [LogUtils], which drops them unless logs are enabled).
 */
class DependencyNotFoundException(message: String?) : RuntimeException(message)

typealias DiNotFoundException = DependencyNotFoundException

typealias DependencyScope = DiContainer
typealias DependencyRegistry = DiContainer
typealias DIContainer = DiContainer
typealias ContainerScope = DiContainer
typealias KyInterface = DiContainer

/** Every scope the resolvers ask for is the shared container. */
object ScopeFactory {
    @JvmStatic
    fun create(container: Any?, parent: Any?): DiContainer = DependencyContainer.container

    @JvmStatic
    fun createScope(container: Any?, parent: Any?): DiContainer = DependencyContainer.container

    @JvmStatic
    fun scopeOf(container: Any?, parent: Any?): DiContainer = DependencyContainer.container

    @JvmStatic
    fun resolveContainer(container: Any?, parent: Any?): DiContainer = DependencyContainer.container
}

/** The fallback scope of a failed lookup in some resolvers (ElkContentLoaderFactory, ...): the shared container. */
object ScopeResolver {
    @JvmStatic
    fun resolve(container: Any?, parent: Any?): DiContainer = DependencyContainer.container
}

/** The missing-dependency message under the name some resolvers use. */
object _ConstructorKt {
    @JvmStatic
    fun simpleNameOf(clazz: Class<*>): String = missingMessage(clazz)
}

/** DiContainerSetup asks it for the container that the providers are registered with. */
object ContainerFactory {
    @JvmStatic
    fun create(): DependencyContainer = DependencyContainer

    @JvmStatic
    fun getContainer(): DependencyContainer = DependencyContainer
}


/** Message of a lookup for a class that was never registered. */
private fun missingMessage(clazz: Class<*>): String = DiContainer.buildMissingMessage(clazz.simpleName)

/** The missing-dependency message for a class name. */
fun formatClassName(serviceName: String?): String = DiContainer.buildMissingMessage(serviceName)

fun ClassNames.missingDependencyMessage(clazz: Class<*>): String = missingMessage(clazz)

object DependencyNames {
    @JvmStatic
    fun simpleNameOf(clazz: Class<*>): String = missingMessage(clazz)
}

@JvmName("simpleNameOfReceiver")
fun Class<*>.simpleNameOf(): String = missingMessage(this)

fun simpleNameOf(clazz: Class<*>): String = missingMessage(clazz)

fun missingDependencyMessage(clazz: Class<*>): String = missingMessage(clazz)

object DependencyErrors {
    @JvmStatic fun notFoundMessage(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun missingMessage(clazz: Class<*>): String = DiContainer.buildMissingMessage(clazz.simpleName)
    @JvmStatic fun messageFor(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun describeMissing(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun missingDependencyMessage(clazz: Class<*>): String = missingMessage(clazz)
}

object MissingDependencyMessages {
    @JvmStatic fun forClass(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun describe(clazz: Class<*>): String = missingMessage(clazz)
}

object DependencyMessages {
    @JvmStatic fun notRegistered(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun notFound(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun notFoundMessage(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun describeMissing(clazz: Class<*>): String = missingMessage(clazz)
}

object ErrorMessages {
    @JvmStatic fun notFoundMessage(clazz: Class<*>): String = missingMessage(clazz)
    @JvmStatic fun notFound(clazz: Class<*>): String = missingMessage(clazz)
}

object DependencyErrorMessages {
    @JvmStatic fun notFound(clazz: Class<*>): String = missingMessage(clazz)
}

object DiMessages {
    /** "prefix + class", the text of a registration log line. */
    @JvmStatic fun describe(clazz: KClass<*>, prefix: String): String = prefix + clazz

    @JvmStatic fun notFound(clazz: Class<*>): String = missingMessage(clazz)
}

/** The DI CONTAINER log; tag, throwable and the trailing flags follow the SDK's log calls. */
object LogSupport {
    object Logger {
        @JvmStatic @JvmOverloads
        fun i(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) {
            LogUtils.logInfo(tag, if (clazz == null) msg else msg + clazz)
        }

        @JvmStatic @JvmOverloads
        fun info(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
            i(msg, clazz, tag, throwable, flags)

        /** The same line given as message and source (tag). */
        @JvmStatic
        fun i(message: String, source: String) {
            LogUtils.logInfo(source, message)
        }

        /** An error line: message, cause, tag. */
        @JvmStatic @JvmOverloads
        fun h(msg: String, throwable: Throwable? = null, tag: String = "DI CONTAINER", extra: Any? = null, flags: Int = 0) {
            LogUtils.logError(tag, msg, throwable)
        }
    }

    object ErrorLogger {
        @JvmStatic @JvmOverloads
        fun log(msg: String, throwable: Throwable? = null, tag: String = "PARSER", extra: Any? = null, flags: Int = 0) {
            LogUtils.logError(tag, msg, throwable)
        }
    }

    /** Joins the parts of a parser log message. */
    object MessageFormatter {
        @JvmStatic fun describe(vararg parts: Any?): String = parts.joinToString("")
    }

    @JvmField val logger = Logger

    /** An error line of the SDK's parsers: message, cause, tag. */
    @JvmStatic @JvmOverloads
    fun error(msg: String, throwable: Throwable? = null, tag: String = "PARSER", extra: Any? = null, flags: Int = 0) =
        ErrorLogger.log(msg, throwable, tag, extra, flags)

    @JvmStatic @JvmOverloads
    fun i(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun info(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun d(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun log(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        Logger.i(msg, clazz, tag, throwable, flags)
}

object Logger2 {
    @JvmStatic @JvmOverloads
    fun i(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun info(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)
}

object DiLogger {
    /** Logs a registration and hands back the container's factories for the put that follows. */
    @JvmStatic
    fun log(tag: String, msg: String, throwable: Throwable?, flags: Int, container: DependencyContainer): MutableMap<KClass<*>, () -> Any> {
        LogUtils.logInfo(tag, msg)
        return container.container.factories
    }

    @JvmStatic @JvmOverloads
    fun log(msg: String, clazz: Any?, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun info(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun i(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun logRequest(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)

    @JvmStatic @JvmOverloads
    fun logDependency(msg: String, clazz: Any? = null, tag: String = "DI CONTAINER", throwable: Throwable? = null, flags: Int = 0) =
        LogSupport.Logger.i(msg, clazz, tag, throwable, flags)
}

/** Resolves [T] from the SDK container on first use: the instance held there, else the factory's, then held. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { DependencyContainer.container.resolveFrom(T::class) }

/** The container a resolver reads: the one [DependencyContainer] holds. */
fun getContainer(container: DependencyContainer): DiContainer = container.container

fun instancesOf(container: DiContainer): MutableSet<Any> = container.instances

fun factoriesOf(container: DiContainer): MutableMap<KClass<*>, () -> Any> = container.factories

fun describeMissing(serviceName: String?): String = DiContainer.buildMissingMessage(serviceName)

fun getMessageWithoutOwner(clazz: Class<*>): String = missingMessage(clazz)

/** The fallback scope of a failed lookup (ElkUiViewModelFactory, DependencyFactory): the shared container. */
fun createScope(container: Any?, parent: Any?): DiContainer = ScopeFactory.createScope(container, parent)

/** The SDK's info log line (tag, message); dropped unless logs are enabled. */
@JvmOverloads
fun logInfo(tag: String, message: String, enableLogs: Boolean = false, flags: Int = 0) {
    LogUtils.logInfo(tag, message, enableLogs)
}
