/*
 * Lets the user pick a delivery address on a map, fill in flat, entrance, floor and comment
 * details, and return the saved address to the caller as an activity result. Typing in the street
 * field drives Places autocomplete. Its predictions go to the presenter and come back through
 * showPredictions. Picking a prediction or letting the camera settle fills the field through
 * applyGeocodeResult. A bottom footer switches between a collapsed map mode and an expanded input
 * mode by animating its height, tracked by isAddressInputShown. The flags isAutocompleteEnabled
 * and isSkipCameraIdle are shared across listeners so that programmatic text changes and camera
 * moves do not start searches.
 */
package com.talvonix.base.ui.checkout.map_address

import moxy.presenter.ProvidePresenter
import com.fondesa.kpermissions.extension.listeners
import com.fondesa.kpermissions.extension.permissionsBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.widget.textChanges
import com.mikepenz.materialize.util.UIUtils
import androidx.core.content.ContextCompat
import common.view.extensions.hide
import common.view.extensions.show
import common.view.extensions.onClick
import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.GoogleResultModel
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.util2.ifNotNull
import com.talvonix.base.util2.parseHtmlText
import com.talvonix.base.util2.setMargins
import com.talvonix.base.util2.setUpperHintColor
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import androidx.core.view.ViewCompat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_select_address_on_map.*
import moxy.presenter.InjectPresenter

/**
 * Acts as the view for SelectAddressOnMapPresenter and receives the map through OnMapReadyCallback
 * once getMapAsync, at the end of setupViews, completes.
 */
class SelectAddressOnMapActivity : BaseActivity(), SelectAddressOnMapView, OnMapReadyCallback {

    @InjectPresenter
    lateinit var presenter: SelectAddressOnMapPresenter

    /**
     * Returns the injected presenter field to Moxy as it is, so the presenter instance comes from
     * that field rather than being built here.
     */
    @ProvidePresenter
    fun providePresenter(): SelectAddressOnMapPresenter = presenter

    override fun getLayoutResId(): Int = LayoutIds.selectAddressOnMap

    /**
     * Null until onMapReady runs; every use goes through a safe call, so taps and results that
     * arrive earlier move no camera.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Colors come from three places: the passed configuration (start background, promokod colors),
     * the stored configuration read through preferencesHelper (maps.back for the back arrow and
     * the footer), and presenter.preferenceHelper (cart button colors). Each setting is applied
     * only when its value is non-null. A non-null string that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    override fun applyConfiguration(configuration: ConfigurationResponse) {
        super.applyConfiguration(configuration)
        val color = preferencesHelper.getConfiguration()?.commonSettings?.colors
        val androidColor = configuration.commonSettings?.colorsAndroid
        if (androidColor?.start?.background != null)
        layout_top.setBackgroundColor(Color.parseColor(androidColor?.start?.background))
        if (color?.maps?.back != null)
        toolbar_back.setColorFilter(
            Color.parseColor(color?.maps?.back),
            PorterDuff.Mode.SRC_IN
        )
        // topPromokod colors the floating hints and the typed text of the detail fields, while
        // topPromokodLine tints the backgrounds of the four input layouts.
        val promokod = configuration.commonSettings?.colors?.promokod
        if (promokod?.topPromokod != null)
        setUpperHintColor(til_flat, Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        setUpperHintColor(text_input_layout_comment, Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        setUpperHintColor(text_input_layout_floor, Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        setUpperHintColor(text_input_layout_entrance, Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokodLine != null)
        ViewCompat.setBackgroundTintList(
            til_flat,
            ColorStateList.valueOf(Color.parseColor(promokod?.topPromokodLine))
        )
        if (promokod?.topPromokodLine != null)
        ViewCompat.setBackgroundTintList(
            text_input_layout_comment,
            ColorStateList.valueOf(Color.parseColor(promokod?.topPromokodLine))
        )
        if (promokod?.topPromokodLine != null)
        ViewCompat.setBackgroundTintList(
            text_input_layout_floor,
            ColorStateList.valueOf(Color.parseColor(promokod?.topPromokodLine))
        )
        if (promokod?.topPromokodLine != null)
        ViewCompat.setBackgroundTintList(
            text_input_layout_entrance,
            ColorStateList.valueOf(Color.parseColor(promokod?.topPromokodLine))
        )

        val cartColor = presenter.preferenceHelper.getConfiguration()?.commonSettings?.colors?.cart
        // The adapter receives the same promokod block, even when it is null.
        searchAddressAdapter.setPromokod(promokod)
        // The cast assumes buttonBackground is a shape drawable. The stroke is 2 pixels wide, and
        // its color is set only when borderButton is present.
        val gradientDrawable = ContextCompat.getDrawable(this, DrawableIds.buttonBackground) as GradientDrawable
        if (cartColor?.backgroundButton != null)
        gradientDrawable.setColor(Color.parseColor(cartColor?.backgroundButton))
        if (cartColor?.borderButton != null)
        gradientDrawable.setStroke(2, Color.parseColor(cartColor?.borderButton))
        btn_next.run {
            background = gradientDrawable
            if (cartColor?.fontColorButton != null)
            setTextColor(Color.parseColor(cartColor?.fontColorButton))
        }


        if (color?.maps?.back != null)
        footer.setBackgroundColor(Color.parseColor(color?.maps?.back))

        if (promokod?.topPromokod != null)
        tvMarker.setTextColor(Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        edit_street.setTextColor(Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        edit_street.setHintTextColor(Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        edit_floor.setTextColor(Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        edit_entrance.setTextColor(Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        edit_flat.setTextColor(Color.parseColor(promokod?.topPromokod))
        if (promokod?.topPromokod != null)
        edit_comment.setTextColor(Color.parseColor(promokod?.topPromokod))
    }

    /**
     * True while the footer is expanded for address input. The back arrow, btnRemoveMarker and
     * btn_next branch on it, and only animation end callbacks change it.
     */
    var isAddressInputShown = false

    /**
     * Wires the suggestion list, text listeners, Places autocomplete, buttons and map. The map is
     * requested last, so onMapReady always runs after these listeners exist.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        recycle_address.adapter = searchAddressAdapter
        recycle_address.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val placeHolder = LayoutInflater.from(this)
            .inflate(LayoutIds.placeholder, null, false)
        searchAddressAdapter.setEmptyView(placeHolder)

        // btn_next is enabled only while the flat field holds non-whitespace text; e.g. "12"
        // enables it and "  " disables it.
        edit_flat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                btn_next.isEnabled = edit_flat.text?.isNotBlank()!!
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // A suggestion without a street_number component counts as incomplete: its text is written
        // with ", " appended and the cursor moved to the end, so the user can type the house
        // number while the footer stays open. A complete suggestion collapses the footer, centres
        // the map on it at zoom 16 and hands it to the presenter.
        searchAddressAdapter.setOnItemClickListener { _, _, position ->
            val address = searchAddressAdapter.getItem(position)
            var hasStreetNumber = false
            address?.addressComponents?.forEach { component ->
                component.types?.forEach { if (it == "street_number") hasStreetNumber = true }
            }
            if (!hasStreetNumber) {
                // Autocomplete is switched off around the programmatic setText calls, so the
                // textChanges filter drops them instead of starting a new prediction request.
                isAutocompleteEnabled = false
                applyGeocodeResult(address)
                edit_street.setText(edit_street.text.toString() + ", ")
                edit_street.setSelection(edit_street.text.length)
                isAutocompleteEnabled = true

            } else {
                edit_street.clearFocus()
                animateFooterCollapse()
                hideKeyboard()
                // The !! on lat and lng throws if the chosen suggestion carries no geometry
                // location.
                val itemCords = address?.geometry?.location
                googleMap?.run {
                    moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(itemCords?.lat!!, itemCords?.lng!!), 16f
                        )
                    )
                }
                isAutocompleteEnabled = false
                // The moveCamera above will fire the camera idle listener. This flag makes that
                // one event skip reverse geocoding of the new centre, and the listener resets it
                // afterwards.
                isSkipCameraIdle = true
                // Only the components and geometry are copied into the new model passed to the
                // presenter.
                presenter.setSearchResult(
                    GoogleResultModel().apply {
                        this.addressComponents = address?.addressComponents
                        this.geometry = address?.geometry
                    }
                )
                applyGeocodeResult(address)
                isAutocompleteEnabled = true
            }
        }
        // Gaining focus expands the footer; when the animation ends, autocomplete is re-enabled
        // and the keyboard opens. Losing focus only turns autocomplete off, so typing in the other
        // fields never queries Places.
        edit_street.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Clears the field when its text equals the out-of-bounds message, so that text is
                // not sent as a query.
                if (edit_street.text.toString() == getString(ResourceIds.outOfBoundsHint)) {
                    isAutocompleteEnabled = false
                    edit_street.setText("")
                    isAutocompleteEnabled = true
                }
                // expand the footer up to the header, below the status bar
                val deviceHeight =
                    applicationContext
                        .resources.displayMetrics.heightPixels
                val contentHeight = footer.height
                val footerLp = footer.height
                val statusBarHeight = UIUtils.getStatusBarHeight(this)
                // contentHeight and footerLp are both footer.height and cancel out, so the target
                // is screen height minus header and status bar; e.g. 2000 - (150 + 60) = 1790 px.
                footerHeight =
                    contentHeight + deviceHeight -
                            footerLp - (header.height + statusBarHeight)

                // The footer height is changed by rewriting its layout params on every frame over
                // 400 ms; requestLayout makes each new height take effect.
                val valueAnimator = ValueAnimator.ofInt(footer.height, footerHeight)
                valueAnimator.duration = 400
                valueAnimator.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    footer.layoutParams.height = animatedValue
                    footer.requestLayout()
                }
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        isAutocompleteEnabled = true
                        // The address detail block is shown again only when the street field
                        // already has text.
                        if (edit_street.text.toString().isNotEmpty()) {
                            container_address_info.show()
                        }
                        // Focus does not raise the keyboard (see showSoftInputOnFocus below), so
                        // later taps on the field toggle it explicitly.
                        edit_street.onClick { toggleKeyboard() }
                        toggleKeyboard()
                        isAddressInputShown = true
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }

                })
                valueAnimator.start()

            } else {
                isAutocompleteEnabled = false
            }
        }
        // With the footer expanded, the back arrow collapses it instead of leaving. Only in map
        // mode does it finish the activity, without a result. Clearing focus first also turns
        // autocomplete off.
        toolbar_back.onClick {
            edit_street.clearFocus()
            if (isAddressInputShown) {
                animateFooterCollapse()
                hideKeyboard()
            } else finish()

        }
        // Places must be initialized before createClient. The single session token created here is
        // reused by every prediction request for the life of this activity.
        Places.initialize(applicationContext, getString(ResourceIds.placesApiKey))
        val placesClient: PlacesClient = Places.createClient(this)
        val token = AutocompleteSessionToken.newInstance()
        // The city bounds must be stored; the !! calls throw if the city, its bounds or any corner
        // coordinate is missing.
        val cityBounds =
            presenter.preferenceHelper.getCity()?.bounds
        val bounds = RectangularBounds.newInstance(
            LatLng(cityBounds?.sw?.lat!!, cityBounds.sw?.lng!!),
            LatLng(cityBounds?.ne?.lat!!, cityBounds?.ne?.lng!!)
        )
        edit_street.setMargins()
        // Each non-blank edit made while autocomplete is enabled is held for 400 ms, and only the
        // last one is sent; e.g. typing "Main 1" quickly sends a single query. The filter runs
        // before debounce, so text set while the flag is false is dropped at once.
        val addressInputSubscription =
            edit_street.textChanges().filter { it.isNotBlank() && isAutocompleteEnabled }
                .map { it.toString() }
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    container_address_info.hide()
                    // Predictions are limited to the city rectangle, to addresses and to country
                    // code "ua". The response list goes to presenter.loadPlaceDetails, and
                    // failures are only printed.
                    val request = FindAutocompletePredictionsRequest.builder()
                        .setLocationRestriction(bounds)
                        .setCountry("ua")
                        .setTypeFilter(TypeFilter.ADDRESS)
                        .setSessionToken(token)
                        .setQuery(it).build()
                    placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
                        presenter.loadPlaceDetails(response.autocompletePredictions)
                    }.addOnFailureListener { it.printStackTrace() }
                }, { it.printStackTrace() })

        // The subscription is handed to the presenter, so it is owned there rather than by this
        // view.
        presenter.addSubscription(addressInputSubscription)

        // Posted so it runs after the first layout pass, when footer.height is real. That height
        // becomes the collapse target and is also set as the map container's bottom padding, so
        // the map area ends above the footer.
        footer.post {
            defaultFooterHeight = footer?.height!!
            frameMap.setPadding(
                0, 0, 0, defaultFooterHeight
            )
        }

        // Each tap asks for fine location and, when granted, animates to the last known fix at
        // zoom 15. A null last location or a refusal leaves the camera where it is.
        fab.onClick {
            val request = permissionsBuilder(Manifest.permission.ACCESS_FINE_LOCATION).build()
            request.listeners {
                onAccepted {
                    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                        location.ifNotNull {
                            googleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(it.latitude, it.longitude),
                                    15f
                                )
                            )
                        }
                    }
                }
                onDenied { }
                onPermanentlyDenied {

                }
            }
            request.send()
        }

        // From API 21 on, the street field does not open the keyboard on focus; toggleKeyboard
        // opens it after the expand animation instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edit_street.showSoftInputOnFocus = false
        } else {
            edit_street.setTextIsSelectable(true)
        }
        // In input mode this clears the field and hides the button, details and suggestion list
        // right away. In map mode it first expands the footer with the same height formula as the
        // focus listener, then focuses and clears the field once the animation ends.
        btnRemoveMarker.onClick {
            isAutocompleteEnabled = false
            if (isAddressInputShown) {
                edit_street.setText("")
                clearSelectedAddress(null)
                btn_next.hide()
                container_address_info.hide()
                recycle_address.hide()
                isAutocompleteEnabled = true
            } else {
                val deviceHeight = applicationContext
                    .resources.displayMetrics.heightPixels
                val contentHeight = footer.height
                val footerLp = footer.height
                val statusBarHeight = UIUtils.getStatusBarHeight(this)
                footerHeight =
                    contentHeight + deviceHeight - footerLp - (header.height + statusBarHeight)

                val valueAnimator = ValueAnimator.ofInt(footer.height, footerHeight)
                valueAnimator.duration = 400
                valueAnimator.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    footer.layoutParams.height = animatedValue
                    footer.requestLayout()
                }
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        isAddressInputShown = true
                        // Requesting focus here runs the focus listener, which starts its own
                        // expand animation and toggles the keyboard.
                        edit_street.requestFocus()
                        edit_street.setText("")
                        clearSelectedAddress(null)

                        btn_next.hide()
                        container_address_info.hide()
                        recycle_address.hide()

                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }

                })
                valueAnimator.start()
            }
        }
        // In map mode the button only focuses the street field, which expands the footer. In input
        // mode it passes the four detail texts to presenter.saveAddress, and success comes back
        // through addAddress.
        btn_next.onClick {
            if (!isAddressInputShown) {
                edit_street.requestFocus()
            } else {
                presenter.saveAddress(
                    edit_flat.text.toString(),
                    edit_entrance.text.toString(),
                    edit_floor.text.toString(),
                    edit_comment.text.toString()
                )
            }
        }
        (supportFragmentManager.findFragmentById(ViewIds.mapForLocationFragment) as SupportMapFragment)
            .getMapAsync(this)
    }

    /**
     * Created at the start of setupViews, before any button or map callback can read it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Installs the camera idle listener, then moves the camera. It goes to the last known location
     * at zoom 15 when fine location is granted, or to the stored city centre at zoom 16 when it is
     * denied.
     */
    override fun onMapReady(map: GoogleMap?) {
        this.googleMap = map
        val cityCenter =
            presenter.preferenceHelper.getCity()?.coordinates
        val startPoint = LatLng(cityCenter?.lat?.toDouble()!!, cityCenter?.lng?.toDouble()!!)
        // When the camera settles inside the city bounds, its centre is sent to
        // presenter.searchLocation. Outside them, only the field's hint is swapped for the
        // out-of-bounds message. The skip flag is reset after every idle event, so it suppresses
        // exactly one.
        googleMap?.setOnCameraIdleListener {
            if (!isSkipCameraIdle) {
                if (isInsideCityBounds(googleMap?.cameraPosition?.target!!)) {
                    presenter.searchLocation(googleMap?.cameraPosition?.target!!)
                } else {
                    isAutocompleteEnabled = false
                    edit_street.hint = getString(ResourceIds.outOfBoundsHint)
                    isAutocompleteEnabled = true
                }
            }
            isSkipCameraIdle = false
        }
        val request = permissionsBuilder(Manifest.permission.ACCESS_FINE_LOCATION).build()
        request.listeners {
            onAccepted {
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    location.ifNotNull {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(it.latitude, it.longitude),
                                15f
                            )
                        )
                    }
                }
            }
            onDenied { googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 16f)) }
            onPermanentlyDenied {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 16f))
            }
        }
        request.send()
    }

    /**
     * Starts false, so the text listener stays silent until the street field first finishes its
     * expand animation.
     */
    var isAutocompleteEnabled = false
    var isSkipCameraIdle = false
    /**
     * Expanded footer height, recomputed on every expand; animateFooterCollapse animates from it
     * back to defaultFooterHeight.
     */
    var footerHeight = 0
    var defaultFooterHeight = 0
    /**
     * Rebuilds the bounds from the stored city on each call. LatLngBounds throws
     * IllegalArgumentException if the south-west latitude exceeds the north-east one.
     */
    private fun isInsideCityBounds(it: LatLng): Boolean {
        // getting limits from the city config
        val cityBounds = presenter.preferenceHelper.getCity()?.bounds
        val bounds = LatLngBounds(
            LatLng(cityBounds?.sw?.lat!!, cityBounds.sw?.lng!!),
            //SW bounds
            LatLng(cityBounds?.ne?.lat!!, cityBounds?.ne?.lng!!),
            //NE bounds
        )
        return bounds.contains(it)
    }

    /**
     * Showing suggestions hides btn_next until the footer collapses again.
     */
    override fun showPredictions(predictions: List<GoogleResultModel>) {
        searchAddressAdapter.setList(predictions)
        recycle_address.show()
        btn_next.hide()
    }

    /**
     * Only the first geocoding result fills the field; an empty list leaves it unchanged.
     */
    override fun showSearchResults(list: List<GoogleResultModel>?) {
        if (!list?.isEmpty()!!) {
            isAutocompleteEnabled = false
            applyGeocodeResult(list.first())
            isAutocompleteEnabled = true
        }
    }

    @Inject
    lateinit var searchAddressAdapter: AddressSuggestionAdapter

    /**
     * Hides the progress indicator, then ends the screen with RESULT_OK and the saved address
     * under the "address" extra.
     */
    override fun addAddress(address: UserResponse.Addresses) {
        showProgress(false)
        val intent = Intent().apply {
            putExtra("address", address)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds "locality, route streetNumber" from the component list, using each component's
     * shortName. Each part is found in its own pass, and the last matching component wins. A
     * missing part is left out; e.g. locality "X", no route and number "5" give "X, 5".
     */
    private fun applyGeocodeResult(addressComponents: GoogleResultModel?) {
        var selectedAddress = ""
        var locality: String? = null
        addressComponents?.addressComponents?.forEach { component ->
            if (component.types?.filter { it == "locality" }?.isNotEmpty()!!) locality = component.shortName
        }
        locality.ifNotNull {
            selectedAddress = selectedAddress.plus("${it}, ")
        }

        var route: String? = null
        addressComponents?.addressComponents?.forEach { component ->
            if (component.types?.filter { it == "route" }?.isNotEmpty()!!) route = component.shortName
        }
        route.ifNotNull {
            selectedAddress = selectedAddress.plus("${it} ")
        }

        var streetNumber: String? = null
        addressComponents?.addressComponents?.forEach { component ->
            if (component.types?.filter { it == "street_number" }?.isNotEmpty()!!) streetNumber = component.shortName
        }
        streetNumber.ifNotNull {
            selectedAddress = selectedAddress.plus("${it}")
        }
        // The cursor is placed at the end of the new text.
        edit_street.setText(selectedAddress)
        edit_street.setSelection(selectedAddress.length)
    }

    fun clearSelectedAddress(address: Address?) {
    }

    /**
     * Animates from the last expanded height back to the height measured after first layout, then
     * leaves input mode: details and suggestions are hidden and btn_next is shown.
     */
    private fun animateFooterCollapse() {
        val valueAnimator = ValueAnimator.ofInt(footerHeight, defaultFooterHeight)
        valueAnimator.duration = 400
        valueAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            footer.layoutParams.height = animatedValue
            footer.requestLayout()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                isAddressInputShown = false
                container_address_info.hide()
                btn_next.show()
                recycle_address.hide()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        valueAnimator.start()
    }

    /**
     * The SHOW_FORCED toggle opens the keyboard when it is closed and closes it when it is open,
     * so two calls in a row cancel out.
     */
    private fun toggleKeyboard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Hides the keyboard through the street field's window token.
     */
    private fun hideKeyboard() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit_street.windowToken, 0)
    }

    /**
     * The title is wrapped in a font tag with the configured fontColor and parsed as HTML, so any
     * markup in the title is rendered too. The dialog background and positive button color are set
     * after show(), because the window decor and the button exist only once the dialog is shown.
     */
    override fun showDeliveryConditions(title: String?) {
        with(
            presenter.preferenceHelper.getConfiguration()?.commonSettings?.colorsAndroid?.allert
        ) {
            AlertDialog.Builder(this@SelectAddressOnMapActivity)
                .setMessage(
                    ("<font color='${this?.fontColor}'>$title</font>").parseHtmlText()
                )
                .setPositiveButton(ResourceIds.positiveButtonText) { _, _ ->
                }
                .show().run {
                    if (this@with?.background != null)
                    window?.setBackgroundDrawable(
                        ColorDrawable(
                            Color.parseColor(
                                this@with?.background
                            )
                        )
                    )
                    if (this@with?.fontColorLink != null)
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(this@with?.fontColorLink))
                }
        }
    }

}
