/*
 * Adds Hilt injection to ZalmeRoFragment on top of BaseComposeMapFragment. Attaching wraps the
 * host context, lazily creates the fragment's component manager and, only the first time, has the
 * component inject the fragment through ZalmeRoFragmentInjector. getContext and
 * onGetLayoutInflater return wrappers bound to this fragment, and view models are built by the
 * library's fragment factory over the superclass one.
 */
package ru.galtano.mobile.ui.featureScreens.zalmero;

import dagger.hilt.internal.Preconditions;

import app.ui.screens.ZalmeRoFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment;

/**
 * SE and VM pass through to BaseComposeMapFragment unchanged; the inject casts need the runtime
 * class to be ZalmeRoFragment.
 */
public abstract class Hilt_ZalmeRoFragment<SE, VM extends BaseViewModel<SE>>
        extends BaseComposeMapFragment<SE, VM>
        implements GeneratedComponentManager {

    // Single component holder (thread-safe)
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only while the first FragmentComponentManager is being created.
     */
    public final Object componentLock = new Object();

    // Context wrapper for Hilt
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Kept per instance and never reset, so injection runs at most once however often either
     * onAttach overload is called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            ZalmeRoFragmentInjector component =
                    (ZalmeRoFragmentInjector) generatedComponent();
            component.inject((ZalmeRoFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null contextWrapper means there was no earlier attach; otherwise the activity behind
        // it must be the one passed in, or the state check throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!injected){
            injected = true;
            // A ClassCastException results if the component is not a ZalmeRoFragmentInjector.
            ZalmeRoFragmentInjector component =
                    (ZalmeRoFragmentInjector) generatedComponent();
            component.inject((ZalmeRoFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Captured once beside the wrapper; getContext reads it to choose between null and the
            // old wrapper after detach.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: with the fix flag enabled and the fragment detached, super.getContext() is
        // null, so this returns null; with the fix disabled, it falls through and returns the
        // first wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to the library factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made for each inflater, independent of contextWrapper.
        return layoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns the component that injects this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so later calls skip locking and racing first
        // calls still assign one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
