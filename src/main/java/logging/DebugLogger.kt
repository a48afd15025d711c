/*
 * Wraps Timber's debug and info calls and Kotlin's set builders as static helpers that Java can
 * call.
 */
package logging

import timber.log.Timber

/** Debug logging, and the qualifier sets that the Moshi adapters build for annotated fields. */
object DebugLogger {
    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun info(message: String) = Timber.i(message)

    /**
     * Qualified because inside this object a bare setOf would call this member itself; duplicates
     * collapse and order is kept.
     */
    @JvmStatic fun setOf(vararg annotations: Annotation): Set<Annotation> = kotlin.collections.setOf(*annotations)

    @JvmStatic fun toAnnotationSet(vararg annotations: Annotation): Set<Annotation> = setOf(*annotations)

    @JvmStatic fun annotationSetOf(vararg annotations: Annotation): Set<Annotation> = setOf(*annotations)

    /**
     * An immutable set of one element.
     */
    @JvmStatic fun singletonSet(annotation: Annotation): Set<Annotation> = java.util.Collections.singleton(annotation)

    @JvmStatic fun singleton(annotation: Annotation): Set<Annotation> = singletonSet(annotation)
}
