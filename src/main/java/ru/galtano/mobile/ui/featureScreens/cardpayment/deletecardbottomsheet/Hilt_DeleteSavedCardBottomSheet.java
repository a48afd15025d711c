/*
 * Base class for the delete-saved-card bottom sheet, built on BaseBottomSheetDialogFragment rather
 * than BaseFragment. On attach it wraps the fragment context through initContext. It then fetches
 * the component from a lazily created FragmentComponentManager, casts it to
 * DeleteSavedCardListener and calls onSavedCardDeleteRequested with the DeleteSavedCardBottomSheet
 * subclass. The injected flag limits that call to one per instance. getContext and the layout
 * inflater return the wrapped context, and the view-model factory is wrapped so the component can
 * take part in creating view models.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment;

import app.deletecard.DeleteSavedCardListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DeleteSavedCardBottomSheet<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseBottomSheetDialogFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Decides whether getContext may return the wrapper while the fragment's own context is null.
     * It is set once, together with contextWrapper.
     */
    public boolean contextReady;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the single onSavedCardDeleteRequested call. It is never reset, so reattaching the
     * same instance does not repeat the call.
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
        ((DeleteSavedCardListener) generatedComponent()).onSavedCardDeleteRequested((DeleteSavedCardBottomSheet) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Compares the activity behind the existing wrapper with the new one. A mismatch throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DeleteSavedCardListener) generatedComponent()).onSavedCardDeleteRequested((DeleteSavedCardBottomSheet) this);
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Uses the same base context as the line above, so both the wrapper and the flag come
            // from the first attach.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before onAttach, super.getContext() is null and contextReady is still false, so
        // this returns null without building a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The wrapper is made from the inflater rather than from the stored contextWrapper, so
        // each call builds a new one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer null check skips synchronization on later calls. The inner check ensures only
        // one FragmentComponentManager is ever assigned.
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
