/*
 * Base class for the certificate-checkout fragment. It wraps the fragment context and injects
 * dependencies once per instance. Attaching builds the wrapper through initContext and then,
 * guarded by the injected flag, casts the lazily created component to
 * CertificateCheckoutComponent. It calls injectCertificateCheckoutFragment with the
 * CertificateCheckoutFragment subclass. The overrides are final, and getContext,
 * onGetLayoutInflater and the view-model factory each return wrapped objects.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout;

import dagger.hilt.internal.Preconditions;

import app.ui.lambdas3.CertificateCheckoutComponent;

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

public abstract class Hilt_CertificateCheckoutFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Taken from the library flag when the wrapper is first built. True lets getContext return the
     * wrapper even while the fragment has no base context.
     */
    public boolean contextReady;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the inject call, so neither onAttach overload injects twice, and a failed
     * injection is not retried.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CertificateCheckoutComponent) generatedComponent()).injectCertificateCheckoutFragment((CertificateCheckoutFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A retained fragment reattached to a new activity fails here with IllegalStateException.
        // A first attach, or a repeat attach to the same activity, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CertificateCheckoutComponent) generatedComponent()).injectCertificateCheckoutFragment((CertificateCheckoutFragment) this);
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Built from the base context supplied by super.onAttach. Later calls leave the
            // existing wrapper and flag as they are.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: the fragment is detached, so super.getContext() is null. With contextReady
        // false the result is null; with it true it is the first wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The standard factory is passed in as the delegate the wrapped factory falls back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a new context wrapper tied to this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read and the second check inside componentLock guarantee that one
        // FragmentComponentManager exists even under concurrent first calls.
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
