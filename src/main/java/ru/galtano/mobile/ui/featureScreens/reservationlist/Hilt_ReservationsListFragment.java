/*
 * Connects the reservation list fragment to Hilt's fragment component. It wraps the fragment's
 * context, inflater and default ViewModel factory so that they resolve through that component.
 * ensureContext creates the context wrapper on the first attach. generatedComponent builds one
 * FragmentComponentManager per instance, and its result is cast to ReservationsListInjector to
 * inject this fragment once. The wrapper must exist before getContext or the Activity check can
 * use it, which is why both attach overloads call ensureContext before injecting.
 */
package ru.galtano.mobile.ui.featureScreens.reservationlist;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import reservationlist.ReservationsListInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_ReservationsListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
   /**
    * Context wrapper shared by getContext and the Activity check in onAttach(Activity); it stays
    * null until the first ensureContext.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean injected = false;
   /**
    * Guards only the first creation of componentManager; later calls read the volatile field
    * without locking.
    */
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   /**
    * When true, getContext hands out the wrapper even once the fragment's own context is null.
    */
   public boolean usesHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Members are injected only on the first attach.
        if (!injected) {
            // Because the flag is set first, injection runs at most once per instance, even if the
            // fragment is attached again.
            injected = true;
            ((ReservationsListInjector) generatedComponent()).inject((ReservationsListFragment) this);
        }
   }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A retained fragment reattached to a new activity still holds a wrapper for the old one;
        // findActivity then differs, this is false, and checkState fails with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((ReservationsListInjector) generatedComponent()).inject((ReservationsListFragment) this);
        }
   }

    @Override
    public final Context getContext() {
        // Follows the framework's null result only when the flag is off; in every other case it
        // ensures the wrapper exists and returns it.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the framework default factory so that view-model requests from this fragment can
        // be served by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    // Creates the wrapped context on first use.
    public final void ensureContext() {
        Context context;
        if (componentContext == null) {
            context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Uses the same host context as the wrapper; because the branch is skipped once
            // componentContext is set, the flag is read only once.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
   }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle fragment) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(fragment);
        // The inflater is cloned around a wrapper so that views it creates can look up this
        // fragment's component.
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
               // Created only if still null after taking the lock, so concurrent first calls share
               // one manager.
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

}
