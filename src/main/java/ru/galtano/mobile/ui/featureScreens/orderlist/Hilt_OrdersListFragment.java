/*
 * Provides the dependency-injection wiring for OrdersListFragment on top of BaseFragment, using
 * Hilt's FragmentComponentManager. On attach, either onAttach overload wraps the host context,
 * lazily obtains the fragment's component and has it inject the fragment, and the injected flag
 * limits this to one time. getContext and onGetLayoutInflater hand out context wrappers tied to
 * this fragment, and view models are created through the library's fragment factory.
 */
package ru.galtano.mobile.ui.featureScreens.orderlist;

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

import orderlist.OrdersListFragmentComponent;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_OrdersListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {

    // Single component holder (thread-safe)
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager; that field is volatile, so a thread that skips the lock
     * still sees a fully built manager.
     */
    public final Object componentLock = new Object();

    // Context wrapper for Hilt
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the library's fragment getContext fix is disabled; in that case getContext keeps
     * returning the wrapper after the fragment loses its base context.
     */
    public boolean isHiltContext;
    /**
     * Set before inject runs, so injection happens once per instance, even if both onAttach
     * overloads run or the fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            OrdersListFragmentComponent component =
                    (OrdersListFragmentComponent) generatedComponent();
            component.inject((OrdersListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is attached again to an activity other than the one its existing
        // wrapper came from; on a first attach contextWrapper is null and the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!injected){
            injected = true;
            OrdersListFragmentComponent component =
                    (OrdersListFragmentComponent) generatedComponent();
            component.inject((OrdersListFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Wraps the superclass's base context rather than this.getContext(), which would call
            // back into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and isHiltContext is still false,
        // so null is returned without building a wrapper.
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
        return layoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns the component that injects this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // second test stops two threads that both saw null from each assigning one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
