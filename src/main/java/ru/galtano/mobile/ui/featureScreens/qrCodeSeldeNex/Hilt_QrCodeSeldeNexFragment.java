/*
 * Wires dependency injection into the QR code fragment. On its first attach it gets a component
 * from a lock-guarded FragmentComponentManager and calls
 * QrCodeSeldeNexInjector.injectQrCodeSeldeNex with the fragment. Both attach callbacks also create
 * a single FragmentContextWrapper from the host context. getContext and the layout inflater return
 * that wrapper rather than the raw context. ViewModels come from the factory built by
 * DefaultViewModelFactories, which keeps the superclass factory as its fallback.
 */
package ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.ui.qrcodebonuscard.QrCodeSeldeNexInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * Only QrCodeSeldeNexFragment may extend this class, because injection casts this to it.
 */
public abstract class Hilt_QrCodeSeldeNexFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext returns
     * the wrapper even with no host context.
     */
    public boolean contextNeedsFallback;
    /**
     * Keeps injection to once per instance across both onAttach overloads.
     */
    public boolean injected = false;
    /**
     * Volatile so a thread that skips the lock in generatedComponent sees either null or a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only for creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Null until ensureContextWrapper first runs; it is not replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final void onAttach(Context context) {
        // Calling the superclass first makes super.getContext() return the host context before the
        // wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so injectQrCodeSeldeNex runs once per instance even
        // if both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            ((QrCodeSeldeNexInjector) generatedComponent()).injectQrCodeSeldeNex((QrCodeSeldeNexFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because the wrapper is null; a repeat attach passes only when the
        // wrapper's activity is this same activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The component cast below needs generatedComponent to return an object that implements
        // QrCodeSeldeNexInjector, or it throws ClassCastException.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((QrCodeSeldeNexInjector) generatedComponent()).injectQrCodeSeldeNex((QrCodeSeldeNexFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The null check makes this a one-time step; the fallback flag is read from the same
            // context at the same moment.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; the result is null when
        // contextNeedsFallback is false, and the saved wrapper when it is true.
        if (super.getContext() == null && !this.contextNeedsFallback) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories builds the returned factory, with the superclass factory kept
        // as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new wrapper on every call, so inflated views get a
        // context bound to this fragment.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The returned object is what both onAttach overloads cast to QrCodeSeldeNexInjector.
        return this.componentManager.generatedComponent();
    }
}
