/*
 * Keeps the debug screen state in one MutableStateFlow, starting from DebugActivityState.EMPTY,
 * and applies each Endpoint event to it. Every event except ApiConfig copies the current state and
 * replaces a single field. ApiConfig discards the old state and builds a new one. All writes go
 * through update, which reruns its lambda if the value changed in between.
 */
package app.ui.shared

import androidx.compose.ui.text.input.TextFieldValue
import app.endpoints.DebugActivityState
import app.endpoints.Endpoint
import app.endpoints.FeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

class FeatureFlagsStore : EventSink<DebugActivityState, Endpoint> {
    val stateFlow: MutableStateFlow<DebugActivityState> =
        MutableStateFlow(DebugActivityState.EMPTY)

    override fun handle(event: Endpoint) {
        // ServiceEndpoint, ReportEndpoint and ShopEndpoint carry a raw value that is wrapped in a
        // new TextFieldValue, with the cursor at zero and no selection. The Bk, Platform and
        // InShop events carry a ready TextFieldValue that is stored as is.
        when (event) {
            is Endpoint.FeatureFlagList ->
                stateFlow.update { it.copy(featureFlags = event.flags) }
            is Endpoint.SearchQueryEndpoint ->
                stateFlow.update { it.copy(searchQuery = event.query) }
            is Endpoint.ServiceEndpoint ->
                stateFlow.update { it.copy(bkEndpoint = TextFieldValue(event.endPoint.value)) }
            is Endpoint.ReportEndpoint ->
                stateFlow.update { it.copy(platformEndpoint = TextFieldValue(event.endPoint.value)) }
            is Endpoint.ShopEndpoint ->
                stateFlow.update { it.copy(inShopEndpoint = TextFieldValue(event.endPoint.value)) }
            is Endpoint.PlatformEndpoint ->
                stateFlow.update { it.copy(platformEndpoint = event.endpoint) }
            is Endpoint.InShopEndpoint ->
                stateFlow.update { it.copy(inShopEndpoint = event.endpoint) }
            is Endpoint.BkEndpoint ->
                stateFlow.update { it.copy(bkEndpoint = event.endpoint) }
            is Endpoint.ApiConfig ->
                stateFlow.update {
                    // Each toggle becomes a boolean or string flag according to the runtime type
                    // of its value, with its title as the description. Any other type throws, and
                    // the state is left unchanged. The query is reset, and each endpoint field
                    // starts equal to its current value, so apiUrl fills both currentBkEndpoint
                    // and bkEndpoint.
                    DebugActivityState(
                        featureFlags = event.featureFlagSet.toList().map { flag ->
                            when (flag.value) {
                                is Boolean -> FeatureFlag.BooleanFeatureFlag(
                                    isEnabled = flag.value as Boolean,
                                    key = flag.key,
                                    description = flag.title,
                                )
                                is String -> FeatureFlag.StringFeatureFlag(
                                    value = flag.value as String,
                                    key = flag.key,
                                    description = flag.title,
                                )
                                else -> error("Unsupported type")
                            }
                        },
                        currentBkEndpoint = event.apiUrl,
                        currentPlatformEnpoint = event.agrUrl,
                        currentInShopEnpoint = event.name,
                        searchQuery = TextFieldValue(),
                        bkEndpoint = TextFieldValue(
                            text = event.apiUrl,
                        ),
                        platformEndpoint = TextFieldValue(
                            text = event.agrUrl,
                        ),
                        inShopEndpoint = TextFieldValue(
                            text = event.name,
                        ),
                    )
                }
        }
    }
}
