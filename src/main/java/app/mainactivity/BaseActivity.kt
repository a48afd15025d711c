/*
 * Wires the main activity to Hilt by hand: it builds an activity component manager lazily, injects
 * fields once through ParentComponent, and hands view model creation to Hilt's activity factory.
 * Subclasses supply the main view model and an event handler. The saved-state holder is taken in
 * onCreate and released in onDestroy.
 */
package app.mainactivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.di.ParentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ru.galtano.mobile.ui.mainActivity.MainActivity

/**
 * Base of MainActivity, in the place of Hilt_MainActivity: injects the activity when its context
 * becomes available and builds its view models through ScreenComponent.
 */
abstract class BaseActivity<VM : ViewModel, EVENT> : AppCompatActivity(), GeneratedComponentManagerHolder {

    abstract val mainViewModel: VM

    abstract fun handleEvent(event: EVENT)

    var navController: NavController? = null

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private var injected = false

    init {
        // The injected flag limits injection to one run even if this listener fires more than
        // once.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                val component = generatedComponent() as ParentComponent
                // Only a MainActivity instance is injected; any other subclass gets the component
                // but no injection.
                if (this is MainActivity) component.injectMainActivity(this)
            }
        }
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are set only while the holder reports itself invalid, and the holder is kept
        // until onDestroy clears it.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Wraps the default factory with Hilt's activity factory so that view models can be created
     * with their dependencies injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
