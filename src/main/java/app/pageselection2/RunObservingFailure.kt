package app.pageselection2

import app.core2.CrashReporter

/**
 * Runs [block] as runCatching does; a failure is also reported as a domain-transform error of
 * [source].
 */
internal inline fun <T> runObservingFailure(source: Any, block: () -> T): Result<T> =
    runCatching(block).onFailure {
        CrashReporter.recordError(
            it,
            "Не смог преобразовать ответ в ${source::class.qualifiedName}",
            mapOf("sourceClassData" to source.toString()),
            "DomainTransform"
        )
    }
