package app.city2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CityViewModel {

  /**
   * Every change goes through update, which retries the lambda if another update lands first.
   * Transforms must stay free of side effects.
   */
  val state = MutableStateFlow(CitySelectState2.DEFAULT)

  fun onEvent(event: CityEvent) =
          state.update {
            // Used as an expression, this when must cover every CityEvent subtype. A new subtype
            // fails compilation until it gets a branch here.
            when (event) {
              is CityEvent.Cleared -> it.copy(isUserRequestLoading = true)
              is CityEvent.Empty ->
                      it.copy(
                              isUserRequestLoading = false,
                              cityRequestState = CitySelectState2.CityRequestState.Error
                      )
              is CityEvent.Failure ->
                      it.copy(
                              isUserRequestLoading = false,
                              cityRequestState = CitySelectState2.CityRequestState.Empty
                      )
              is CityEvent.Initial ->
                      it.copy(cityRequestState = CitySelectState2.CityRequestState.Idle)
              is CityEvent.Loading ->
                      it.copy(cityRequestState = CitySelectState2.CityRequestState.Initial)
              is CityEvent.PopularCitiesSucceed ->
                      it.copy(
                              cityRequestState =
                                      CitySelectState2.CityRequestState.PopularContent(event.cities)
                      )
              is CityEvent.Retry -> it.copy(isUserRequestLoading = false)
              is CityEvent.SearchCitiesSucceed ->
                      it.copy(
                              isUserRequestLoading = false,
                              cityRequestState =
                                      CitySelectState2.CityRequestState.SearchContent(
                                              event.cities,
                                              event.answeredQuery
                                      )
                      )
              is CityEvent.SearchRequestChanged -> it.copy(userSearchRequest = event.newRequest)
            }
          }
}
