/*
 * Wires dependency injection into a card payment fragment that builds on an event-driven base
 * fragment with a view model. On attach, the base context is wrapped, a component manager is
 * created lazily under a lock, and the component's inject method fills the CardPaymentFragment
 * instance once. The wrapper then serves as the fragment's context and as the layout inflater's
 * context. The default view model factory is routed through Hilt so injected view models can be
 * resolved.
 */
package ru.galtano.mobile.ui.featureScreens.cardpaymentv2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import oi.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import Wg.EventViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_CardPaymentFragment<SingleEvent, VM extends EventViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    /**
     * Volatile so the double-checked creation in generatedComponent shows other threads a fully
     * built manager, not a half-initialised one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that a re-attach, or both onAttach overloads firing, injects only
     * once per instance.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component managed by this provider.
     *
     * @return the component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and contextFromBase is false, null is returned, so a
        // detached fragment reports no context instead of its old wrapper.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the getContext fix is disabled; if so, getContext keeps returning
            // the wrapper even after the base context becomes null.
            contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectCardPaymentFragment((CardPaymentFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, as with a retained
        // instance re-attached to a new host, because the wrapper and injected objects stay bound
        // to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectCardPaymentFragment((CardPaymentFragment) this);
        }
    }
}
