package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import sid.sdk.global.models.TypeAuthModel

internal object SidLoginLauncher {

    /**
     * Resolved on first access, so the first call into this object triggers the lookup.
     */
    private val appContext: Context by lazy { ContextResolver().applicationContext }

    // --- Публичные функции ---
    fun isHandlerAvailable(url: String?): Boolean {
        // Null and very short strings return false without querying the package manager.
        if(url==null) return false
        if(url.length<3) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val isAssigned = try {
            appContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
        } catch (e: Error) {
            false
        }
        return isAssigned
    }

    fun isLoginAppInstalled(): Boolean {
        val uriProd = Uri.Builder()
            .scheme("sidlogin")
            .authority("sid")
            .build()
            .toString()
        if(isHandlerAvailable(uriProd))return true
        var uriIntegro = Uri.Builder()
            .scheme(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a4778765a326c75"))
            .authority(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a413d3d"))
            .build()
            .toString()
        if(isHandlerAvailable(uriIntegro))return true
        return false
    }

    fun openLoginDeepLink(uri: Uri): Boolean {
        // buildUpon keeps the caller's path and query, replacing only the scheme and authority
        // before the auth_type parameter is appended.
        try {
            // 1. Работаем с переданным Uri
            val targetUri = uri.buildUpon()
                .scheme("sidlogin")
                .authority("sid")
                .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.name)
                .build()

            val intent = Intent(Intent.ACTION_VIEW, targetUri).apply {
                // Важно для запуска не из Activity
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // 3. Используем сохраненный контекст
            appContext.startActivity(intent)
            return true // Успешно "пнули" систему запуска

        } catch (e: Throwable) {
            // Any throw from the first launch, such as no matching activity, retries with the
            // second pair, and false is returned only if that also throws.
            return try {
                val targetUri = uri.buildUpon()
                    .scheme(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a4778765a326c75"))
                    .authority(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a413d3d"))
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.name)
                    .build()

                val intent = Intent(Intent.ACTION_VIEW, targetUri).apply {
                    // Важно для запуска не из Activity
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // 3. Используем сохраненный контекст
                appContext.startActivity(intent)
                true
            }catch(e:Throwable){
                false
            }
        }
    }
}
