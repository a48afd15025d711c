/*
 * Connects the search result fragment to Hilt's fragment component, wrapping its context, inflater
 * and default ViewModel factory. The first attach runs ensureContext to build the wrapper, and
 * generatedComponent lazily creates a FragmentComponentManager. Its component is cast to
 * FragmentNavigator, and showSearchResult receives this fragment once. The wrapper also anchors
 * the check that a later onAttach(Activity) uses the same activity, and getContext returns that
 * wrapper instead of the raw host context.
 */
package ru.galtano.mobile.ui.featureScreens.searchresult;

import dagger.hilt.internal.Preconditions;

import app.catalog.ui.FragmentNavigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_SearchResultFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
   /**
    * Built by ensureContext on the first attach and reused for the lifetime of the instance.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean injected = false;
   /**
    * Lock object used only while componentManager is still null.
    */
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   /**
    * Volatile so that threads skipping the lock still see a fully built manager.
    */
   public boolean usesHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Members are injected only on the first attach.
        if (!injected) {
            // Set before showSearchResult runs, so neither attach overload repeats that call.
            injected = true;
            ((FragmentNavigator) generatedComponent()).showSearchResult((SearchResultFragment) this);
        }
   }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // With no wrapper yet this is false and sameActivity becomes true; a wrapper from activity
        // A plus an attach to activity B makes it true and sameActivity false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // A false sameActivity makes this fail with the message below, which stops a retained
        // fragment from binding to a second activity.
        Preconditions.checkState(sameActivity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentNavigator) generatedComponent()).showSearchResult((SearchResultFragment)this);
        }
   }

    @Override
    public final Context getContext() {
        // Only the combination of a null host context and a false flag returns null.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Combines Hilt view-model creation with the framework default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    // Creates the wrapped context on first use.
    public final void ensureContext() {
        Context context;
        if (componentContext == null) {
            context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Taken from the same host context at the moment the wrapper is built, and never read
            // again.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
   }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle fragment) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(fragment);
        // The clone carries a wrapper so views it inflates resolve dependencies through this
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
               // Checked again under the lock so that only one manager is ever assigned.
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

}
