package logging

/**
 * The DI container's logs live in org.koin.generated.DefaultKy; the files that import them from
 * this package get the same objects under the same names.
 */
typealias LogSupport = org.koin.generated.DefaultKy.LogSupport

typealias DiLogger = org.koin.generated.DefaultKy.DiLogger

typealias Logger2 = org.koin.generated.DefaultKy.Logger2

/** The DI container's log under the name the lookups of AppTokenState and AuthCoordinator import. */
typealias SdkLogger = org.koin.generated.DefaultKy.LogSupport

/** A DI CONTAINER log line: the message, the class asked for, the tag. */
fun logInfo(msg: String, clazz: Any?, tag: String) = org.koin.generated.DefaultKy.LogSupport.i(msg, clazz, tag)
