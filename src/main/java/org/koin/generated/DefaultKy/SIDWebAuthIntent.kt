package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

/**
 * The intent that opens [SIDWebAuthActivity] for [uri]; the activity reads the link from its
 * "SIDWebAuthActivity" extra and finishes when the extra is missing.
 */
fun Context.intentForSIDWebAuthActivity(uri: Uri): Intent =
    Intent(this, SIDWebAuthActivity::class.java).putExtra("SIDWebAuthActivity", uri.toString())
