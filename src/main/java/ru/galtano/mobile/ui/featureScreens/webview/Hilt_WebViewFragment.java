/*
 * Connects the web view fragment to Hilt injection and makes its context resolve through the
 * fragment's Hilt component. On attach, a context wrapper is built once around the host context.
 * The component is then fetched lazily from a FragmentComponentManager, and the fragment is
 * injected at most once, guarded by the injected flag. getContext, the layout inflater and the
 * default ViewModel factory all go through that wrapper or component, so they depend on onAttach
 * having run first.
 */
package ru.galtano.mobile.ui.featureScreens.webview;

import dagger.hilt.internal.Preconditions;

import app.compose.lambdas.WebViewFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_WebViewFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Built on the first attach from the host context and then reused; onAttach(Activity) compares
     * its activity with any later host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix; when true, getContext returns the wrapper even after the
     * base context has become null.
     */
    public boolean hasHiltContext;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before inject runs, so a later onAttach call skips injection.
     */
    public boolean injected = false;

    // Lazily creates the component manager (double-checked locking) and returns its generated component.
    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach; the flag limits injection to the first
        // of them.
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentComponent) generatedComponent()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, as happens when a retained fragment is attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentComponent) generatedComponent()).inject((WebViewFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads super.getContext() rather than the wrapper, so the flag is decided from the
            // host context.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null; unless hasHiltContext is set,
        // null is returned instead of wrapping a null base.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that ViewModels created for this fragment can receive
        // Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the base inflater, so views inflated through it
        // see the Hilt context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
