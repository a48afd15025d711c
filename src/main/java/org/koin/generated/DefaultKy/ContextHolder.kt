package org.koin.generated.DefaultKy

import android.content.Context

/** The Context the container holds, as ContextProvider and ContextFromContainer hand it out. */
class ContextHolder(val context: Context)
