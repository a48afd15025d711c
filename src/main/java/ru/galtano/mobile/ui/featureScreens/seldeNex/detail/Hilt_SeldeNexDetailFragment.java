/*
 * Hilt base layer for the SeldeNex detail fragment. On the first attach it turns the lazily built
 * fragment component into a SeldeNexDetailInjector and injects the fragment. ensureContext creates
 * the context wrapper and records the fallback flag, and getContext then returns that wrapper. The
 * inflater is cloned around a new wrapper each time. Both onAttach overloads run the same
 * sequence: call the superclass, ensure the context, then inject once, guarded by the shared
 * injected flag.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.detail;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.seldenex.SeldeNexDetailInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * Hilt wiring for SeldeNexDetailFragment. The casts at attach tie this base to that single
 * subclass.
 */
public abstract class Hilt_SeldeNexDetailFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once in ensureContext and kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean usesFallbackContext;
    /**
     * Checked and set before injecting, so of the two onAttach overloads only the first to run
     * calls inject.
     */
    public boolean injected = false;

    public Hilt_SeldeNexDetailFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because the component may need the fragment's
        // context.
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            SeldeNexDetailInjector entryPoint =
                    ((SeldeNexDetailInjector) this.generatedComponent());
            entryPoint.inject((SeldeNexDetailFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: if the fragment is attached to activity A and later to activity B, findActivity
        // returns A, the comparison is false, and checkState throws.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            SeldeNexDetailInjector entryPoint =
                    ((SeldeNexDetailInjector) this.generatedComponent());
            entryPoint.inject((SeldeNexDetailFragment)this);
        }
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // super.getContext() bypasses this class's override, which would otherwise call back
            // into ensureContext.
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored for getContext, which uses it to decide whether a missing base context still
            // yields the wrapper.
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the wrapped context is only exposed when the context fix is disabled.
        if (super.getContext() == null && !usesFallbackContext) {
            // Before any attach the flag is still false, so with no base context this returns
            // null.
            return null;
        }
        this.ensureContext();
        return componentContext;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's DefaultViewModelFactories, which returns the
        // factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through the clone hands views a wrapper tied to this fragment instead of the
        // bare inherited context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two racing threads from each creating one.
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
