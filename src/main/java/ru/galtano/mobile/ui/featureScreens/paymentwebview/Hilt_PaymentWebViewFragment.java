/*
 * Provides Hilt wiring for PaymentWebViewFragment on top of BaseFragment. When the fragment
 * attaches, it wraps the host context and lazily gets the fragment's component. Once per instance,
 * it casts that component to PaymentWebViewListener and calls onPaymentWebViewReady with the
 * fragment. getContext and onGetLayoutInflater give out wrappers tied to the fragment, and
 * view-model creation goes through the library's fragment factory.
 */
package ru.galtano.mobile.ui.featureScreens.paymentwebview;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.lambdas2.PaymentWebViewListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_PaymentWebViewFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {

    // Single component holder (thread-safe)
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared lock for generatedComponent, so concurrent first calls create only one
     * FragmentComponentManager.
     */
    public final Object componentLock = new Object();

    // Context wrapper for Hilt
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Decides getContext's behaviour once the base context is gone: true returns the old wrapper,
     * false returns null.
     */
    public boolean isHiltContext;
    /**
     * Guard for the one-time component call; an instance attached several times runs it only on
     * the first attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            PaymentWebViewListener component =
                    (PaymentWebViewListener) generatedComponent();
            // Requires the concrete subclass to be PaymentWebViewFragment, or the cast of this
            // fails.
            component.onPaymentWebViewReady((PaymentWebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach, since contextWrapper is still null, and on re-attach to the
        // activity found through the existing wrapper; any other activity throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!injected){
            injected = true;
            PaymentWebViewListener component =
                    (PaymentWebViewListener) generatedComponent();
            component.onPaymentWebViewReady((PaymentWebViewFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only once; if the fragment later gets another base context, this field keeps
            // wrapping the first one.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when both conditions hold: the fragment is detached and the fix
        // flag is enabled.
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
        // Fast path without the lock once the manager exists; the inner check covers threads that
        // raced past it while it was null.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
