/*
 * Supplies Hilt wiring for PageSelectionListFragment on top of BaseFragment. On the first attach
 * it wraps the host context, obtains the fragment's component, casts it to PageSelectionListener
 * and passes the fragment to onPageSelected, guarded so this happens once per instance. Requests
 * for the context and the layout inflater return fragment-bound wrappers, and view models come
 * from the library's fragment factory.
 */
package ru.galtano.mobile.ui.featureScreens.pageSelectionList;

import app.ui.lambdas.PageSelectionListener;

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

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * SingleEvent and VM go unchanged to BaseFragment.
 */
public abstract class Hilt_PageSelectionListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {

    // Single component holder (thread-safe)
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    // Context wrapper for Hilt
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Flipped to true before the component call, so neither a second onAttach overload nor a later
     * re-attach repeats it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            PageSelectionListener component =
                    (PageSelectionListener) generatedComponent();
            // The cast of this succeeds only when the runtime subclass is
            // PageSelectionListFragment.
            component.onPageSelected((PageSelectionListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: attached to activity A, detached, then attached to A again passes; attached to
        // activity B instead, the check throws, because contextWrapper still wraps A.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!injected){
            injected = true;
            PageSelectionListener component =
                    (PageSelectionListener) generatedComponent();
            component.onPageSelected((PageSelectionListFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Taken from the library flag at the same moment the wrapper is built, and never
            // updated afterwards.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // super.getContext() is used for the null test because this method's own result is the
        // wrapper.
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
        // Builds the wrapper from the inflater rather than from the base context, so the clone is
        // bound to this fragment.
        return layoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns the component that injects this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so this unlocked read sees either null or a fully
        // constructed manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
