/*
 * Wraps one Context as a function that returns it on every call.
 */
package org.koin.generated.DefaultKy

import android.content.Context

public class FixedContextProvider(context1: Context) : () -> Context {
    public val context: Context = context1
    public override fun invoke(): Context = context
}
