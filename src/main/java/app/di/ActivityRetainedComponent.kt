/*
 * Child of AppComponent that hands out builders for the per-activity and per-view-model
 * components. Each builder call returns a new builder object, and both builders pass on this
 * component together with its AppComponent, so every child reaches the same singletons.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.components.ActivityRetainedComponent as HiltActivityRetainedComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * Lives as long as one activity including its configuration changes; builds the activity
 * component and the view-model components (ScreenComponent) of that activity's screens.
 */
class ActivityRetainedComponent(
    val appComponent: AppComponent,
) : HiltActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once per retained component and returned unchanged by getActivityRetainedLifecycle.
     */
    private val activityRetainedLifecycle: ActivityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = activityRetainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // Stays null until activity() is called.
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        // Calling build() without activity() first throws IllegalStateException from checkNotNull.
        override fun build(): ActivityComponent =
            ParentComponent(appComponent, this@ActivityRetainedComponent, checkNotNull(activity))
    }

    /**
     * Not an override, so callers reach it only through this class.
     */
    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
            apply { savedStateHandle = handle }

        // The view-model lifecycle is accepted and not kept.
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        // Needs savedStateHandle() first; otherwise checkNotNull throws IllegalStateException.
        override fun build(): ScreenComponent =
            ScreenComponent(appComponent, this@ActivityRetainedComponent, checkNotNull(savedStateHandle))
    }
}
