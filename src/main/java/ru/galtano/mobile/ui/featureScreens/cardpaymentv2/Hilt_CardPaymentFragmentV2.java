/*
 * Connects a card payment fragment to Hilt injection through a CardPaymentComponent taken from a
 * FragmentComponentManager that is built lazily. On attach the context wrapper is built once, and
 * then the component injects the concrete CardPaymentFragmentV2 a single time, guarded by the
 * injected flag. getContext hands out that same wrapper. onGetLayoutInflater clones the inflater
 * around a fresh wrapper so that inflated views can reach the fragment's component. View models
 * are created through a Hilt-aware factory layered over the base one.
 */
package ru.galtano.mobile.ui.featureScreens.cardpaymentv2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cardpaymentdi.CardPaymentComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodel.FragmentViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The type parameters pass unchanged to BaseFragment. Injection casts this to
 * CardPaymentFragmentV2, so the runtime object must be one.
 */
public abstract class Hilt_CardPaymentFragmentV2<SingleEvent, VM extends FragmentViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager under the
     * double-checked creation below.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a later attach skips injection. If the inject call throws, the flag
     * stays true and injection is not retried.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null check avoids taking the lock once the manager exists. The second check,
        // inside the lock, stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching. A fragment attached to activity A and then retained into
        // activity B fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CardPaymentComponent cardPaymentComponent = (CardPaymentComponent) generatedComponent();
        cardPaymentComponent.injectCardPaymentFragmentV2((CardPaymentFragmentV2) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CardPaymentComponent cardPaymentComponent = (CardPaymentComponent) generatedComponent();
        cardPaymentComponent.injectCardPaymentFragmentV2((CardPaymentFragmentV2) this);
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }
}
