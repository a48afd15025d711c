/*
 * Shows pickup points as clustered placemarks on a map and as a searchable list, and hands the
 * chosen point back to the previous screen. Each pointsLiveData emission from the view model
 * replaces pickPoints and redraws the placemarks, while its single events fill or empty the search
 * list or deliver a selection. Marker taps and list row clicks both end in onMapPointSelected,
 * which matches the point by exact coordinates and fills the info panel. The search layout, info
 * panel and map share the screen by toggling visibility, and back press closes them in that order.
 * unregistar is set only in configureLogo, so that must have run before onDestroyView reads it.
 */
package ru.galtano.mobile.ui.featureScreens.pickup

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.widget.textChanges
import com.notissimus.bukvoed.android.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import formatting.DateFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import keyboard.GlobalLayoutListener
import keyboard.ListenerUnregistrar
import logging.ErrorLog
import pickpoints.PickPoints
import zalmero.KeyboardStateListener
import zalmero.MarkerTapListener
import zalmero.PickPointAction
import zalmero.ZalmeRoArgs
import zalmero.PickupPointsAdapter
import zalmero.SearchTouchListener
import zalmero.bindPrice
import zalmero.setClickListener
import zalmero.setSearchIcon
import ru.galtano.mobile.databinding.FragmentZalmeRoBinding
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.pickup.model.ZalmeRoResult
import ru.galtano.mobile.ui.featureScreens.pickup.model.PickupSingleEvent
import utils.formatPrice
import utils.hideKeyboard
import utils.setOnBackPressedCallback

@AndroidEntryPoint
class ZalmeRoFragment : AbstractZalmeRoFragment(R.layout.fragment_pickup_map) {

    /**
     * Bound to the fragment's view, so it is only usable between view creation and destruction.
     */
    private val _binding by viewBinding(FragmentZalmeRoBinding::bind)
    /**
     * Scoped to this fragment; supplies pointsLiveData, single events, filterPoints and the
     * repository settings read in onMapPointSelected.
     */
    private val zalmeRoViewModel by viewModels<ZalmeRoViewModel>()
    /**
     * Only config.isShop is read here, to pick the info panel title label.
     */
    private val args by navArgs<ZalmeRoArgs>()

    /**
     * configureLogo sets its row click callback, and handleSingleEvent replaces its rows.
     */
    @Inject
    lateinit var pickupPointsAdapter: PickupPointsAdapter
    /**
     * Holds the activity and layout listener that onDestroyView reads through activityRef and
     * listenerRef and then clears.
     */
    private lateinit var unregistar: ListenerUnregistrar
    /**
     * Starts empty, so onMapPointSelected matches nothing until pointsLiveData first emits.
     */
    private var pickPoints = PickPoints()

    override fun mapView() = _binding.mapViewPickup

    /**
     * The lint warning is suppressed because searchET gets a raw touch listener below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun configureLogo() = with(_binding) {
        super.configureLogo()
        // Keyboard visibility tracking needs a window that gets resized
        val activity = requireActivity()
        val keyboardListener = KeyboardStateListener(this@ZalmeRoFragment)
        val window = activity.window
        // The adjust bits are masked and compared with ADJUST_NOTHING: ADJUST_RESIZE gives a
        // different value and passes, while ADJUST_NOTHING gives an equal value, so require throws
        // IllegalArgumentException and the rest of setup never runs.
        require(
            (window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST and
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        ) {
            "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
        }
        // onDestroyView removes the listener from this same first child of the content frame, so
        // both places must resolve the same view.
        val contentRoot = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val layoutListener = GlobalLayoutListener(activity, keyboardListener)
        contentRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        unregistar = ListenerUnregistrar(activity, layoutListener)
        backbtn.setClickListener { findNavController().popBackStack() }

        // A row click takes the same path as a marker tap, through handlePointClick.
        pickupPointsAdapter.onPointClick = { handlePointClick(it) }
        pickPointsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.map_points_divider)!!)
                },
            )
            adapter = pickupPointsAdapter
        }

        // The grant or denial arrives later in onRequestPermissionsResult, which only handles
        // request code 101.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)

        itemMyLocation.setOnClickListener {
            fetchCurrentLocation { point, zoom -> moveCamera(point, zoom) }
        }

        // skipInitialValue drops the text emitted on subscribe, and the 300 ms debounce collapses
        // fast typing such as "abc" into one filterPoints call. Debounce timing runs off the main
        // thread, so observeOn brings results back before views are touched.
        addDisposable(
            searchET.textChanges()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { query ->
                        zalmeRoViewModel.filterPoints(query)
                        // The clear icon appears only while the query has text, and the second
                        // argument switches between 10 and 14 along with it.
                        searchET.setSearchIcon(
                            if (query.isNotEmpty()) R.drawable.ic_cross_16 else 0,
                            if (query.isNotEmpty()) 10 else 14,
                        )
                    },
                    { ErrorLog.log(it) },
                ),
        )

        searchET.setOnTouchListener(SearchTouchListener(this, this@ZalmeRoFragment))

        closeSearchBtn.setOnClickListener { hideSearch() }

        // Opening search hides the map container and focuses the field so typing can start at
        // once.
        searchClickProxyFrame.setOnClickListener {
            searchLayout.isVisible = true
            mapContainer.isVisible = false
            searchET.requestFocus()
        }

        // Keeps target, azimuth and tilt and raises the zoom by one, for example 12 to 13, over a
        // half-second smooth animation.
        itemMapPlus.setOnClickListener {
            val map = mapView().map
            val position = map.cameraPosition
            map.move(
                CameraPosition(position.target, position.zoom + 1, position.azimuth, position.tilt),
                Animation(Animation.Type.SMOOTH, 0.5f),
                null,
            )
        }
        // Mirrors the zoom-in button, lowering the zoom by one, for example 13 to 12.
        itemMapMinus.setOnClickListener {
            val map = mapView().map
            val position = map.cameraPosition
            map.move(
                CameraPosition(position.target, position.zoom - 1, position.azimuth, position.tilt),
                Animation(Animation.Type.SMOOTH, 0.5f),
                null,
            )
        }

        imageViewBottomSheetClose.setOnClickListener { hideInfoPanel() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A placemark gets a tap listener and is kept in placemarks only while tapListener is
        // non-null, so it is set here when the fragment is created.
        tapListener = MarkerTapListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only the first permission entry is checked; an empty result, such as from a cancelled
        // request, falls through to the snackbar.
        if (requestCode == 101) {
            if (permissions.isNotEmpty() &&
                permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                fetchCurrentLocation { point, zoom -> moveCamera(point, zoom) }
            } else {
                showPermissionSnackbar()
            }
        }
    }

    /**
     * When either reference is already gone, removal is skipped but both references are still
     * cleared before super runs.
     */
    override fun onDestroyView() = with(unregistar) {
        val activity = activityRef.get()
        val listener = listenerRef.get()

        if (activity != null && listener != null) {
            val content = activity.findViewById<View>(android.R.id.content) as ViewGroup

            content.getChildAt(0).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        activityRef.clear()
        listenerRef.clear()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressedCallback { handleBack() }
    }

    /**
     * Priority order: an open search closes first, then an open info panel, and only then does
     * navigation pop.
     */
    private fun handleBack() = with(_binding) {
        when {
            searchLayout.isVisible -> hideSearch()
            infoPickpointLayout.isVisible -> hideInfoPanel()
            else -> findNavController().popBackStack()
        }
    }

    /**
     * The keyboard is hidden first so it doesn't cover the panel.
     */
    override fun onMapPointSelected(point: Point) {
        hideKeyboard()

        // A point matches only if both coordinates, converted to Double, equal the tapped point
        // exactly; when nothing matches the panel is left unchanged.
        pickPoints
            .points
            .firstOrNull {
                it.coordinates.latitude.toDouble() == point.latitude &&
                    it.coordinates.longitude.toDouble() == point.longitude
            }
            ?.let {
                val isShop = args.config.isShop
                _binding.run {
                    titleInfoTv.text = buildString {
                        append(
                            when {
                                isShop -> "Магазин "
                                else -> "Пункт выдачи "
                            },
                        )
                        // The service name is appended in guillemets only when it is non-empty;
                        // for a name X the title ends with «X», and a null or empty name leaves
                        // just the label.
                        it.deliveryServiceInfo?.name
                            ?.takeIf(String::isNotEmpty)
                            ?.let { name -> "«$name»" }
                            ?.let { name -> append(name) }
                    }
                    // The tint comes from lineId parsed by Color.parseColor, which throws on a
                    // string it cannot parse; a missing lineId gives gray.
                    it.metroInfo.let { esi ->
                        metroTv.text = esi?.name
                        metroTv.compoundDrawables.first().setTint(
                            esi?.lineId
                                ?.let { color -> Color.parseColor(color) }
                                ?: Color.GRAY,
                        )
                        metroTv.isVisible = esi?.name?.isNotEmpty() ?: false
                    }
                    addressTv.apply {
                        text = it.address
                        isVisible = it.address.isNotEmpty()
                    }
                    // The schedule shows a fixed text when the settings report isAfterPayment,
                    // otherwise the formatted delivery date.
                    sheduleTv.text =
                        if (zalmeRoViewModel.repository.settings().isAfterPayment()) {
                            "Привезём после выхода в продажу"
                        } else {
                            DateFormatter.format(it.deliveryDate)
                        }
                    sheduleTitleTv.isVisible = true
                    sheduleTv.isVisible = true
                    // Both price views are bound from it.distance, and costTitleTv copies the
                    // visibility bindPrice left on costTv, so bindPrice must run first.
                    priceBtnTv.bindPrice(it.distance)
                    costTv.bindPrice(it.distance)
                    costTitleTv.isVisible = costTv.isVisible
                    pathTitleTv.isVisible = it.address2.isNotEmpty()
                    pathTv.run {
                        isVisible = it.address2.isNotEmpty()
                        text = it.address2
                    }
                    workingTimeTitleTv.isVisible = it.schedule.isNotEmpty()
                    workingTimeTv.run {
                        isVisible = it.schedule.isNotEmpty()
                        text = it.schedule
                    }
                    // The select button's action is rebuilt with this point on each selection, so
                    // it always refers to the point currently shown.
                    buttonSelectPickupPoint.setClickListener(PickPointAction(this@ZalmeRoFragment, it))
                    infoPickpointLayout.isVisible = true
                    // Sets this value on itemMyLocation's constraint to 0f while the panel is
                    // open; hideInfoPanel puts back 1f, so the two must stay paired.
                    ConstraintSet().run {
                        clone(mapContainer)
                        getConstraint(itemMyLocation.id)
                            .d
                            .x = 0f
                        applyTo(mapContainer)
                    }
                    searchBottom.isVisible = false
                }
            }
    }

    /**
     * Every emission clears existing placemarks, but only an isInitial list rebuilds them, so a
     * non-initial one updates pickPoints and leaves the map without placemarks.
     */
    override fun observePickPoints() {
        zalmeRoViewModel.pointsLiveData.observe(this) { pickPointList ->
            pickPoints = pickPointList
            clusterCollection?.clear()
            placemarks.clear()

            if (pickPointList.isInitial) {
                clusterCollection = mapView().map.mapObjects.addClusterizedPlacemarkCollection(mapStateListener)

                pickPointList.points.forEach {
                    // The icon bitmap is looked up by delivery service code; a missing code or
                    // bitmap falls back to the default pin.
                    val imageProvider = pickPointList.icons[it.deliveryServiceInfo?.code]
                    val pointView = layoutInflater.inflate(R.layout.item_shop_marker, mapView(), false)
                    with(pointView) {
                        findViewById<ImageView>(R.id.icon).apply {
                            if (imageProvider != null) {
                                setImageBitmap(imageProvider)
                            } else {
                                setImageResource(R.drawable.ic_default_map_pin)
                            }
                        }
                        // A positive distance is shown formatted as a price; zero or less shows
                        // the free-delivery string.
                        findViewById<TextView>(R.id.price).text =
                            if (it.distance > 0) it.distance.formatPrice() else getString(R.string.delivery_free_pay)
                    }
                    val viewProvider = ViewProvider(pointView)
                    // The anchor (0.5, 1.0) puts the view's bottom centre on the coordinate, so
                    // the pin tip marks the point.
                    clusterCollection
                        ?.addPlacemark(it.toPoint(), viewProvider, IconStyle().setAnchor(PointF(0.5f, 1.0f)))
                        ?.let { placemark ->
                            tapListener?.let { listener ->
                                placemark.addTapListener(listener)
                                placemarks.add(placemark)
                            }
                        }

                    // Runs after each added placemark, reclustering with radius 60.0 and minimum
                    // zoom 15.
                    clusterCollection?.clusterPlacemarks(60.0, 15)
                }

                // The camera fits all placemarks when location permission is not granted or when
                // isUserInteraction is false.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    !isUserInteraction
                ) {
                    zoomToPlacemarks(placemarks)
                }
            }

            // Reset after each emission, so the flag affects only the next redraw.
            isUserInteraction = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribed in onAttach without a scheduler, so events are handled on whatever thread
        // emits them.
        addDisposable(zalmeRoViewModel.singleEvents().subscribe(::handleSingleEvent))
    }

    private fun handleSingleEvent(event: PickupSingleEvent) {
        when (event) {
            is PickupSingleEvent.Selected -> {
                // The result is posted on the activity's fragment manager under this key, so a
                // listener registered there with the same key receives the ZalmeRoResult before
                // this screen pops.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "PICKUP_RESULT_KEY",
                    bundleOf("PICKUP_RESULT_KEY" to ZalmeRoResult(event.point, event.pickupType)),
                )
                findNavController().popBackStack()
            }
            is PickupSingleEvent.PointsLoaded -> {
                _binding.inputInfoTv.isVisible = true
                pickupPointsAdapter.update(event.points)
                _binding.inputInfoTv.isVisible = true
                _binding.pickPointsRv.isVisible = true
                _binding.centerTextTv.isVisible = false
            }
            is PickupSingleEvent.NoPoints -> {
                _binding.inputInfoTv.isVisible = false
                pickupPointsAdapter.update(emptyList())
                _binding.inputInfoTv.isVisible = false
                _binding.pickPointsRv.isVisible = false
                _binding.centerTextTv.isVisible = true
                // The hint depends on the current search text: a non-empty query means the search
                // found nothing, an empty one invites typing.
                _binding.centerTextTv.text = if (_binding.searchET.text.toString().isNotEmpty()) {
                    "Ничего не найдено.\nПожалуйста, попробуйте изменить запрос."
                } else {
                    "Начните вводить,\nчтобы найти нужный адрес"
                }
            }
            else -> {}
        }
    }

    /**
     * Undoes what onMapPointSelected changed: the panel, the itemMyLocation constraint value and
     * searchBottom.
     */
    private fun hideInfoPanel() = with(_binding) {
        infoPickpointLayout.isVisible = false
        ConstraintSet().run {
            clone(mapContainer)
            getConstraint(itemMyLocation.id)
                .d
                .x = 1f
            applyTo(mapContainer)
        }
        searchBottom.isVisible = true
    }

    /**
     * The camera moves first, and then the panel fills exactly as for a marker tap, since toPoint
     * gives coordinates that onMapPointSelected matches.
     */
    private fun handlePointClick(point: PointDomain) {
        moveCamera(point.toPoint())
        onMapPointSelected(point.toPoint())
    }

    /**
     * Clearing searchET emits a text change, so 300 ms later filterPoints("") runs and the clear
     * icon is removed.
     */
    private fun hideSearch() = with(_binding) {
        hideKeyboard()
        searchLayout.isVisible = false
        mapContainer.isVisible = true
        editTextMapSearch.setText("")
        searchET.setText("")
    }
}
