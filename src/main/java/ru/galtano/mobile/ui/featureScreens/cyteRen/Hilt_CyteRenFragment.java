/*
 * Gives CyteRenFragment a Hilt component, a wrapped context and a Hilt ViewModel factory through
 * final overrides of Fragment hooks. On attach it first builds the context wrapper from the host
 * context. It then asks generatedComponent() for the lazily built component, casts it to
 * CyteRenInjector and calls inject with this fragment at most once. getContext() and
 * onGetLayoutInflater() hand out wrappers tied to this fragment instead of the plain host context.
 */
package ru.galtano.mobile.ui.featureScreens.cyteRen;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import cyteren.CyteRenInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * Hilt base for CyteRenFragment. It wraps the fragment's context, injects the fragment
 * once, and builds its component lazily.
 */
public abstract class Hilt_CyteRenFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    /**
     * Volatile so that a manager assigned under componentLock in generatedComponent() is seen by
     * threads that read it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set only at the same moment as contextWrapper, from the host context; getContext() reads it
     * once that host context is gone.
     */
    public boolean wrapsHiltContext;

    public Hilt_CyteRenFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Runs after super.onAttach, so super.getContext() already holds the host context that the
        // wrapper is built around.
        ensureContextWrapper();

        // With androidx Fragment, super.onAttach(context) can itself call onAttach(Activity),
        // which injects first; this flag stops a second inject call in that case.
        if (!injected) {
            injected = true;
            ((CyteRenInjector) generatedComponent()).inject((CyteRenFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to another activity fails here: attached to activity A, then to B,
        // findActivity(wrapper) returns A, A != B, and checkArgument throws with this message.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CyteRenInjector) generatedComponent()).inject((CyteRenFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !wrapsHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
