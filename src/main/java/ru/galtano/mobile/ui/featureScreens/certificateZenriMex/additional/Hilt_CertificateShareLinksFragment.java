/*
 * Ties CertificateShareLinksFragment to a per-fragment Hilt component. On attach it builds a
 * context wrapper, then casts the lazily created component to
 * CertificateShareLinksFragmentInjector and passes it the fragment, only once. getContext and the
 * layout inflater hand out component-aware wrappers instead of the host context, and the
 * view-model factory is routed through DefaultViewModelFactories. The injected flag, the wrapper
 * and the lock-guarded component manager persist across all of these calls.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import certificate.CertificateShareLinksFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_CertificateShareLinksFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public boolean componentInjectorInjected = false;
    /**
     * volatile so that the unlocked check in generatedComponent sees a manager that another thread
     * has finished building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads can run for one attach. Whichever runs first injects, and the flag stops
        // the other from injecting again.
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((CertificateShareLinksFragmentInjector) generatedComponent()).inject((CertificateShareLinksFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, it must wrap this same activity, so attaching the instance to a
        // different activity fails here. A fresh instance has no wrapper yet and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((CertificateShareLinksFragmentInjector) generatedComponent()).inject((CertificateShareLinksFragment) this);
        }
    }

    /**
     * Creates the component-aware context wrapper once, on first use.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext() calls back into this
            // method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // hasParentContext stays false until a wrapper exists, so a null host context before the
        // first attach gives null. Once a wrapper exists and the flag is true, the old wrapper is
        // returned even with no host.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment see a component-aware wrapper built around the
        // inflater.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null. The inner check stops two
        // threads from each creating one.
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
