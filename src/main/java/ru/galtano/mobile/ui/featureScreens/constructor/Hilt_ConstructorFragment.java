/*
 * Hooks ConstructorFragment into a per-fragment Hilt component. On the first attach it builds a
 * context wrapper, then casts the lazily created component to ConstructorFragmentHost and calls
 * attachFragment with the fragment. The componentInjectorInjected flag makes that call happen only
 * once. The overridden getContext and onGetLayoutInflater return component-aware wrappers, and
 * getDefaultViewModelProviderFactory routes through DefaultViewModelFactories. The component
 * manager is built under componentLock and reused by every later generatedComponent call.
 */
package ru.galtano.mobile.ui.featureScreens.constructor;

import dagger.hilt.internal.Preconditions;

import constructor.ConstructorFragmentHost;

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

public abstract class Hilt_ConstructorFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public boolean componentInjectorInjected = false;
    /**
     * volatile so the lock-free null check in generatedComponent is reliable across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guards against a second attachFragment when both onAttach overloads run for one attach.
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((ConstructorFragmentHost) generatedComponent()).attachFragment((ConstructorFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Rejects an existing wrapper that points at a different activity. A first attach has no
        // wrapper and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((ConstructorFragmentHost) generatedComponent()).attachFragment((ConstructorFragment) this);
        }
    }

    /**
     * Creates the component-aware context wrapper once, on first use.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Takes the base context, since the overridden getContext() would hand back the
            // wrapper or loop into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasParentContext is set only alongside the wrapper, so it is false whenever no
            // wrapper exists.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, with no host and no wrapper, the result is null. After attach,
        // the wrapper built above is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper built around the inflater, so they see the component's
        // context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Only one thread creates the manager. The others wait on the lock, then find it set.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
