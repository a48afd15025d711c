/*
 * Base for bottom-sheet dialogs drawn with Compose and bound to a view model. onAttach subscribes
 * to the view model's single events and then calls onInitialize. onCreateView hosts the subclass's
 * Content() in a ComposeView. softInputState carries the dialog window's soft-input mode from
 * onViewCreated, where it is replaced, to onDestroyView, where it is put back. The other lifecycle
 * callbacks, most of them final, log their name under a thread tag set to the concrete class name.
 */
package ru.galtano.mobile.ui.base

import android.app.Dialog
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import keyboard.SoftInputMode
import logging.Logger
import io.reactivex.disposables.CompositeDisposable
import app.ui.sizing.DefaultCache
import ui.BaseViewModel

abstract class BaseBottomSheetDialogFragment<SingleEvent : Any, VM : BaseViewModel<SingleEvent>> :
    BottomSheetDialogFragment() {
    /**
     * Holds the single-event subscription made in onAttach, and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    open val themeColor: Color
        /**
         * Read through the composition, so it can only be used from composable code; subclasses
         * may override it.
         */
        @Composable get() = DefaultCache.cache.current.background
    /**
     * Used first in onAttach, so a subclass must be able to supply it before any view exists.
     */
    abstract val viewModel: VM
    /**
     * With the default, onViewCreated leaves the window's mode alone unless inputMode is non-null.
     */
    open val softInputState: SoftInputMode = SoftInputMode.Unspecified

    /**
     * The sheet's whole UI, composed inside the ComposeView that onCreateView returns.
     */
    @Composable
    abstract fun Content()

    // Single events get no default handling here.
    private fun handleSingleEvent(event: SingleEvent) {
    }

    // Back from the sheet's own controls closes it, as the system back does.
    fun onBackPressed() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onAttach")
        super.onAttach(context)

        // Subscribes before calling onInitialize, so events the view model emits while
        // initializing already have a handler.
        viewModel.observeSingleEvents().also {
            disposables.add(it.subscribe(this::handleSingleEvent))
        }

        viewModel.onInitialize()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onCreate")
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onViewCreated")
        // Stores the window's current mode in savedInputMode before overriding it. If the dialog
        // or its window is null, null is saved and nothing is set, so onDestroyView restores
        // nothing.
        softInputState.also {
            val dialog: Dialog? = dialog
            val named = it.inputMode
            if (named != null) {
                val replaced: Int = named
                val replaced2: Int? = dialog?.window?.attributes?.softInputMode
                it.savedInputMode = replaced2
                dialog?.window?.setSoftInputMode(replaced)
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayManager = requireActivity().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The only view of the sheet; its content calls the subclass's Content().
        return ComposeView(requireContext()).apply {
            setContent {
                this@BaseBottomSheetDialogFragment.Content()
            }
        }
    }

    final override fun onStart() {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onStart")
        super.onStart()
    }

    final override fun onResume() {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onResume")

        super.onResume()
    }

    final override fun onPause() {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onPause")
        super.onPause()
    }

    final override fun onStop() {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onStop")
        super.onStop()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onDestroyView")
        // Puts back the mode saved in onViewCreated; when none was saved, the window keeps its
        // current mode.
        softInputState.also {
            val dialog: Dialog? = dialog
            val named = it.savedInputMode
            if (named != null) {
                dialog?.window?.setSoftInputMode(named)
            }
        }
        // clear() ends the subscriptions but leaves the container usable, so a later onAttach can
        // add to it again.
        disposables.clear()
    }

    final override fun onDestroy() {
        super.onDestroy()
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onDestroy")
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("GLIDE: ON LOW MEMORY TRIGGERED FROM FRAGMENT")
        // Empties Glide's in-memory cache for the whole app, not only this sheet's images.
        Glide.get(requireContext()).clearMemory()
    }
}
