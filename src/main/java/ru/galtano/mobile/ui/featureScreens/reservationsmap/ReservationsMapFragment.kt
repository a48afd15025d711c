/*
 * Shows store pick points on a Yandex map for choosing where to reserve, with a searchable list,
 * an info panel for the chosen point, and zoom and location buttons. Points come from the view
 * model's mapPointsManager; updatePlacemarks turns them into clustered pins whose images Glide
 * loads into PinBitmapTarget. Tapping a pin or a list row ends in onMapPointSelected, which finds
 * the point by its coordinates and fills the panel. Search text is debounced into
 * viewModel.filterPoints, and the results return as single events that refresh the list or
 * navigate. Back presses close the search first, then the panel, and only then leave the screen.
 */
package ru.galtano.mobile.ui.featureScreens.reservationsmap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.textChanges
import com.notissimus.bukvoed.android.R
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import dagger.hilt.android.AndroidEntryPoint
import extensions.setEndDrawable
import extensions.setOnClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import map.MapState
import pickpoints.PickPointsAdapter
import pins.PinBitmapTarget
import ru.galtano.mobile.databinding.FragmentReservationsMapBinding
import ru.galtano.mobile.databinding.MapPinBinding
import ru.galtano.mobile.ui.featureScreens.reservationsmap.model.ReservationsMapSingleEvent
import stores.ShopType
import timber.log.Timber
import utils.formatPrice
import utils.hideKeyboard
import utils.setOnBackPressedCallback

@AndroidEntryPoint
class ReservationsMapFragment : AbstractMapFragment(R.layout.fragment_reservations_map) {

    /**
     * Returns false, so this screen moves to the user's location only after the permission result
     * in onRequestPermissionsResult.
     */
    override val useUserLocation: Boolean
        get() = false

    private val binding by viewBinding(FragmentReservationsMapBinding::bind)

    val viewModel by viewModels<ReservationsMapViewModel>()

    /**
     * Fixed at MapState.Initial; nothing in this class changes it.
     */
    override val mapState: MapState = MapState.Initial

    /**
     * A tapped row zooms the camera to level 17 on that point and opens its info panel. It then
     * swaps the search list for the map and copies the query into the map's own search field, so
     * the typed text stays visible there.
     */
    private val pickPointsAdapter = PickPointsAdapter(
        onClick = {
            val point = it.toPoint()
            moveCamera(point, 17f)
            onMapPointSelected(point)
            binding.mapContainer.isVisible = true
            binding.searchLayout.isVisible = false
            hideKeyboard()
            binding.editTextMapSearch.setText(binding.searchET.text.toString())
        }
    )

    override val mapView: MapView get() = binding.mapView

    /**
     * Rebuilds every pin from scratch. The old cluster collection is cleared and removed from the
     * map's objects before the reference is dropped, so no stale pins are left behind. With no
     * points, no collection is created, and enabled is still reset at the end.
     */
    override fun updatePlacemarks() {
        val mapPoints = viewModel.mapPointsManager.points.value ?: arrayListOf()
        clusterCollection?.clear()
        clusterCollection?.let { mapView.map.mapObjects.remove(it) }
        clusterCollection = null
        placemarks.clear()

        if (mapPoints.isNotEmpty()) {
            // mapStateListener is passed as the cluster listener of the new collection.
            clusterCollection = mapView.map.mapObjects.addClusterizedPlacemarkCollection(mapStateListener)

            // Decoded once per rebuild and shared by every pin's target.
            val defaultBitmap = BitmapFactory.decodeResource(
                requireContext().resources,
                R.drawable.ic_default_map_pin
            )

            mapPoints.forEach { point ->
                val binding = MapPinBinding.inflate(layoutInflater, mapView, false)
                binding.price.isVisible = false

                // The load is asynchronous, so pins appear only as each PinBitmapTarget receives
                // its image or falls back to the default bitmap.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(point.imageUrl)
                    .into(PinBitmapTarget(defaultBitmap, binding, point, this))
            }

            // Подгоняем камеру под метки, если нет доступа к геолокации или enabled не установлен
            val isLocationAllowed = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // The camera fits the pins when location permission is denied or enabled is false.
            // Because enabled is set to false just below, a later call fits the pins unless
            // enabled is true again on entry.
            if (!isLocationAllowed || !enabled) {
                zoomToPlacemarks(placemarks)
            }
        }
        enabled = false
    }

    /**
     * Wires every control on the screen. The lint suppression covers the search field's touch
     * listener, which does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun configureLogo() {
        super.configureLogo()

        binding.backbtn.setOnClick { handleBackPress() }

        binding.pickPointsRv.apply {
            this.layoutManager = LinearLayoutManager(requireContext())

            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The custom divider is applied only when the drawable resolves; otherwise the
            // decoration keeps its default divider.
            ContextCompat.getDrawable(
                context,
                R.drawable.map_points_divider
            )?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
            adapter = pickPointsAdapter
        }

        // Request code 101 must match the check in onRequestPermissionsResult. The same request
        // runs on setup and from the location button, and a grant moves the camera to the current
        // location.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            101
        )

        binding.itemMyLocation.setOnClickListener {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                101
            )
        }

        // skipInitialValue stops the text present at subscription from triggering a filter. The
        // 300 ms debounce turns quick typing such as "abc" into a single filterPoints("abc") call.
        // Debounce emits off the main thread, so observeOn is needed before touching views. Errors
        // are only logged.
        binding.searchET.textChanges()
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.filterPoints(it)
                val hasText = it.isNotEmpty()
                // The clear cross appears only while the field holds text.
                binding.searchET.setEndDrawable(
                    if (hasText) R.drawable.ic_cross_16 else 0,
                    if (hasText) 10 else 14
                )
            }, { Timber.e(it) })
            .let { addDisposable(it) }

        // Нажатие на крестик в конце поля очищает запрос
        binding.searchET.setOnTouchListener { _, event ->
            val clearIcon = binding.searchET.compoundDrawablesRelative[2]
            // A release counts as a tap on the cross when x is at or past width minus paddingEnd
            // minus the icon width. For example, a width of 400, paddingEnd 14 and an icon of 16
            // give x ≥ 370. Returning true consumes the touch; false leaves normal editing alone.
            // Clearing the text feeds the debounced filter an empty query.
            if (event.action == MotionEvent.ACTION_UP && clearIcon != null &&
                event.x >= binding.searchET.width - binding.searchET.paddingEnd - clearIcon.bounds.width()
            ) {
                binding.searchET.setText("")
                true
            } else {
                false
            }
        }

        binding.closeSearchBtn.setOnClickListener {
            hideSearchLayout()
        }

        // Opens the search layout and focuses editTextMapSearch.
        binding.searchClickProxyFrame.setOnClickListener {
            binding.searchLayout.isVisible = true
            binding.editTextMapSearch.requestFocus()
        }

        // The plus and minus buttons change the zoom by one level and keep the current target.
        binding.itemMapPlus.setOnClickListener {
            moveCamera(mapView.map.cameraPosition.target, mapView.map.cameraPosition.zoom + 1f)
        }

        binding.itemMapMinus.setOnClickListener {
            moveCamera(mapView.map.cameraPosition.target, mapView.map.cameraPosition.zoom - 1f)
        }

        // Same steps as hideInfoPanel. Bias 1f pushes the location button to the end; opening the
        // panel sets it back to 0f.
        binding.imageViewBottomSheetClose.setOnClickListener {
            binding.infoPickpointLayout.isVisible = false
            val mapContainerLocation = binding.mapContainer
            val set = ConstraintSet()
            set.clone(mapContainerLocation)
            set.setHorizontalBias(binding.itemMyLocation.id, 1f)
            set.applyTo(mapContainerLocation)
            binding.searchBottom.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the map view exists. The tapped object is cast to a placemark
        // and its geometry is passed on, and returning true marks the tap as handled.
        tapListener = MapObjectTapListener { mapObject, _ ->
            onMapPointSelected((mapObject as PlacemarkMapObject).geometry)
            true
        }
    }

    /**
     * The point is matched by exact equality of the converted latitude and longitude, and the
     * first match wins. Without a match, only the keyboard is hidden and the panel stays as it
     * was.
     */
    override fun onMapPointSelected(point: Point) {
        hideKeyboard()
        val location = point.latitude to point.longitude

        val foundPoint = viewModel.mapPointsManager.points.value.orEmpty()
            .find { it.location.coordinates.latitude.toDouble() == location.first && it.location.coordinates.longitude.toDouble() == location.second }

        if (foundPoint != null) {
            // The title is "Магазин", followed by the quoted shop name unless the type is OTHER.
            // For example, KARAMELKA gives Магазин «Карамелька». The OTHER branch inside is
            // unreachable but keeps the when exhaustive.
            binding.titleInfoTv.text = buildString {
                append("Магазин")
                val shopType = foundPoint.shopType
                if (shopType != ShopType.OTHER) {
                    val shopName = when (shopType) {
                        ShopType.KNIGOCHEY -> "Книгочей"
                        ShopType.STRANITSA -> "Страница"
                        ShopType.KARAMELKA -> "Карамелька"
                        ShopType.OTHER -> ""
                    }
                    append(" «$shopName»")
                }
            }

            // Устанавливаем станцию метро
            binding.metroTv.apply {
                text = foundPoint.metro?.name
                visibility =
                    if (!foundPoint.metro?.name.isNullOrEmpty()) View.VISIBLE else View.GONE

                // Tints the first compound drawable with the metro line colour. A null lineId
                // gives gray, and Color.parseColor throws on a string it cannot parse.
                compoundDrawables.first().setTint(
                    foundPoint.metro?.lineId
                        ?.let(Color::parseColor)
                        ?: Color.GRAY
                )
            }

            binding.addressTv.text = foundPoint.location.address

            binding.addressTv.visibility =
                if (foundPoint.location.address.isNotEmpty()) View.VISIBLE else View.GONE

            val priceFormatted = formatPrice(foundPoint.price, false, 3)

            val quantity = foundPoint.quantity

            // Chooses the Russian plural form. 11–14 are checked first, so 12 gives "штук", 21
            // gives "штука", 23 gives "штуки" and 25 gives "штук".
            val unitName = when {
                quantity % 100 in 11..14 -> "штук"
                quantity % 10 == 1 -> "штука"
                quantity % 10 in 2..4 -> "штуки"
                else -> "штук"
            }

            // Объединяем всё через plus
            val resultString =
                priceFormatted + " " + quantity + " " + unitName + " в наличии"

            // For example, a quantity of 3 gives the formatted price followed by " 3 штуки в
            // наличии".
            binding.priceAndCountTv.text = resultString

            // The working-hours title and text are hidden together when there are no hours. Ranges
            // are joined as "from–to" with commas, so two ranges read "A–B, C–D".
            binding.workingTimeTitleTv.visibility =
                if (foundPoint.workingHours.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.workingTimeTv.visibility =
                if (foundPoint.workingHours.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.workingTimeTv.text = foundPoint.workingHours.joinToString(", ") {
                "${it.from}–${it.to}"
            }

            // Exactly one of the reserve button and the unavailable notice is visible.
            binding.selectReservationStore.visibility =
                if (foundPoint.reservationAvailable) View.VISIBLE else View.GONE

            binding.reservationUnavailableTextView.visibility =
                if (foundPoint.reservationAvailable) View.GONE else View.VISIBLE

            // The listener is replaced on every selection, so it always reserves the point shown
            // last.
            binding.selectReservationStore.setOnClick {
                viewModel.selectStore(foundPoint)
            }

            // Показываем UI
            binding.infoPickpointLayout.isVisible = true

            // Bias 0f moves the location button to the start while the panel is shown, and the
            // bottom search bar is hidden.
            val mapContainerLocation = binding.mapContainer
            val set = ConstraintSet()
            set.clone(mapContainerLocation)
            set.setHorizontalBias(binding.itemMyLocation.id, 0f)
            set.applyTo(mapContainerLocation)

            binding.searchBottom.isVisible = false
        }
    }


    fun hideInfoPanel() {
        binding.infoPickpointLayout.isVisible = false
        val mapContainerLocation = binding.mapContainer
        val set = ConstraintSet()
        set.clone(mapContainerLocation)
        set.setHorizontalBias(binding.itemMyLocation.id, 1f)
        set.applyTo(mapContainerLocation)
        binding.searchBottom.isVisible = true
    }

    /**
     * Clearing searchET also sends an empty query through the debounced filter.
     */
    fun hideSearchLayout() {
        hideKeyboard()
        binding.searchLayout.isVisible = false
        binding.mapContainer.isVisible = true
        binding.editTextMapSearch.setText("")
        binding.searchET.setText("")
    }

    /**
     * Points shows the result list. Empty hides the list and shows a hint whose text depends on
     * whether a query was typed. The other two events navigate, to the reservation screen with the
     * event's args or to the global auth destination with an empty bundle.
     */
    private fun handleSingleEvent(singleEvent: ReservationsMapSingleEvent) {
        binding.apply {
            val adapter = pickPointsAdapter

            when (singleEvent) {
                is ReservationsMapSingleEvent.Points -> {
                    inputInfoTv.isVisible = true
                    adapter.updatePoints(singleEvent.points)

                    inputInfoTv.isVisible = true
                    pickPointsRv.isVisible = true
                    centerTextTv.isVisible = false
                }

                is ReservationsMapSingleEvent.Empty -> {
                    inputInfoTv.isVisible = false
                    adapter.updatePoints(emptyList())

                    inputInfoTv.isVisible = false
                    pickPointsRv.isVisible = false

                    centerTextTv.isVisible = true
                    centerTextTv.text = if (searchET.text.toString().isNotEmpty()) {
                        "Ничего не найдено.\nПожалуйста, попробуйте изменить запрос."
                    } else {
                        "Начните вводить,\nчтобы найти нужный адрес"
                    }
                }

                is ReservationsMapSingleEvent.OpenReservation -> {
                    val action = ReservationsMapFragmentDirections.actionReservation(singleEvent.args)
                    findNavController().navigate(action)
                }

                is ReservationsMapSingleEvent.OpenAuth -> {
                    val extras = Bundle()
                    findNavController().navigate(
                        R.id.action_global_auth,
                        extras,
                        null
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Subscribed in onAttach with no scheduler, so handleSingleEvent runs on whatever thread
        // the view model emits on. The disposable is registered through addDisposable.
        this.viewModel.singleEvent
            .subscribe(::handleSingleEvent)
            .let { addDisposable(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked. A grant fetches the current location and moves the
        // camera to it; a denial, or an empty result from a cancelled request, shows the
        // permission snackbar.
        if (requestCode == 101) {
            if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchCurrentLocation { point, zoom ->
                    moveCamera(point, zoom)
                }
            } else {
                showPermissionSnackbar()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back press uses the same handler as the on-screen back button.
        setOnBackPressedCallback {
            handleBackPress()
        }
    }

    /**
     * The order matters: an open search closes first, then the info panel, and only when neither
     * is visible does the screen pop off the back stack.
     */
    private fun handleBackPress() {
        when {
            binding.searchLayout.visibility == View.VISIBLE -> {
                hideSearchLayout()
            }
            binding.infoPickpointLayout.visibility == View.VISIBLE -> {
                hideInfoPanel()
            }
            else -> {
                findNavController().popBackStack()
            }
        }
    }
}
