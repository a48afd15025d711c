/*
 * Gives the bottom sheet that deletes a saved card its Hilt injection, on top of a bottom sheet
 * dialog base class with events and a view model. The first attach wraps the base context, lazily
 * builds a fragment component manager guarded by componentLock, and casts the component to
 * BottomSheetComponent to inject the DeleteSavedCardBottomSheet instance. Afterwards the wrapper
 * replaces both the value getContext returns and the inflater's context. The view model factory is
 * decorated so Hilt view models are available.
 */
package ru.galtano.mobile.ui.featureScreens.cardpaymentv2.deletecardbottomsheet;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import qi.BottomSheetComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import Wg.EventViewModel;

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment;

public abstract class Hilt_DeleteSavedCardBottomSheet<SingleEvent, VM extends EventViewModel<SingleEvent>>
        extends BaseBottomSheetDialogFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    /**
     * Read outside the lock in generatedComponent, so volatile is what makes the null check see a
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the inject call, so a repeat attach through either overload skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component managed by this provider.
     *
     * @return the component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context means the sheet is not attached; unless contextFromBase is true,
        // null is returned instead of the wrapper.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, together with the wrapper, so later detach and re-attach cycles keep
            // the same getContext behaviour.
            contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BottomSheetComponent) generatedComponent()).injectDeleteSavedCardBottomSheet((DeleteSavedCardBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws if the sheet was already wrapped for another activity, since the existing wrapper
        // and injected objects are tied to that earlier host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BottomSheetComponent) generatedComponent()).injectDeleteSavedCardBottomSheet((DeleteSavedCardBottomSheet) this);
        }
    }
}
