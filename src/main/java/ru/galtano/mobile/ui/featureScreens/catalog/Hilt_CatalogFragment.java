/*
 * Base class for the catalog fragment. It wraps the context and injects dependencies, and it is
 * left open for extension. The onAttach overloads, getContext, onGetLayoutInflater and
 * injectIfNeeded are not final, so a subclass can layer its own wrapper and injection on top.
 * Injection casts the lazily built component to CatalogComponent and calls injectCatalogFragment
 * with the CatalogFragment subclass. The component manager is shared with subclasses through
 * generatedComponent, which is final.
 */
package ru.galtano.mobile.ui.featureScreens.catalog;

import app.callbacks.CatalogComponent;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CatalogFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * When true, getContext still returns the wrapper after the fragment's own context has become
     * null.
     */
    public boolean contextReady;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Called through virtual dispatch, so a subclass that overrides injectIfNeeded gets its
        // own injection here instead of injectCatalogFragment.
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when the wrapper built on an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads route through this method. The flag is set before injecting, so
     * repeated attaches inject at most once.
     */
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CatalogComponent) generatedComponent()).injectCatalogFragment((CatalogFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: after detach, with contextReady false, this returns null even though
        // contextWrapper still holds the old wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A subclass that calls this through super receives an inflater already cloned into this
        // wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile componentManager. Racing threads share one
        // manager, and the lock is skipped once the manager is set.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
