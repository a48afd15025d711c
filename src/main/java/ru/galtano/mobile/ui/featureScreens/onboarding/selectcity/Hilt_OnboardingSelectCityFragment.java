/*
 * Hooks OnboardingSelectCityFragment into Hilt via final overrides of Fragment attach, context,
 * inflater and ViewModel factory methods. The attach path creates the context wrapper from the
 * host context. It then fetches the lazily built component, casts it to CitySelectionBinder and
 * calls bindTo with this fragment. The injected flag limits that call to once per instance, even
 * when both onAttach overloads run. getContext() returns the wrapper, and each inflater is cloned
 * around a wrapper of its own.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.selectcity;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import compose.lambdas.CitySelectionBinder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_OnboardingSelectCityFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True after the first bindTo call; no path here resets it, so a detached and reattached
     * instance is not bound again.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Result of the FragmentGetContextFix check for the host context, stored when the wrapper is
     * created and read by getContext().
     */
    public boolean wrapsHiltContext;
    public Hilt_OnboardingSelectCityFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        // super.onAttach may already have routed through onAttach(Activity) and bound the
        // fragment, in which case this branch is skipped.
        if (!injected) {
            injected = true;
            ((CitySelectionBinder) generatedComponent()).bindTo((OnboardingSelectCityFragment) Hilt_OnboardingSelectCityFragment.this);
        }
    }

    @Override // Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Only the first attach may pass with a null wrapper; after that the activity behind the
        // stored wrapper must be the one being attached.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CitySelectionBinder) generatedComponent()).bindTo((OnboardingSelectCityFragment) Hilt_OnboardingSelectCityFragment.this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built from super.getContext(), so this must run after super.onAttach
            // has set the host context.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // Fragment
    public final Context getContext() {
        // Once detached, super.getContext() is null and the method returns null unless the flag
        // was true when the wrapper was built.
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

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made from the inflater on every call, not the cached contextWrapper,
        // and the cloned inflater uses it for inflated views.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the first check avoids locking once built,
        // and the second stops two threads from both creating a manager.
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
