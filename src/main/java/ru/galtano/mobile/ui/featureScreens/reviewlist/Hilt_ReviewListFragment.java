/*
 * Connects the review list fragment to Hilt's fragment component and exposes wrapped versions of
 * its context, inflater and default ViewModel factory. The first attach runs ensureContext, then
 * lazily builds a FragmentComponentManager. It casts that manager's component to
 * ReviewListCallback and passes this fragment to bindFragment once. Later attaches reuse the same
 * wrapper and component and skip the bindFragment call. The wrapper is also what
 * onAttach(Activity) compares against to reject reattachment to a different activity.
 */
package ru.galtano.mobile.ui.featureScreens.reviewlist;

import dagger.hilt.internal.Preconditions;

import app.review2.ReviewListCallback;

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

public abstract class Hilt_ReviewListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
   /**
    * Null until the first ensureContext; afterwards it holds the wrapper that getContext returns.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean injected = false;
   public final Object componentLock = new Object();
   /**
    * Volatile because generatedComponent reads it outside the lock before deciding whether to
    * synchronize.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Decides whether getContext may return the wrapper after the host context has gone null.
    */
   public boolean usesHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Members are injected only on the first attach.
        if (!injected) {
            // Set before bindFragment runs, so each instance calls bindFragment at most once
            // across both attach overloads.
            injected = true;
            ((ReviewListCallback) generatedComponent()).bindFragment((ReviewListFragment)this);
        }
   }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Fails only when a wrapper already exists and belongs to another activity; with no
        // wrapper yet, as on the first attach, sameActivity is true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Rejects a fragment that is reattached to a different activity, such as one retained
        // across recreation.
        Preconditions.checkState(sameActivity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((ReviewListCallback) generatedComponent()).bindFragment((ReviewListFragment)this);
        }
   }

    @Override
    public final Context getContext() {
        // A null host context yields null only when usesHiltContext is false; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The returned factory can create Hilt view models for this fragment and defers to the
        // framework default for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    // Creates the wrapped context on first use.
    public final void ensureContext() {
        Context context;
        if (componentContext == null) {
            context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Fixed on the first call alongside the wrapper, since the enclosing branch never runs
            // again.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
   }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle fragment) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(fragment);
        // A clone of the inflater bound to a wrapper, so inflated views can reach this fragment's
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
            // The recheck under the lock prevents a second manager when two threads pass the outer
            // check together.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      // The returned object is what both onAttach overloads cast to ReviewListCallback.
      return this.componentManager.generatedComponent();
   }

}
