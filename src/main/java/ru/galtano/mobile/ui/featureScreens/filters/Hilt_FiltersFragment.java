/*
 * Connects a filters fragment to its Hilt fragment component when it attaches and makes its
 * context, inflater and default ViewModel factory go through that component. Both onAttach
 * overloads call ensureContextWrapper, then fetch the lazily created component, cast it to
 * FiltersFragmentComponent and call inject with this fragment, guarded by the injected flag so it
 * happens once.
 */
package ru.galtano.mobile.ui.featureScreens.filters;

import dagger.hilt.internal.Preconditions;

import app.galtano.callbacks.FiltersFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_FiltersFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends
        BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the Hilt flag when the wrapper is first built; decides whether getContext may
     * return null while unattached.
     */
    public boolean disableGetContextFix;
    /**
     * Written once under componentLock in generatedComponent; volatile makes the unlocked null
     * check there see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true before inject runs, so repeated onAttach calls never inject twice.
     */
    public boolean injected = false;

    public Hilt_FiltersFragment() {
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The cast to FiltersFragment assumes the concrete subclass is that type; any other
        // subclass fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            FiltersFragmentComponent generatedComponent = (FiltersFragmentComponent) (this.generatedComponent());
            FiltersFragment filtersFragment = (FiltersFragment) this;
            generatedComponent.inject(filtersFragment);
        }

    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Guards against reusing the fragment across activities: if a wrapper already exists, the
        // activity it resolves to must be the one passed in, else IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FiltersFragmentComponent generatedComponent = (FiltersFragmentComponent) (this.generatedComponent());
            FiltersFragment filtersFragment = (FiltersFragment) this;
            generatedComponent.inject(filtersFragment);
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext on purpose; the overridden getContext calls
            // ensureContextWrapper and would recurse.
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    final public Context getContext() {
        // Returns null only when the base context is null and the fix is still enabled; otherwise
        // the wrapper, built here if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories gets the base factory as its delegate and returns the
        // factory used when no other is given.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call around the inflater itself, and the clone uses it so
        // inflated views see the fragment component.
        return original.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    final public Object generatedComponent() {
        // Double-checked locking keeps the common path lock-free once the manager exists.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
