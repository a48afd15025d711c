/*
 * Attaches a reservations map fragment to Hilt. generatedComponent lazily builds a
 * FragmentComponentManager, and its component is cast to ReservationsMapComponent on attach. Each
 * attach first creates the shared context wrapper if it is missing, and the injected flag limits
 * the component call to the first attach. The wrapper stored by initContextWrapper backs
 * getContext and the reattach check in onAttach(Activity). onGetLayoutInflater and
 * getDefaultViewModelProviderFactory instead wrap the framework objects on every call.
 */
package ru.galtano.mobile.ui.featureScreens.reservationsmap;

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

import ru.galtano.mobile.ui.base.BaseMapFragment;

import reservationsmapdi.ReservationsMapComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The attach methods cast this to ReservationsMapFragment, so any other subclass fails with
 * ClassCastException on its first attach.
 */
public abstract class Hilt_ReservationsMapFragment extends BaseMapFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads. Once true, later attaches only make sure the wrapper
     * exists.
     */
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
        // Every caller gets its component from the single manager created above, so repeated calls
        // reach the same component manager.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails with the given message when the fragment is attached to an activity different from
        // the one its wrapper was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReservationsMapComponent reservationsMapComponent = (ReservationsMapComponent) generatedComponent();
        // The cast throws ClassCastException unless this object is a ReservationsMapFragment, and
        // it does so before the component is called.
        ReservationsMapFragment fragment = (ReservationsMapFragment) this;
        reservationsMapComponent.injectReservationsMapFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned rather than changed, so the inflater returned by the base class
        // keeps its own context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated from super.getContext(), which is the host context itself rather than the
            // wrapper just stored.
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
        ReservationsMapComponent reservationsMapComponent = (ReservationsMapComponent) generatedComponent();
        ReservationsMapFragment fragment = (ReservationsMapFragment) this;
        reservationsMapComponent.injectReservationsMapFragment();
    }

    /**
     * Passes the argument unchanged to the BaseMapFragment constructor.
     */
    public Hilt_ReservationsMapFragment(int i) {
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
