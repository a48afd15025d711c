/*
 * Connects the write-review fragment to Hilt injection and routes its context through the
 * fragment's Hilt component. The first attach creates a context wrapper from the host context.
 * Then generatedComponent lazily builds a FragmentComponentManager, and the fragment is injected
 * once, with the injected flag preventing a repeat. getContext, onGetLayoutInflater and the
 * default ViewModel factory rely on that wrapper and component, so they assume onAttach has
 * already run.
 */
package ru.galtano.mobile.ui.featureScreens.writereview;

import dagger.hilt.internal.Preconditions;

import writereview.WriteReviewFragmentComponent;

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

public abstract class Hilt_WriteReviewFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Created once from the host context; later attaches must belong to the same activity or
     * onAttach(Activity) fails.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean hasHiltContext;
    /**
     * volatile so that a thread skipping the lock still observes a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Raised before inject is called, so whichever onAttach overload runs second does not inject
     * again.
     */
    public boolean injected = false;

    // Lazily creates the component manager (double-checked locking) and returns its generated component.
    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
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
        // Guards against double injection when both onAttach overloads are invoked for one attach.
        if (!this.injected) {
            this.injected = true;
            ((WriteReviewFragmentComponent) generatedComponent()).inject((WriteReviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper points at another activity, for
        // example when a retained fragment is reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WriteReviewFragmentComponent) generatedComponent()).inject((WriteReviewFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is derived from the base host context, not the wrapper just created.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned, matching the plain fragment
        // behaviour when detached.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that ViewModels for this fragment are built with Hilt-supplied
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The base inflater is cloned into a new Hilt wrapper on every call, so inflated views
        // resolve dependencies through this fragment.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
