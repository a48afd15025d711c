/*
 * Base for map screens built on a Yandex MapKit MapView that the subclass supplies. onViewCreated
 * asks for location permission. A grant reaches fetchUserLocation through
 * onLocationPermissionResult, and that method passes the last known location to onPointSelected.
 * showPlacemarks rebuilds a clustered placemark collection from a list of MapScreenConfig items,
 * each drawn from an inflated view binding, and can recenter the camera. moveCamera and zoomMap
 * move the camera. onDestroyView drops the placemark state and stops MapKit and the map view.
 */
package ru.galtano.mobile.ui.base.map

import ru.galtano.mobile.ui.base.BaseFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import map.ClusterAppearanceListener
import map.ClusterZoomTapListener
import map.MapPermissionResultCallback
import map.MapScreenConfig
import map.PlacemarkTapListener
import ui.BaseViewModel

/**
 * Универсальный фрагмент для работы с картой в Compose.
 */
abstract class BaseComposeMapFragment<SingleEvent : Any, VM : BaseViewModel<SingleEvent>> :
    BaseFragment<SingleEvent, VM>() {
    /**
     * Removed on each showPlacemarks call, replaced when the list is non-empty, and set to null
     * in onDestroyView.
     */
    var clusterCollection: ClusterizedPlacemarkCollection? = null
    /**
     * Reset to null in onDestroyView; nothing in this class sets it.
     */
    var selectedPlacemark: PlacemarkMapObject? = null
    /**
     * Created in onCreate. While it is null, new placemarks get no tap listener and are not
     * recorded in placemarks.
     */
    var placemarkTapListener: PlacemarkTapListener? = null
    /**
     * Placemarks from the latest showPlacemarks call that received the tap listener.
     */
    val placemarks = arrayListOf<PlacemarkMapObject>()
    /**
     * When this is null, showPlacemarks, moveCamera and zoomMap do nothing.
     */
    abstract val mapView: MapView?

    val clusterListener = ClusterZoomTapListener(this)
    /**
     * Given to each cluster collection created in showPlacemarks.
     */
    val clusterTapListener = ClusterAppearanceListener(this)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placemarkTapListener = PlacemarkTapListener(this)
    }

    // MARK: Permission map
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MapPermissionResultCallback(this),
        )

    /**
     * Only fine location counts as already granted. Without it, coarse and fine are requested
     * together, and the answer reaches MapPermissionResultCallback.
     */
    fun requestLocationPermission() {
        val hasFineLocation =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            )

        if (hasFineLocation == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionResult(true)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                )
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                )
            }
        }
    }

    /**
     * By default a denial does nothing.
     */
    open fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            fetchUserLocation()
        }
    }

    abstract fun onPointSelected(point: Point)

    /**
     * Универсальный метод для управления маркерами на карте.
     * Если флаг zoomToFit = true — камера центрируется по всем точкам.
     */
    fun showPlacemarks(
        options: List<MapScreenConfig<Any, ViewBinding>>,
        zoomToFit: Boolean,
    ) {
        // Returns before touching any state, so the old placemarks stay on the map.
        val mapView = mapView ?: return
        // The old collection is emptied and removed from the map's objects first, so repeated
        // calls don't stack collections.
        clusterCollection?.clear()
        clusterCollection?.let { mapView.map.mapObjects.remove(it) }
        clusterCollection = null
        placemarks.clear()

        // An empty list leaves the map with no collection and the camera where it was.
        if (options.isEmpty()) return

        clusterCollection = mapView.map.mapObjects
            .addClusterizedPlacemarkCollection(clusterTapListener)

        var minLat = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var minLng = Double.MAX_VALUE
        var maxLng = -Double.MAX_VALUE

        options.forEach { option ->
            val itemBinding = option.viewInflater().invoke(layoutInflater, mapView)
            option.data()?.let { data ->
                option.contentBinder().invoke(itemBinding, data)
            }
            val viewProvider = ViewProvider(itemBinding.root)

            // An anchor of (0.5, 1.0) puts the bottom centre of the view on the point.
            val placemark: PlacemarkMapObject? = clusterCollection?.addPlacemark(
                option.center(),
                viewProvider,
                IconStyle().setAnchor(PointF(0.5f, 1.0f)),
            )

            placemark?.let { pm ->
                placemarkTapListener?.let { listener ->
                    pm.addTapListener(listener)
                    placemarks.add(pm)
                }
            }
            // Re-clusters after each added placemark, with a cluster radius of 60 and a minimum
            // zoom of 15.
            clusterCollection?.clusterPlacemarks(60.0, 15)
            if (zoomToFit) {
                // Grows the bounding box of all centres; it is only used when zoomToFit is set.
                minLat = minOf(minLat, option.center().latitude)
                maxLat = maxOf(maxLat, option.center().latitude)
                minLng = minOf(minLng, option.center().longitude)
                maxLng = maxOf(maxLng, option.center().longitude)
            }
        }

        if (zoomToFit) {
            val mapView = this.mapView ?: return

            // The centre is the midpoint of the box. For latitudes 55.0 and 56.0 and longitudes
            // 37.0 and 38.0, the centre is (55.5, 37.5); a single point is its own centre.
            val southWest = Point(minLat, minLng)
            val northEast = Point(maxLat, maxLng)

            // вычисляем центр
            val centerLat = (southWest.latitude + northEast.latitude) / 2
            val centerLng = (southWest.longitude + northEast.longitude) / 2
            val currentPosition = mapView.map.cameraPosition
            // The zoom does not depend on the box size: the current zoom 10 becomes 18. Azimuth
            // and tilt are kept, and the move is not animated.
            mapView.map.move(
                CameraPosition(
                    Point(centerLat, centerLng),
                    currentPosition.zoom + 8f,
                    currentPosition.azimuth,
                    currentPosition.tilt,
                ),
            )
        }
    }

    /**
     * Перемещает камеру карты в заданную точку с указанным уровнем масштабирования.
     *
     * @param point — координаты (широта/долгота) точки, куда перемещаем камеру
     * @param zoom — уровень зума (чем выше значение, тем сильнее приближение)
     * Метод использует плавную анимацию (SMOOTH) для анимированного перехода.
     * Устанавливает зум явно (не зависит от текущего состояния карты).
     */
    fun moveCamera(
        point: Point,
        zoom: Float,
    ) {
        // Resets azimuth and tilt to 0 and animates for 0.9 seconds, with no completion callback.
        mapView?.map?.move(
            CameraPosition(point, zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.9f),
            null,
        )
    }

    /**
     * Получает последнюю известную геолокацию пользователя.
     * После получения вызывает onPointSelected(point) с её координатами.
     */
    @SuppressLint("MissingPermission")
    fun fetchUserLocation() {
        val playServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) ==
                    ConnectionResult.SUCCESS
        // Without Play services it returns silently, so onPointSelected is never called.
        if (!playServicesAvailable) return

        val fusedClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // lastLocation can complete with null when no recent fix exists; then nothing happens.
        fusedClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                val point = Point(location.latitude, location.longitude)
                onPointSelected(point)
            }
        }
    }

    /**
     * Увеличивает или уменьшает масштаб карты на 2 уровня.
     *
     * @param zoomIn = true → приближает
     * @param zoomIn = false → отдаляет
     */
    fun zoomMap(zoomIn: Boolean) {
        val current = mapView?.map?.cameraPosition ?: return
        // Keeps the target, azimuth and tilt. For example, zoom 12 becomes 14 or 10.
        val delta = if (zoomIn) 2f else -2f

        val newPosition = CameraPosition(
            current.target,
            current.zoom + delta,
            current.azimuth,
            current.tilt,
        )

        mapView?.map?.move(
            newPosition,
            Animation(Animation.Type.SMOOTH, 1f),
            null,
        )
    }

    final override fun onDestroyView() {
        clusterCollection?.clear()
        placemarks.clear()
        // MapKit and the map view are stopped only when a map view exists, and the references are
        // dropped before super runs.
        if (mapView != null) {
            MapKitFactory.getInstance().onStop()
            mapView?.onStop()
        }
        clusterCollection = null
        selectedPlacemark = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a granted permission fetches the location again each
        // time.
        requestLocationPermission()
    }
}
