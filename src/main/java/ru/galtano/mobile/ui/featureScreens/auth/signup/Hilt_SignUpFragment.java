/*
 * Injects a Fragment's dependencies through Hilt while it attaches. Either onAttach overload sets
 * up the context wrapper, then casts the fragment component from generatedComponent to
 * SignUpFragmentInjector and calls inject with this fragment, at most once per instance. The
 * component manager is created lazily under componentLock. getContext returns the wrapper, and
 * inflation and view-model creation are routed through Hilt's FragmentComponentManager and
 * DefaultViewModelFactories.
 */
package ru.galtano.mobile.ui.featureScreens.auth.signup;

import dagger.hilt.internal.Preconditions;

import app.signup2.SignUpFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * A generated base class to be extended by injected Fragments.
 * Contains generated boilerplate to ensure injection of the declaring Fragment occurs as early as
 * possible.
 */
public abstract class Hilt_SignUpFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Written only inside initContextWrapper, alongside contextWrapper; when true, getContext
     * still returns the wrapper after the base context is gone.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject so one instance is injected once, even if both onAttach overloads run during a
     * single attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // Base attach first: super.getContext() must be set before initContextWrapper wraps it.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SignUpFragmentInjector) generatedComponent()).inject((SignUpFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when the existing wrapper belongs to a different
        // activity, for example a retained fragment re-attached after recreation; the first attach
        // passes because no wrapper exists.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SignUpFragmentInjector) generatedComponent()).inject((SignUpFragment) this);
        }
    }

    public final void initContextWrapper() {
        // No-op after the first successful call, so the wrapper and contextReady are fixed from
        // then on.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach both conditions hold and the result is null. Once contextReady is true the
        // wrapper exists already, so initContextWrapper below changes nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory as the delegate, so the returned factory comes from Hilt's
        // DefaultViewModelFactories for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner one, under
        // componentLock, keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller, including both onAttach paths, gets its component from this single
        // manager.
        return componentManager.generatedComponent();
    }
}
