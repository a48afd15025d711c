/*
 * Connects the fast payment (SBP) fragment to Hilt's fragment component, wrapping its context,
 * layout inflater and default ViewModel factory. The first attach creates the context wrapper
 * through ensureContext. generatedComponent then lazily builds a single FragmentComponentManager,
 * whose component is cast to SbpPaymentHandler, and showSbpPayment receives this fragment once.
 * Every later getContext or inflater call hands out contexts tied to that same component. Both
 * attach overloads follow the same order: wrap the context first, then make the one-time component
 * call.
 */
package ru.galtano.mobile.ui.featureScreens.sbpPayment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import debug.SbpPaymentHandler;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_SbpPaymentFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
   /**
    * Wrapper shared by getContext and the Activity check; it is built only once per instance.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Becomes true on the first attach and is never reset, so showSbpPayment is not called again on
    * later attaches.
    */
   public boolean injected = false;
   public final Object componentLock = new Object();
   /**
    * Volatile so that the lock-free read in generatedComponent never sees a partially constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Copied once from FragmentGetContextFix; when true, getContext still returns the wrapper after
    * the host context is lost.
    */
   public boolean usesHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Members are injected only on the first attach.
        if (!injected) {
            injected = true;
            ((SbpPaymentHandler) generatedComponent()).showSbpPayment((SbpPaymentFragment)this);
        }
   }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // If a wrapper exists, it must belong to the activity now attaching; otherwise
        // sameActivity is false and checkState fails.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Guarded by the same flag as onAttach(Context), so whichever overload runs first makes
        // the single showSbpPayment call.
        if (!injected) {
            injected = true;
            ((SbpPaymentHandler) generatedComponent()).showSbpPayment((SbpPaymentFragment)this);
        }
   }

    @Override  // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null comes back only when the framework has no context and the flag is off; otherwise
        // the wrapper is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Keeps the framework default as the fallback while Hilt provides view models for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    // Creates the wrapped context on first use.
    public final void ensureContext() {
        Context context;
        if (componentContext == null) {
            context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read once, together with the wrapper's creation.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
   }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle fragment) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(fragment);
        // Views inflated through the returned inflater see a wrapper bound to this fragment's
        // component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

   @Override
   public final Object generatedComponent() {
      // The component manager is created once, under the lock.
      if (this.componentManager == null) {
         Object componentLock;
          componentLock = this.componentLock;
          synchronized(componentLock) {
            if (this.componentManager == null) {
               // Double-checked, so racing first calls still produce exactly one manager.
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

}
