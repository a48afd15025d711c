/*
 * Filters the map's points by a search query. It emits either the matching subset or a state
 * telling the screen to show all points. Matching ignores case and checks each point's address or
 * its metro name, so a point without a metro can match only by address.
 */
package ru.galtano.mobile.ui.featureScreens.reservationsmap

import androidx.lifecycle.SavedStateHandle

import base.FragmentViewModel

import mapmanager.MapPointsManager

import mappoints.MapPointList

import mapstate.ReservationsMapState

import navargs.ReservationsMapFragmentArgs

import user.UserInteractor

class ReservationsMapViewModel(
    savedState: SavedStateHandle,
    private val userInteractor: UserInteractor,
    private val mapPointsManager: MapPointsManager,
) : FragmentViewModel<ReservationsMapState>(savedState) {

    val args by viewArgs<ReservationsMapFragmentArgs>()

    fun filterPoints(query: CharSequence) {
        if (query.isNotEmpty()) {
            // When the points hold no value yet, a new MapPointList is filtered instead.
            val filteredPoints = (mapPointsManager.points.value
                ?: MapPointList(0))
                .filter { point ->
                    point.point.address.contains(query, true) ||
                            point.metro?.name?.contains(query, true) ?: false
                }
            emit(ReservationsMapState.FilteredPoints(filteredPoints))
        } else {
            // An empty query resets to all points instead of filtering.
            emit(ReservationsMapState.AllPoints)
        }
    }
}
