/*
 * Connects CitySelectFragment to a per-fragment Hilt component. The first onAttach creates a
 * context wrapper, then casts the component to CitySelectFragmentInjector and calls inject with
 * the fragment. A flag blocks any repeat. getContext and the layout inflater expose
 * component-aware wrappers, and default view models come from DefaultViewModelFactories wrapping
 * the inherited factory. The wrapper, the flags and the lazily built component manager are
 * per-instance state shared by these methods.
 */
package ru.galtano.mobile.ui.featureScreens.city;

import dagger.hilt.internal.Preconditions;

import app.city2.CitySelectFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_CitySelectFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public boolean componentInjectorInjected = false;
    /**
     * Written once inside the lock, then read without it. volatile makes that read see the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach. This flag limits inject to the first
        // one.
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((CitySelectFragmentInjector) generatedComponent()).inject((CitySelectFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must resolve to this activity. Otherwise the check
        // fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((CitySelectFragmentInjector) generatedComponent()).inject((CitySelectFragment) this);
        }
    }

    /**
     * Creates the component-aware context wrapper once, on first use.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() avoids re-entering the overridden getContext(), which calls this
            // method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only assigned here, so it is false until the wrapper exists.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no wrapper and no host, this returns null. Once the wrapper exists and
        // hasParentContext is true, the stored wrapper is returned even if the host is gone.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate that DefaultViewModelFactories wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater afresh, so inflated views see the component's context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Entered only while the manager is null. The repeated check inside keeps a second
            // thread from creating another.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
