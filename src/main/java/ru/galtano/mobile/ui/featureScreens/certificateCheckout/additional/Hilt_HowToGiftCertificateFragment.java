/*
 * Connects a HowToGiftCertificateFragment to Hilt. Attach creates a context wrapper and, once per
 * instance, passes the fragment to onHowToShown on the component, which is obtained as
 * GiftCertificateHowToListener from a lazily built FragmentComponentManager. Context lookups,
 * layout inflation and default view model creation all go through Hilt wrappers afterwards.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional;

import dagger.hilt.internal.Preconditions;

import app.ui.composeLambdas.GiftCertificateHowToListener;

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

public abstract class Hilt_HowToGiftCertificateFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Null until generatedComponent first runs; volatile lets the unlocked null check see a
     * manager created by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();


    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built, and false until then.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // Setting the flag first keeps a repeated attach from calling onHowToShown twice, even
            // if that call throws.
            this.injected = true;
            ((GiftCertificateHowToListener) generatedComponent()).onHowToShown((HowToGiftCertificateFragment) this);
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
        // If the cached wrapper points to a different activity than the one now attaching, this
        // fails with the given message; a first attach has no wrapper and always passes.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GiftCertificateHowToListener) generatedComponent()).onHowToShown((HowToGiftCertificateFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no superclass context and the flag is off; otherwise it
        // makes sure a wrapper exists and returns it.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt's fragment-level factory decides how view
        // models are built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the superclass inflater untouched, while the copy inflates through a
        // context wrapper for this fragment.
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
