/*
 * Base for fragments built from a layout resource inside MainActivity. A fresh CompositeDisposable
 * is created on each attach for subclasses' view bindings and disposed on detach. onViewCreated
 * sets MainActivity's toolbar visibility from the parent fragment and applies the soft-input state
 * to the activity; onDestroyView restores that state. The lifecycle callbacks log under a thread
 * tag of the concrete class name.
 */
package ru.galtano.mobile.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import keyboard.SoftInputMode
import logging.Logger
import ru.galtano.mobile.ui.mainActivity.MainActivity
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewFragment(
    @LayoutRes layout: Int,
) : Fragment(layout) {
    /**
     * A val, so every subclass uses the Unspecified state.
     */
    val softInputState = SoftInputMode.Unspecified

    /**
     * Reading it before the first onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewBindingsDisposable: CompositeDisposable

    override fun onAttach(context: Context) {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onAttach")
        // A new instance is needed on every attach, because the one disposed in onDetach would
        // dispose anything added to it at once.
        viewBindingsDisposable = CompositeDisposable()
        super.onAttach(context)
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

        (requireActivity() as MainActivity).also {
            // Shown only when the parent is a BaseFragment whose isToolbarVisibleByParent()
            // returns true; no parent or another parent type hides it. The cast and !! throw if
            // the host isn't MainActivity or mainBinding is null.
            it.mainBinding!!.fragmentToolbar.isVisible =
                (parentFragment as? BaseFragment<*, *>)?.isToolbarVisibleByParent() ?: false
        }
        // Paired with restore in onDestroyView.
        softInputState.applyTo(getActivity())
    }

    override fun onResume() {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onResume")
        super.onResume()
    }

    final override fun onStart() {
        Logger.setThreadTag(javaClass.simpleName)
        Logger.logDebug("onStart")
        super.onStart()
    }

    override fun onPause() {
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
        softInputState.restore(getActivity())
    }

    final override fun onDetach() {
        // Ends every binding subscription added since the matching onAttach.
        viewBindingsDisposable.dispose()
        super.onDetach()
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
        Glide.get(requireContext()).clearMemory()
    }
}
