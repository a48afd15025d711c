package org.koin.generated.DefaultKy

import android.content.Context

/** The channel the SDK reports for the host app: its package name. */
fun Context.getChannel(): String = packageName
