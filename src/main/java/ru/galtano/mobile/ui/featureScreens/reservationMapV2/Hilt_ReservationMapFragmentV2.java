/*
 * Gives a compose map fragment for reservations its dependencies from a ReservationMapComponent.
 * The component comes from a FragmentComponentManager that is created lazily under a lock and
 * reused afterwards. Attaching builds the context wrapper once, checks that the host activity has
 * not changed, and injects the concrete ReservationMapFragmentV2 a single time. After that,
 * getContext serves the stored wrapper, and inflaters and view model factories are wrapped so
 * their lookups go through the same component.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMapV2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodels.FragmentViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import reservationmapdi.ReservationMapComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.featureScreens.reservationMapV2.base.BaseComposeMapFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * SE and VM pass through to BaseComposeMapFragment unchanged. The casts in onAttach require the
 * runtime class to be ReservationMapFragmentV2.
 */
public abstract class Hilt_ReservationMapFragmentV2<SE, VM extends FragmentViewModel<SE>> extends BaseComposeMapFragment<SE, VM> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager. Reads after creation go through the volatile
     * field without locking.
     */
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
        // Uses the stored wrapper's activity. A fragment first attached to activity A and later to
        // activity B fails this check instead of keeping a wrapper bound to A.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReservationMapComponent reservationMapComponent = (ReservationMapComponent) generatedComponent();
        reservationMapComponent.injectReservationMapFragmentV2((ReservationMapFragmentV2) this);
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
        // Runs at most once per fragment instance. Both fields are written together and never
        // reset.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // In androidx, this call dispatches to onAttach(Activity) when the host is an activity, so
        // injection has already happened by the time the flag is checked below.
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReservationMapComponent reservationMapComponent = (ReservationMapComponent) generatedComponent();
        reservationMapComponent.injectReservationMapFragmentV2((ReservationMapFragmentV2) this);
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // The null check above is skipped when the fix is disabled. In that case, after detach
        // this still returns the wrapper built at the first attach.
        initContextWrapper();
        return this.componentContext;
    }
}
