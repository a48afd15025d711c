/*
 * Schedules one GalvenorOneTimeEventWorker run two minutes ahead, gated on a network connection,
 * under a single unique work name.
 */
package app.notifications

import androidx.work.WorkManager

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker

import java.util.concurrent.TimeUnit

internal class OneTimeEventWorkTask(val context: Context) : () -> Any? {

    override fun invoke(): Any? {
        val workerClass = GalvenorOneTimeEventWorker::class.java
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setInitialDelay(
                120L,
                TimeUnit.SECONDS
            )
            .addTag(ONE_TIME_EVENT)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // With KEEP, a call made while that work is still pending or running is ignored, so repeat
        // calls never push the delay further out.
        return WorkManager.getInstance(context)
            .beginUniqueWork(
                "${ONE_TIME_EVENT}",
                ExistingWorkPolicy.KEEP,
                listOf(request)
            )
            .enqueue()
    }
}
