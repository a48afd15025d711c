/*
 * Performs Hilt member injection for a Fragment at attach time. Each onAttach overload calls
 * initContextWrapper, then, if injected is still false, casts the component from
 * generatedComponent to PhoneInputCallback and calls bindFragment with this fragment.
 * generatedComponent lazily creates a single FragmentComponentManager under componentLock.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory expose Hilt-aware
 * contexts and factories to the rest of the fragment.
 */
package ru.galtano.mobile.ui.featureScreens.auth.phoneinput;

import dagger.hilt.internal.Preconditions;

import app.auth.phoneinput.PhoneInputCallback;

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
public abstract class Hilt_AuthPhoneInputFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Wraps the base context together with this fragment; created at most once, by
     * initContextWrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    /**
     * Declared volatile because generatedComponent reads it outside the lock; the manager assigned
     * inside the synchronized block is then seen fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before bindFragment runs, so a repeat onAttach through the other
        // overload does not bind the fragment twice.
        if (!injected) {
            injected = true;
            ((PhoneInputCallback) generatedComponent()).bindFragment((AuthPhoneInputFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching; a retained
        // fragment moved to a recreated activity fails here with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PhoneInputCallback) generatedComponent()).bindFragment((AuthPhoneInputFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Yields null only when the base context is missing and contextReady is false, as before
        // the first attach. If contextReady is true, the wrapper was already built, so the call
        // below reuses it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the fragment plus the inherited factory as the fallback, so this fragment's
        // view models are obtained through Hilt's fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper around the inflater on every call rather than using contextWrapper;
        // the cloned inflater gives views inflated through it that wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: cheap when the manager is already set, and the repeated check
        // under the lock allows only one manager to be built.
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
