/*
 * Supplies Hilt injection for PageSelectionDetailFragment on top of BaseFragment. Attaching wraps
 * the host context, builds or reuses the fragment's component and casts it to
 * PageSelectionDetailInjector to inject the fragment, once per instance. getContext and the layout
 * inflater return context wrappers bound to this fragment, and view models are created through the
 * library's fragment factory.
 */
package ru.galtano.mobile.ui.featureScreens.pageSelectionDetail;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.pageselection.detail.PageSelectionDetailInjector;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * The two type parameters pass through to BaseFragment; the inject calls cast this to
 * PageSelectionDetailFragment, so the concrete subclass must be that type.
 */
public abstract class Hilt_PageSelectionDetailFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {

    // Single component holder (thread-safe)
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Context wrapper for Hilt
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stays false until a wrapper is built, which makes getContext return null before the first
     * attach.
     */
    public boolean isHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            PageSelectionDetailInjector component =
                    (PageSelectionDetailInjector) generatedComponent();
            component.inject((PageSelectionDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to the same activity passes; an activity other than the one behind the
        // existing wrapper throws with the message below, because retained instances are not
        // supported.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!injected){
            injected = true;
            PageSelectionDetailInjector component =
                    (PageSelectionDetailInjector) generatedComponent();
            component.inject((PageSelectionDetailFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Read once, together with the wrapper: when the library flag disables the getContext
            // fix, getContext keeps handing out the wrapper even after super.getContext() turns
            // null.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports null instead of a stale wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater afresh rather than reusing contextWrapper, and the clone
        // inflates views against that fragment-bound wrapper.
        return layoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns the component that injects this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps later calls lock-free; the locked recheck ensures only one
        // manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
