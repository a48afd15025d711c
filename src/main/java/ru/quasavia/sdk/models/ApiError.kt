package ru.quasavia.sdk.models

import android.content.Context
import ru.quasavia.sdk.SdkResources

/** Errors the payment gateway reports, by code or as text. */
object ApiError {
    /**
     * The text to show for an error: the SDK string "cpsdk_error_<code>" when the code has one, the text itself
     * otherwise, and the default error message for a blank one.
     */
    @JvmStatic
    fun getFullErrorDescription(context: Context, code: String): String {
        if (code.isBlank()) return context.getString(SdkResources.string.default_error_message)
        val id = context.resources.getIdentifier("cpsdk_error_$code", "string", context.packageName)
        return if (id != 0) context.getString(id) else code
    }
}
