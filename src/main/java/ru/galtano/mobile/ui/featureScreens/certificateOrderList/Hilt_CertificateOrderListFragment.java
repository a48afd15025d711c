/*
 * Sets up a CertificateOrderListFragment under Hilt. onAttach builds a cached context wrapper and,
 * the first time only, calls showCysaTec on the component, obtained from a lazily created
 * FragmentComponentManager and cast to CertificateOrderListView. getContext, onGetLayoutInflater
 * and the default view model factory then route through Hilt's wrappers.
 */
package ru.galtano.mobile.ui.featureScreens.certificateOrderList;

import dagger.hilt.internal.Preconditions;

import app.cysatec.CertificateOrderListView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * Any subclass other than CertificateOrderListFragment throws ClassCastException on its first
 * attach, where this is cast to that class.
 */
public abstract class Hilt_CertificateOrderListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock for the double-checked creation in generatedComponent; it guards nothing else.
     */
    public final Object componentLock = new Object();


    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Guards against calling showCysaTec more than once for this instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // From here on getContext returns the wrapper instead of the raw superclass context.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CertificateOrderListView) generatedComponent()).showCysaTec((CertificateOrderListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // Example: a first attach to activity A leaves a wrapper over A; attaching the same
        // instance to activity B makes findActivity return A, so this check fails.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CertificateOrderListView) generatedComponent()).showCysaTec((CertificateOrderListFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the wrapper even after the
            // superclass context becomes null.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater request gets its own fresh wrapper, and the cached contextWrapper is not
        // used here.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns whatever the manager holds for this fragment; the cast to
        // CertificateOrderListView happens in the callers above.
        return this.componentManager.generatedComponent();
    }
}
