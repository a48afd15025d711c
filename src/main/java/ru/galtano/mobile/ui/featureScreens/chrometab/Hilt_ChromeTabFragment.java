/*
 * Hooks ChromeTabFragment into a per-fragment Hilt component. After the context wrapper is built
 * on attach, the component is cast to ChromeTabCallback and bindTab receives the fragment, guarded
 * so that it happens once. Unlike the generic fragment bases, it extends BaseViewFragment and
 * takes a layout id in its constructor. Its Context overload of onAttach is not final, so a
 * subclass may override it. getContext, inflation and view-model creation all route through Hilt's
 * wrappers and factory.
 */
package ru.galtano.mobile.ui.featureScreens.chrometab;

import dagger.hilt.internal.Preconditions;

import app.chrometab.ChromeTabCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.BaseViewFragment;

public abstract class Hilt_ChromeTabFragment extends BaseViewFragment implements GeneratedComponentManager {
    public boolean componentInjectorInjected = false;
    /**
     * volatile pairs with the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Prevents a second bindTab when both onAttach overloads run for the same attach.
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((ChromeTabCallback) generatedComponent()).bindTab((ChromeTabFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Passes when there is no wrapper yet, or when the existing one resolves to this activity.
        // Any other activity fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!componentInjectorInjected) {
            componentInjectorInjected = true;
            ((ChromeTabCallback) generatedComponent()).bindTab((ChromeTabFragment) this);
        }
    }

    /**
     * The layout id is forwarded unchanged to BaseViewFragment.
     */
    public Hilt_ChromeTabFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Creates the component-aware context wrapper once, on first use.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses the base context, because the overridden getContext() would return this wrapper
            // or recurse.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and no wrapper-era flag. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the inherited factory as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper so inflated views resolve the component-aware
        // context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Locking happens only while the manager is still null. The second null check stops a
            // duplicate manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
