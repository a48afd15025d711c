/*
 * Holds the city picker's screen state and folds each incoming CitySearchState event into it.
 * Callers observe state and call onEvent. Each event copies the current CitySelectState2 with only
 * the named fields replaced, so every other field keeps its value.
 */
package app.city2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CityViewModel {

  val state = MutableStateFlow(CitySelectState2.DEFAULT)

  /**
   * update reruns the lambda on contention, so concurrent events are not lost. Example: Cleared
   * sets isUserRequestLoading, and CitySelectBody shows the spinner. A later SearchCitiesSucceed
   * clears the flag and stores SearchContent, so the found list appears. Retry only clears the
   * flag and keeps whatever request state was stored. Loading yields the Initial request state,
   * which shows the spinner, and Initial yields Idle, which shows nothing.
   */
  fun onEvent(event: CitySearchState) =
          state.update {
            // Used as an expression, this when must cover every CitySearchState subtype. A new subtype
            // fails compilation until it gets a branch here.
            when (event) {
              is CitySearchState.Cleared -> it.copy(isUserRequestLoading = true)
              is CitySearchState.Empty ->
                      it.copy(
                              isUserRequestLoading = false,
                              cityRequestState = CitySelectState2.CityRequestState.Empty
                      )
              is CitySearchState.Failure ->
                      it.copy(
                              isUserRequestLoading = false,
                              cityRequestState = CitySelectState2.CityRequestState.Error
                      )
              is CitySearchState.Initial ->
                      it.copy(cityRequestState = CitySelectState2.CityRequestState.Idle)
              is CitySearchState.Loading ->
                      it.copy(cityRequestState = CitySelectState2.CityRequestState.Initial)
              is CitySearchState.PopularCitiesSucceed ->
                      it.copy(
                              cityRequestState =
                                      CitySelectState2.CityRequestState.PopularContent(event.cities)
                      )
              is CitySearchState.Retry -> it.copy(isUserRequestLoading = false)
              is CitySearchState.SearchCitiesSucceed ->
                      it.copy(
                              isUserRequestLoading = false,
                              cityRequestState =
                                      CitySelectState2.CityRequestState.SearchContent(
                                              event.cities,
                                              event.answeredQuery
                                      )
                      )
              is CitySearchState.SearchRequestChanged -> it.copy(userSearchRequest = event.newRequest)
            }
          }
}
