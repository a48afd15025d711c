/*
 * Hooks a ladder filter fragment up to its Hilt fragment component at attach time and sends its
 * context, inflater and default ViewModel factory through that component. Each onAttach overload
 * ensures a context wrapper, then casts the lazily made component to LadderFilterCallback and
 * calls showLadderFilter with this fragment, once per instance thanks to the injected flag.
 */
package ru.galtano.mobile.ui.featureScreens.filters.ladder;

import dagger.hilt.internal.Preconditions;

import app.composable.lambdas.LadderFilterCallback;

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

public abstract class Hilt_LadderFilterFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends
        BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is created; getContext reads it to choose between returning null
     * and the wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Lazily set inside generatedComponent; volatile together with componentLock makes its
     * double-checked creation correct across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked true before showLadderFilter is called, so the call is not repeated when onAttach
     * runs again.
     */
    public boolean injected = false;

    public Hilt_LadderFilterFragment() {
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LadderFilterCallback) (this.generatedComponent())).showLadderFilter(((LadderFilterFragment) this));
        }

    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Once a wrapper exists it is bound to one activity; attaching with another throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LadderFilterCallback) (this.generatedComponent())).showLadderFilter(((LadderFilterFragment) this));
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls the base Fragment getContext directly, because the override below calls this
            // method and would loop.
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    final public Context getContext() {
        // Before attach, with the fix active, this returns null; with the flag disabled, any
        // wrapper already made is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to Hilt's DefaultViewModelFactories as the fallback for the
        // factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on every call rather than reusing contextWrapper, and clones the
        // inflater onto it.
        return original.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    final public Object generatedComponent() {
        // The outer check avoids locking after the first call; the inner one stops racing threads
        // from creating two managers.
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
