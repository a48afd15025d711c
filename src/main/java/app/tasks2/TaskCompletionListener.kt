/*
 * Forwards a Play services Task's outcome to target: cancellation resumes it as a coroutine
 * Continuation with a CancellationException, and completion feeds TaskResults.resultOf(task) to it
 * as an RxJava SingleEmitter.
 */
package app.tasks2

import app.callable.TaskResults
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class TaskCompletionListener(@JvmField val target: Any?) : OnCompleteListener<Any?>, OnCanceledListener {

    constructor(emitter: SingleEmitter<*>) : this(emitter as Any)

    override fun onCanceled() {
        (target as Continuation<Any>).resumeWithException(CancellationException())
    }

    override fun onComplete(task: Task<Any?>) {
        val emitter = target as SingleEmitter<Any>
        // Failures while extracting the result, or thrown by onSuccess, reach onError instead of
        // escaping the listener.
        try {
            emitter.onSuccess(TaskResults.resultOf(task))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
