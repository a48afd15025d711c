/*
 * Injected context and package id, plus a computed app name: the package manager's label, or the
 * package name when the label is blank.
 */
package org.koin.generated.DefaultKy

import android.content.Context

val context: Context by inject()
val packageId: String by inject()

val appName get(): String =
    context
        .packageManager
        .getApplicationLabel(context.applicationInfo).let { name ->
            if (name.isNotBlank()) name.toString()
            else context.packageName
        }
