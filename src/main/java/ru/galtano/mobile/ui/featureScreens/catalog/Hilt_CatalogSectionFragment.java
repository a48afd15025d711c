/*
 * Base class for the catalog section fragment. It extends CatalogFragment, so it inherits the
 * component manager and the first context wrapper. It adds a second wrapper and a second injected
 * flag under the names ending in 2, and it replaces injectIfNeeded so that injection targets
 * CatalogSectionComponent and injectCatalogSectionFragment.
 */
package ru.galtano.mobile.ui.featureScreens.catalog;

import app.callbacks.CatalogSectionComponent;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CatalogSectionFragment extends CatalogFragment {
    public boolean contextReady2;
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    /**
     * Kept separate from the inherited injected flag because the override below replaces the
     * inherited injectIfNeeded. The inherited flag is never set on this path.
     */
    public boolean injected2 = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // When the inherited onAttach calls injectIfNeeded, this class's override runs. The call
        // below then returns early at injected2.
        super.onAttach(context);
        initContext2();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper2;
        // Checks only the second wrapper against the activity. The inherited onAttach has already
        // checked the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext2();
        injectIfNeeded();
    }

    @Override // ru.galtano.mobile.ui.featureScreens.catalog.Hilt_CatalogFragment
    public final void injectIfNeeded() {
        if (this.injected2) {
            return;
        }
        this.injected2 = true;
        ((CatalogSectionComponent) generatedComponent()).injectCatalogSectionFragment((CatalogSectionFragment) this);
    }

    public final void initContext2() {
        if (this.contextWrapper2 == null) {
            // super.getContext() here is the inherited getContext, so this wraps the context
            // returned by that call.
            this.contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment, ru.galtano.mobile.ui.featureScreens.catalog.Hilt_CatalogFragment
    public final Context getContext() {
        // Uses contextReady2, so the flag read at this level decides whether a null context is
        // returned.
        if (super.getContext() == null && !this.contextReady2) {
            return null;
        }
        initContext2();
        return this.contextWrapper2;
    }

    @Override // ru.galtano.mobile.ui.featureScreens.catalog.Hilt_CatalogFragment, androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater from super is already cloned by the inherited method, and this clones it
        // again with a wrapper for this level.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
