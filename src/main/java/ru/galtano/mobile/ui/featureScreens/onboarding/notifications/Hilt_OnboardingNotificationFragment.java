/*
 * Connects OnboardingNotificationFragment to Hilt through final overrides of its attach, context,
 * inflater and ViewModel factory hooks. The first attach creates a context wrapper from the host
 * context. It then obtains the component from a lazily built FragmentComponentManager, casts it to
 * OnboardingNotificationInjector and calls injectOnboardingNotification with this fragment. An
 * injected flag keeps that call to one per instance. The same wrapper is then returned from
 * getContext() for the rest of the instance's life.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.notifications;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.onboarding.OnboardingNotificationInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_OnboardingNotificationFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Context wrapper for this fragment; null until the first attach, then kept and reused on
     * every later call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    /**
     * A separate final monitor for building componentManager, so the lazy creation does not lock
     * on the fragment itself.
     */
    public final Object componentLock;
    public boolean wrapsHiltContext;

    public Hilt_OnboardingNotificationFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        // Trace with an activity host: onAttach(context) calls super, which calls
        // onAttach(activity); that injects and sets the flag, so back here the wrapper exists, the
        // flag is true and nothing repeats.
        if (!injected) {
            injected = true;
            ((OnboardingNotificationInjector) generatedComponent()).injectOnboardingNotification((OnboardingNotificationFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper left from an earlier attach must belong to the same activity, otherwise
        // checkArgument throws with this message.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnboardingNotificationInjector) generatedComponent()).injectOnboardingNotification((OnboardingNotificationFragment) this);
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
        // Returns null only when there is no host context and the flag is false; a true flag is
        // only set together with the wrapper, so the wrapper already exists in that case.
        if (super.getContext() == null && !wrapsHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to DefaultViewModelFactories, which returns the
        // factory used for ViewModels requested through the default provider of this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call reads from the same manager; only the first call, or a race settled under the
        // lock, builds it.
        return componentManager.generatedComponent();
    }
}
