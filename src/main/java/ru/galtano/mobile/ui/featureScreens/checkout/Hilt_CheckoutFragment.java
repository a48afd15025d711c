/*
 * Connects CheckoutFragment to a per-fragment Hilt component. The first onAttach builds a context
 * wrapper, then casts the component to CheckoutNavigator and calls bindFragment with the fragment.
 * Later attaches skip that call because of the componentInjectorInjected flag. getContext, the
 * layout inflater and the default view-model factory all go through Hilt's wrappers rather than
 * the plain host objects. The component manager is created lazily under componentLock and is
 * reused after that.
 */
package ru.galtano.mobile.ui.featureScreens.checkout;

import dagger.hilt.internal.Preconditions;

import checkout.navigation.CheckoutNavigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_CheckoutFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Set before bindFragment runs and never cleared, so the binding happens at most once per
     * instance.
     */
    public boolean componentInjectorInjected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Covers the case where the Activity overload already ran during super.onAttach(context)
        // and did the binding.
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((CheckoutNavigator) generatedComponent()).bindFragment((CheckoutFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this activity. Otherwise the state
        // check throws with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((CheckoutNavigator) generatedComponent()).bindFragment((CheckoutFragment) this);
        }
    }

    /**
     * Creates the component-aware context wrapper once, on first use.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads the base context directly. Going through this.getContext() would return the
            // wrapper or re-enter this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only set here, together with the wrapper, so it reads false whenever contextWrapper
            // is null.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: with no wrapper yet and no host, both conditions hold and null is returned.
        // With a host present, the wrapper is created on demand and returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed over as the fallback for DefaultViewModelFactories to
        // wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on every call, so inflated views see the
        // component's context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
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
        // Delegates every call to the manager, which was created once above.
        return componentManager.generatedComponent();
    }
}
