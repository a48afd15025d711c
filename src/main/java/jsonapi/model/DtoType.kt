package jsonapi.model

/**
 * Marks a class as a JSON:API resource of the given [type]; ResourceAdapterFactory reads it at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DtoType(val type: String)
