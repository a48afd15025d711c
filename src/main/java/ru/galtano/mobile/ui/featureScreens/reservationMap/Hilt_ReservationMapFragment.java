/*
 * Connects the reservation map fragment to Hilt's fragment component, and routes its context,
 * layout inflater and default ViewModel factory through that component. On either attach,
 * ensureContext wraps the host context once. generatedComponent then builds a
 * FragmentComponentManager lazily, casts its component to ReservationMapInjector and injects this
 * fragment a single time. getContext and onGetLayoutInflater return wrapped contexts, so anything
 * built from them reaches the same component. The inject call casts this to
 * ReservationMapFragment, so only that class can extend this one without failing at attach.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMap;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.reservationmap.ReservationMapInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment;

public abstract class Hilt_ReservationMapFragment<SE, VM extends BaseViewModel<SE>> extends BaseComposeMapFragment<SE, VM> implements GeneratedComponentManager {
   /**
    * Wrapper around the host context, built once by ensureContext and returned by getContext; the
    * Activity check in onAttach(Activity) compares against it.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean injected = false;
   public final Object componentLock = new Object();
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
    * even after the host context has become null.
    */
   public boolean usesHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Members are injected only on the first attach.
        if (!injected) {
            // The flag is raised before the component call, so a later attach through either
            // overload skips injection.
            injected = true;
            ((ReservationMapInjector) generatedComponent()).inject((ReservationMapFragment) this);
        }
   }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // True when no wrapper exists yet or it was built on this same activity; a wrapper from
        // activity A and a new attach to activity B gives false, and checkState fails.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((ReservationMapInjector) generatedComponent()).inject((ReservationMapFragment) this);
        }
   }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is off; otherwise it
        // returns the wrapper, creating it if needed, in place of the raw context.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt serves its own view models through this factory and falls back to the framework
        // default for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    // Creates the wrapped context on first use.
    public final void ensureContext() {
        Context context;
        if (componentContext == null) {
            context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // After the first call this value never changes, because the enclosing branch runs
            // only while componentContext is null.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
   }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle fragment) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(fragment);
        // Views inflated for this fragment get a context tied to this fragment's component, not
        // the bare host context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

   @Override
   public final Object generatedComponent() {
      // The component manager is created once, under the lock.
      if (this.componentManager == null) {
         Object componentLock;
          componentLock = this.componentLock;
          synchronized(componentLock) {
            // The second null check inside the lock stops two racing threads from each building a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
