/*
 * Wires OrderDetailFragment into Hilt by overriding Fragment hooks with final methods. During
 * attach, the context wrapper is created from the host context first. The component, built lazily
 * through FragmentComponentManager, is then cast to OrderDetailListener, and onOrderDetailOpened
 * is called with this fragment. Guarded by the injected flag, that call happens once per instance.
 * The stored wrapper backs getContext(), while the ViewModel factory and layout inflater are
 * wrapped so that they go through Hilt.
 */
package ru.galtano.mobile.ui.featureScreens.orderdetail;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.orderdetail.OrderDetailListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_OrderDetailFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set before the listener call, so a second onAttach during the same attach finds it true and
     * skips the call.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Captured when contextWrapper is created; decides whether getContext() still returns the
     * wrapper after the host context is gone.
     */
    public boolean wrapsHiltContext;

    public Hilt_OrderDetailFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Comes after super.onAttach so the wrapper is built around a non-null host context.
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((OrderDetailListener) generatedComponent()).onOrderDetailOpened((OrderDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity fails here, because the stored wrapper
        // still resolves to the first activity.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OrderDetailListener) generatedComponent()).onOrderDetailOpened((OrderDetailFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, returns null; otherwise the wrapper is created
        // if missing and returned.
        if (super.getContext() == null && !wrapsHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives the superclass default factory and returns the
        // factory that this fragment's default ViewModel provider uses.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on each call instead of reusing contextWrapper.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets callers skip the lock once the manager exists; the repeated check
        // inside stops a duplicate manager.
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
