/*
 * Wires a Fragment into Hilt so its members are bound while it attaches. Whichever onAttach
 * overload runs builds the shared context wrapper. It then casts the lazily created fragment
 * component to ApplyCertificateView and calls bind with this fragment, guarded by the injected
 * flag. getContext returns the wrapper once it can exist, while onGetLayoutInflater and
 * getDefaultViewModelProviderFactory send inflation and view-model creation through Hilt's
 * managers.
 */
package ru.galtano.mobile.ui.featureScreens.applycertificate;

import dagger.hilt.internal.Preconditions;

import app.ui.screens2.ApplyCertificateView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * A generated base class to be extended by injected Fragments.
 * Contains generated boilerplate to ensure injection of the declaring Fragment occurs as early as
 * possible.
 */
public abstract class Hilt_ApplyCertificateFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Stays null until the first attach and nothing here clears it, so each later getContext
     * returns the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag keeps bind to a single call per instance, even if both onAttach
        // overloads fire for one attach.
        if (!injected) {
            injected = true;
            ((ApplyCertificateView) generatedComponent()).bind((ApplyCertificateFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to the same activity is allowed. A different activity, as with a retained
        // fragment after recreation, fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ApplyCertificateView) generatedComponent()).bind((ApplyCertificateFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is created, so later changes to the flag are not seen by
            // getContext.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when no base context exists yet and contextReady is false;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new FragmentContextWrapper instead of reusing
        // contextWrapper, and the clone inflates views with that wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Takes a lock-free fast path once the manager exists; the inner check under componentLock
        // lets only one thread construct it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
