/*
 * Hilt base layer for the SeldeNex transactions fragment. It creates the context wrapper once,
 * builds the fragment component lazily under a lock, and on the first attach injects through the
 * TransactionsFragmentInjector entry point. The componentContext and usesFallbackContext fields
 * are filled together in ensureContext and read by getContext. Both onAttach overloads follow the
 * same order (superclass call, context setup, one-time injection), and the shared injected flag
 * keeps a second attach from injecting again.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.transactions;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.brisatec.TransactionsFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * Hilt wiring for SeldeNexTransactionsFragment. Attach casts this to that class, so only it may
 * extend this base.
 */
public abstract class Hilt_SeldeNexTransactionsFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads this field outside its synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated monitor for creating componentManager, separate from the fragment object itself.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean usesFallbackContext;
    /**
     * Shared by both attach overloads; once true, neither one injects again.
     */
    public boolean injected = false;

    public Hilt_SeldeNexTransactionsFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is prepared before injection so that the component sees the fragment's
        // context.
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The cast requires the generated component to implement TransactionsFragmentInjector,
            // otherwise a ClassCastException is thrown.
            TransactionsFragmentInjector entryPoint =
                    ((TransactionsFragmentInjector) this.generatedComponent());
            entryPoint.inject((SeldeNexTransactionsFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // When a wrapper already exists, the activity it wraps must be the attaching activity; a
        // retained fragment moved to another activity fails checkState.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            TransactionsFragmentInjector entryPoint =
                    ((TransactionsFragmentInjector) this.generatedComponent());
            entryPoint.inject((SeldeNexTransactionsFragment)this);
        }
    }

    public final void ensureContext() {
        // Only the first call does work, so the wrapper and flag are computed once from the same
        // base context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Recorded for getContext, where it decides what happens when the base context is
            // null.
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
    @Override
    public final Context getContext() {
        // Before attach, the wrapped context is only exposed when the context fix is disabled.
        if (super.getContext() == null && !usesFallbackContext) {
            // The flag's default is false, so before attach this returns null instead of wrapping
            // a null context.
            return null;
        }
        this.ensureContext();
        return componentContext;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited default factory as its delegate and returns the result as this
        // fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made for every inflater here, so views inflated through it get a
        // context bound to this fragment.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Example: if two threads call this while the field is null, one builds the manager under
        // the lock and the other's recheck finds it set, so both return the same component.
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
