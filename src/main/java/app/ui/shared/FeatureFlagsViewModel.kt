/*
 * Drives debug flag changes through a store. On creation it sends the store an API config, and
 * setBooleanFlagsEnabled sets every boolean flag in the store's current list to one value.
 */
package app.ui.shared

import androidx.lifecycle.SavedStateHandle
import app.endpoints.DebugEffect
import app.endpoints.Endpoint
import app.endpoints.FeatureFlag
import app.user.RequiredHeadersProvider
import app.flags.FeatureFlag as FeatureToggle
import storage.AuthTokenStorage
import ui.BaseViewModel

class FeatureFlagsViewModel(
    savedStateHandle: SavedStateHandle,
    val store: FeatureFlagsStore,
    val appInfoProvider: RequiredHeadersProvider,
    val authTokenRepository: AuthTokenStorage,
    val featureFlagSet: Set<FeatureToggle>,
) : BaseViewModel<DebugEffect>(savedStateHandle) {
    /**
     * Runs once per instance, so the config with this base URL and the injected toggle set reaches
     * the store before any flag change.
     */
    init {
        store.handleAll(
            Endpoint.ApiConfig(
                "https://inshop.example/",
                featureFlagSet,
            )
        )
    }

    fun setBooleanFlagsEnabled(value: Boolean) {
        val current = store.stateFlow.value.featureFlags
        store.handle(
            Endpoint.FeatureFlagList(
                flags = current.map {
                    if (it is FeatureFlag.BooleanFeatureFlag) {
                        // Only the first toggle with the same key is updated, and only if its
                        // value is Boolean. With no match, the list entry still changes; for
                        // example, a value of true switches flag a from false to true.
                        featureFlagSet.firstOrNull { flag -> flag.key == it.key }
                            ?.takeIf { flag -> flag.value is Boolean }
                            ?.also { flag ->
                                flag.update(value)
                            }
                        it.copy(isEnabled = value)
                    } else {
                        it
                    }
                },
            ),
        )
    }
}
