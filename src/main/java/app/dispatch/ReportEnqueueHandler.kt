/*
 * Bundles several small callbacks in one class: an error mapper, an extractor factory, a
 * crash-report enqueue continuation, a no-op analytics event, a logging action, and static helpers
 * for hashing, string building and canvas state. DeliveryGroupsMapper uses it with tag 0 as the
 * fallback that turns a failed delivery chain into a failure result. Only invoke reads the tag,
 * and there every value returns immediately.
 */
package app.dispatch

import analytics.AnalyticsListener
import analytics.EventTime
import android.util.Log
import basket.BasketResult
import drawscope.CanvasScope
import extractor.Extractor
import extractor.ExtractorFactory
import formats.MediaContainerExtractor
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import listeners.ListenerRegistry
import logging.CrashLogger
import logs.AppLogging
import reports.ReportSender
import reports.ReportWithSession
import tasks.Continuation
import tasks.Task

/** Stateless adapter for several callback interfaces; [tag] selects the behaviour where it differs. */
class ReportEnqueueHandler(
    @JvmField val tag: Int,
) : Function<Any, Any>,
    Action,
    ExtractorFactory,
    ListenerRegistry.Event<Any>,
    Continuation<Any, Any> {

    /**
     * The secondary constructors ignore their arguments and fix the tag to 7, 6 and 8
     * respectively.
     */
    constructor(eventTime: EventTime, flag: Boolean) : this(7)

    constructor(eventTime: EventTime, flag: Boolean, extra: Int) : this(6)

    constructor(sender: ReportSender) : this(8)

    override fun apply(p0: Any): Any {
        // Every tag maps any Throwable to BasketResult.Failure(0); an argument that is not a
        // Throwable fails the cast.
        val error = p0 as Throwable
        return BasketResult.Failure(0)
    }

    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(MediaContainerExtractor())
    }

    // Reports whether the crash report was enqueued; on success the local report file is removed.
    override fun then(task: Task<Any>): Any {
        val enqueued: Boolean
        if (task.isSuccessful()) {
            val report = task.getResult() as ReportWithSession
            val message = "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId()
            val logger = CrashLogger.DEFAULT
            logger.debug(message)
            val file = report.getReportFile()
            val deleted = file.delete()
            // Success is reported as soon as the task succeeded; a failed file deletion only logs
            // a warning and does not change the result.
            enqueued = true
            if (deleted) {
                logger.debug("Deleted report file: " + file.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.path, null)
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException())
            enqueued = false
        }
        return enqueued
    }

    // These analytics events need no handling.
    override fun invoke(p0: Any) {
        val tag = this.tag
        val listener = p0 as AnalyticsListener
        when (tag) {
            6 -> return
            else -> return
        }
    }

    override fun run() {
        AppLogging.debug("Rate limiter client write success")
    }

    companion object {
        @JvmStatic
        fun hashTimes(value: Double, offset: Int, multiplier: Int): Int {
            // Int arithmetic wraps on overflow. Example: Double.hashCode(0.0) is 0, so
            // hashTimes(0.0, 1, 31) returns 31.
            return (java.lang.Double.hashCode(value) + offset) * multiplier
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
            // Null arguments are appended as the text null, and the returned string also includes
            // whatever the builder held before.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun restoreAndResize(drawParams: CanvasScope.DrawParams, size: Long) {
            // The canvas is restored before the new size is set.
            drawParams.getCanvas().restore()
            drawParams.setSize(size)
        }
    }
}
