/*
 * Prepares a CertificateZenriMexFragment for Hilt injection. The first onAttach wraps the host
 * context, lazily builds a FragmentComponentManager and calls inject on its component, seen as
 * CertificateThanksInjector. The wrapper then serves getContext, and layout inflation and the
 * default view model factory also pass through Hilt.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex;

import dagger.hilt.internal.Preconditions;

import app.certificate4.CertificateThanksInjector;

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
 * Base for CertificateZenriMexFragment. On first attach the instance is cast to that class
 * for inject, so any other subclass throws ClassCastException.
 */
public abstract class Hilt_CertificateZenriMexFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Created at most once per instance by generatedComponent; volatile so readers outside the
     * lock see the finished object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();


    /**
     * Null before the first attach; once set it is kept for the life of the instance, as nothing
     * here resets it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Keeps inject from running twice on one instance, including when both onAttach overloads are
     * called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CertificateThanksInjector) generatedComponent()).inject((CertificateZenriMexFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Only a cached wrapper can disagree with the incoming activity, so a first attach always
        // passes the check.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // Fails with the message below when the activity differs, before any wrapper or injection
        // work is done.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CertificateThanksInjector) generatedComponent()).inject((CertificateZenriMexFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the superclass context at the moment the wrapper is built; getContext
            // relies on it after detach.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no superclass context, the wrapper is returned only if the flag was set true;
        // otherwise callers get null, as they do before attach.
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
        // A fresh wrapper is built around the inflater on each call, so views inflated here
        // resolve through this fragment's component.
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
        return this.componentManager.generatedComponent();
    }
}
