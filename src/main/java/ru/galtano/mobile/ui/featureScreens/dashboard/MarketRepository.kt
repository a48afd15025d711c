package ru.galtano.mobile.ui.featureScreens.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the store app, where the user rates it (the dashboard's rate-app card).
 */
class MarketRepository(private val context: Context) {

    fun openStore() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
