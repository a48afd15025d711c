/*
 * Readies an AboutPlasticCertificateFragment for Hilt. The first onAttach wraps the host context,
 * creates the fragment component on demand, and hands the fragment to onAboutPlasticShown on that
 * component, seen as AboutPlasticCertificateListener. The cached wrapper then backs getContext,
 * while onGetLayoutInflater and the default view model factory are also routed through Hilt.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional;

import dagger.hilt.internal.Preconditions;

import certificatecheckout.AboutPlasticCertificateListener;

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

public abstract class Hilt_AboutPlasticCertificateFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    /**
     * Per-instance lock that guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();


    /**
     * Built once from the superclass context during attach and reused by getContext; nothing here
     * clears it, so it outlives a detach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag makes onAboutPlasticShown run at most once per instance, and the cast fails
        // with ClassCastException unless this is an AboutPlasticCertificateFragment.
        if (!this.injected) {
            this.injected = true;
            ((AboutPlasticCertificateListener) generatedComponent()).onAboutPlasticShown((AboutPlasticCertificateFragment) this);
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
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AboutPlasticCertificateListener) generatedComponent()).onAboutPlasticShown((AboutPlasticCertificateFragment) this);
        }
    }

    /**
     * Only the first call made while the wrapper is null builds it and reads the flag; every later
     * call does nothing.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // The superclass factory is passed as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call rather than reusing
        // contextWrapper, so inflated views get a context tied to this fragment's component.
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
        // All callers share the one manager created above, whichever thread built it.
        return this.componentManager.generatedComponent();
    }
}
