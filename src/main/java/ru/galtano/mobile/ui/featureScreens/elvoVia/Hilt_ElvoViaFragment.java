/*
 * Hilt base layer for a Compose map fragment. It injects dependencies through the
 * FilterMapFragmentBinder entry point on the first attach. componentContext is built lazily from
 * the base context and reused by getContext, while onGetLayoutInflater makes a new wrapper around
 * each inflater. generatedComponent owns a single FragmentComponentManager behind a lock, and both
 * attach paths go through it. The injected flag ties the two onAttach overloads together, so the
 * bindFragment call happens at most once per instance.
 */
package ru.galtano.mobile.ui.featureScreens.elvoVia;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.elvovia.FilterMapFragmentBinder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment;

/**
 * Hilt wiring for ElvoViaFragment. Attach casts this to that class, so no other
 * subclass works.
 */
public abstract class Hilt_ElvoViaFragment<SE, VM extends BaseViewModel<SE>>
extends BaseComposeMapFragment<SE, VM> implements GeneratedComponentManager {
    /**
     * Written only inside the synchronized block of generatedComponent; volatile makes that write
     * visible to the unlocked read.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final and private to this instance, so only this fragment's component creation contends on
     * it.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean usesFallbackContext;
    /**
     * Flipped before bindFragment, so a second attach does not bind again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The component is typed as Object; if it does not implement FilterMapFragmentBinder,
            // this cast throws ClassCastException.
            FilterMapFragmentBinder entryPoint = (FilterMapFragmentBinder) this.generatedComponent();
            entryPoint.bindFragment((ElvoViaFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet or when it wraps the activity now attaching;
        // any other activity makes checkState fail.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            FilterMapFragmentBinder entryPoint = (FilterMapFragmentBinder) this.generatedComponent();
            entryPoint.bindFragment((ElvoViaFragment)this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the wrapped context is only exposed when the context fix is disabled.
        if (super.getContext() == null && !usesFallbackContext) {
            // Without an earlier ensureContext the flag defaults to false, so a detached fragment
            // returns null rather than a wrapper.
            return null;
        }
        this.ensureContext();
        return componentContext;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories takes the inherited default factory as its delegate and
        // returns the one Hilt uses for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Runs its body at most once; after the first call, getContext returns the stored wrapper
        // unchanged.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read from the same base context that the wrapper was just built on.
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a fragment-bound wrapper, so views inflated through it resolve their
        // context through this fragment.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Example: on the first call the field is null, so the manager is created under the lock;
        // every later call skips both checks and reuses it.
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
