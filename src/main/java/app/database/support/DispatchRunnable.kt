/*
 * Runs one of several actions chosen by kind, casting target and argument to the types that kind
 * needs. Kind 0 backs SerialExecutor: it runs the command and schedules the next queued one even
 * if the command throws. Kind 2 stores a callable's result or exception in a TaskCompletion, and
 * kind 1 updates a form field with an entry. Any other kind passes argument to a consumer.
 */
package app.database.support

import entries.Entry
import flow.CollectorConsumer
import forms.FormField
import frames.FrameLimitedFlowCollector
import http.HttpStatus
import messaging.ResultCallable
import tasks.TaskCompletion

class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val argument: Any
) : Runnable {

    override fun run() {
        // If target or argument does not have the types that kind expects, the cast fails with
        // ClassCastException.
        when (kind) {
            0 -> {
                // Runs the queued command, then lets the executor start the next one.
                val runnable = target as Runnable
                val serialExecutor = argument as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }

            1 -> {
                val klass = target as FormField.Binding
                val entry = argument as Entry
                synchronized(entry) {}
                var i = HttpStatus.code
                klass.formField.update(entry)
            }

            2 -> {
                // Completes the task with the callable's result or its failure.
                val callable = target as ResultCallable
                val iState = argument as TaskCompletion
                try {
                    iState.setResult(callable.call())
                } catch (e: Exception) {
                    iState.setException(e)
                }
            }

            else -> {
                val consumer = target as CollectorConsumer
                val videoRequestBuilder = argument as FrameLimitedFlowCollector
                consumer.accept(videoRequestBuilder)
            }
        }
    }
}
