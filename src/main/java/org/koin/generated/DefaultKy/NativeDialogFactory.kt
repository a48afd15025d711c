/*
 * Turns DialogData into JSON and hands it to a new NativeBottomSheetFragment through its
 * arguments. Kotlin serialization is tried first, Gson is tried only when that gives no result,
 * and each failure is logged under the PARSER tag.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle

internal object NativeDialogFactory {
    fun createNativeDialog(data: DialogData): NativeBottomSheetFragment {
        // Kotlin serialization first, then Gson, then an empty string
        val kotlinResult = runCatching { JsonConfig.JSON.encodeToString(DialogData.serializer(), data) }
        var dialogJson: String? = kotlinResult.getOrNull()
        // This logs when the call fails; the Gson fallback below depends only on whether a string
        // was produced.
        if (kotlinResult.isFailure || dialogJson == null) {
            LogSupport.error("Kotlin serializer couldn't serialize ${DialogData::class.java} - $data \nCause: ${kotlinResult.exceptionOrNull()}", tag = "PARSER")
        }
        if (dialogJson == null) {
            val gsonResult = runCatching { JsonConfig.GSON.toJson(data) }
            dialogJson = gsonResult.getOrNull()
            if (gsonResult.isFailure || dialogJson == null) {
                LogSupport.error("Gson couldn't serialize ${DialogData::class.java} - $data \nCause: ${gsonResult.exceptionOrNull()}", tag = "PARSER")
            }
            // If both serializers fail, the fragment still gets an empty string instead of null.
            if (dialogJson == null) {
                dialogJson = ""
            }
        }
        return NativeBottomSheetFragment().apply {
            // The bundle holds only the single JSON string, so its capacity is set to 1.
            arguments = Bundle(1).apply {
                putString("NativeDialogFragmentTag", dialogJson)
            }
        }
    }

}
