// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorOneTimeEventWorker: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Sends the events the SDK queued while offline once a network is available (OneTimeEventWorkTask). The
 * Galvenor stand-in records every operation when it is made, so no queue is left to send here.
 */
class GalvenorOneTimeEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
