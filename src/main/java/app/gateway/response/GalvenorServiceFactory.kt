/*
 * Runs one of four actions chosen by kind, casting owner per branch. Kind 0 classifies an Intent
 * as "link", "push" or "direct" and is the source lookup used by TrackVisitEventAction. Kind 1
 * cancels a text input session, kind 2 builds an in-app content fetcher over a Glide image loader,
 * and any other kind builds an InAppInteractor from the core providers.
 */
package app.gateway.response

import android.app.Application
import android.content.Intent
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import kotlinx.coroutines.cancel

import app.di2.DataModule
import app.di2.ProviderBundle
import app.interactors.InAppInteractor

import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppContentFetcherImpl
import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppGlideImageLoaderImpl

class GalvenorServiceFactory(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val i = owner as Intent?
            when {
                i?.scheme == "http" || i?.scheme == "https" -> "link"
                i?.extras?.getBoolean("isOpenedFromPush") == true -> "push"
                else -> "direct"
            }
        }
        0x01 -> {
            val c = owner as AndroidPlatformTextInputSession
            // Uses the coroutine cancel extension with no cause, so the session must be a
            // CoroutineScope.
            c.cancel(null)
            Unit
        }
        0x02 -> {
            val b = owner as DataModule
            // Throws ClassCastException if the module's context is not an Application.
            val context = b.contextModule.context as Application
            val imageLoader = InAppGlideImageLoaderImpl(context, b.imageLoaderSettings())
            InAppContentFetcherImpl(imageLoader)
        }
        else -> {
            val p = (owner as ProviderBundle).core
            InAppInteractor(
                p.inAppRepository(),
                p.segmentationRepository(),
                p.geoManager.value,
                p.monitoringRepository()
            )
        }
    }
}
