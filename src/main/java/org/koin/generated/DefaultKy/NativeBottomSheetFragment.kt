/*
 * Shows a Material bottom-sheet dialog whose content is drawn with Compose and configured by
 * NativeDialogParams. onCreate runs first: it reads a JSON string from the arguments bundle, tries
 * kotlinx.serialization and then Gson, logs each failure, and closes the dialog at once when no
 * params result. The view is a ComposeView that runs ButtonBarLambda for this fragment, and
 * onViewCreated opens the sheet fully expanded. Each detach runs the callback held in
 * onDismissCallback.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.serialization.builtins.nullable
import org.koin.generated.DefaultKy.LogSupport as SdkLog
import sid.sdk.auth.R

class NativeBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * Null until onCreate, and it stays null when the argument is missing, blank or undecodable by
     * both parsers.
     */
    var args: NativeDialogParams? = null

    /**
     * Holds DefaultDetachAction until setOnDetachListener replaces it.
     */
    var onDismissCallback: Function0<*> = DefaultDetachAction

    /**
     * flags is ignored; this constructor only delegates to the no-argument one.
     */
    constructor(flags: Int) : this()

    override fun getTheme(): Int {
        return R.style.SIDBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var parsed: NativeDialogParams? = null
        // A missing arguments bundle or no string under this key leaves parsed null, which leads
        // to dismissal below.
        val string: String? = this.arguments?.getString("NativeDialogFragmentTag")
        if (string != null) {
            val first: NativeDialogParams? = if (string.isBlank()) {
                null
            } else {
                val decoded: Result<NativeDialogParams?> = kotlin.runCatching {
                    // The nullable serializer turns a JSON null into a null value instead of an
                    // exception, and that null is still logged as a failure below.
                    JsonConfig.JSON.decodeFromString(NativeDialogParams.serializer().nullable, string)
                }
                val value: NativeDialogParams? = decoded.getOrNull()
                if (decoded.isFailure || value == null) {
                    SdkLog.error(
                        "Kotlin serializer couldn't deserialize " + NativeDialogParams::class.java + " - " + string + " \nCause: ",
                        decoded.exceptionOrNull(),
                        "PARSER",
                        false,
                        12,
                    )
                }
                value
            }
            // Falls back to Gson when the kotlinx decoder produced nothing
            parsed = first ?: run {
                if (string.isBlank()) {
                    null
                } else {
                    val decoded: Result<NativeDialogParams?> = kotlin.runCatching {
                        JsonConfig.GSON.fromJson(string, NativeDialogParams::class.java)
                    }
                    val value: NativeDialogParams? = decoded.getOrNull()
                    if (decoded.isFailure || value == null) {
                        SdkLog.error(
                            "Gson couldn't deserialize " + NativeDialogParams::class.java + " - " + string + " \nCause: ",
                            decoded.exceptionOrNull(),
                            "PARSER",
                            false,
                            12,
                        )
                    }
                    value
                }
            }
        }
        this.args = parsed
        if (args == null) {
            // The state-loss variant avoids an IllegalStateException if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    fun setOnDetachListener(onDetach: DetachCallback) {
        this.onDismissCallback = onDetach
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment view's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ButtonBarLambda(this@NativeBottomSheetFragment)() }
        }
    }

    override fun onDetach() {
        super.onDetach()
        onDismissCallback.invoke()
        return onDestroy()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
            ) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        if (bottomSheetDialog != null) {
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // peek height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = true
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
