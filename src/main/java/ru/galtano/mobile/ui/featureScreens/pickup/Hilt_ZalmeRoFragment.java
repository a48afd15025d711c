/*
 * Hooks a map-based pickup fragment into Hilt, using a ZalmeRoComponent from a
 * FragmentComponentManager that generatedComponent builds on first use. Each onAttach overload
 * first makes sure the shared context wrapper exists and then injects once. In androidx,
 * onAttach(Context) also calls onAttach(Activity) when the host is an activity, so the injected
 * flag is what keeps injection from running twice. getContext returns the shared wrapper, while
 * onGetLayoutInflater wraps a fresh one around the inflater.
 */
package ru.galtano.mobile.ui.featureScreens.pickup;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import pickupdi.ZalmeRoComponent;

import ru.galtano.mobile.ui.base.BaseMapFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ZalmeRoFragment. Injection casts this to ZalmeRoFragment, so any other subclass
 * throws ClassCastException on attach.
 */
public abstract class Hilt_ZalmeRoFragment extends BaseMapFragment implements GeneratedComponentManager {

    /**
     * Null until initContextWrapper first runs, then kept for the fragment's life. getContext
     * returns it, and onAttach(Activity) compares its activity with a new host.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Captured together with the wrapper from the first unwrapped context and never re-read
     * afterwards.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Marked before injecting, so whichever onAttach overload runs second returns at the check
        // above.
        this.injected = true;
        ((ZalmeRoComponent) generatedComponent()).injectZalmeRoFragment((ZalmeRoFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that Hilt view models come from Hilt and other view models are
        // left to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call around the inflater's context, separate from
        // componentContext.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // Uses super.getContext() rather than this.getContext(), because the latter calls back
            // into this method and would recurse.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ZalmeRoComponent) generatedComponent()).injectZalmeRoFragment((ZalmeRoFragment) this);
    }

    public Hilt_ZalmeRoFragment(int i) {
        // Forwards the argument unchanged to the BaseMapFragment constructor.
        super(i);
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
