/*
 * Collects a delivery address (street, house number, apartment, entrance, floor, comment) and
 * returns the saved address to the calling screen. The presenter picks the input mode through
 * updateSuggestionMode, which answers with setDadataMode. In one mode the typed street text is
 * debounced and sent to the presenter, and results come back through showSuggestions. In the other
 * mode the street field autocompletes from a list the presenter supplies up front. In both modes
 * the save button checks three required fields and hands the values to the presenter, which
 * reports back through onAddressAdded, showError or onAddressNotFound; applyConfiguration
 * recolours the form from the server configuration.
 */
package com.talvonix.base.ui.checkout.address.add

import android.view.View
import android.widget.AdapterView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.StreetAddress
import com.talvonix.base.data.model.remote.response.SuggestionData
import com.talvonix.base.data.model.remote.response.SuggestionsItem
import com.talvonix.base.data.model.remote.response.SuggestionsResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.util2.setUpperHintColor
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.presenter.InjectPresenter
import org.fingerlinks.mobile.android.navigator.Navigator
import common.view.extensions.getStatusBarHeight
import common.view.extensions.onClick
import com.talvonix.base.ui.base.view.setupToolbar
import moxy.presenter.ProvidePresenter
import java.util.concurrent.TimeUnit

class CheckoutAddAddressActivity : BaseActivity(), CheckoutAddAddressView {

    @InjectPresenter
    lateinit var presenter: CheckoutAddAddressPresenter

    /**
     * Starts empty and backs the adapter installed when suggestion mode is switched on;
     * showSuggestions swaps in a new adapter for each response.
     */
    private val streetItems: MutableList<SuggestionsItem> = mutableListOf()
    /**
     * One-shot guard against searching on text the screen wrote itself: showSuggestions sets it to
     * false after filling the street field, the next debounced emission only resets it to true,
     * and later typing searches again.
     */
    var suggestionsEnabled = true
    /**
     * Last suggestion picked from the dropdown, sent along with the field values on save; it stays
     * set until another suggestion is picked, even if the street text is edited afterwards.
     */
    var selectedSuggestion: SuggestionData? = null

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutResId(): Int {
        return LayoutIds.activity_checkout_add_address
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Adds the status bar height as top padding to the app bar, only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<AppBarLayout>(ViewIds.app_bar_layout).setPadding(0, getStatusBarHeight(this), 0, 0)
        }
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar_view)
        setupToolbar(toolbar, showBack = true, titleRes = ResourceIds.add_address_title)
        // The views must already exist here, because the presenter answers through setDadataMode,
        // which looks them up by id.
        presenter.updateSuggestionMode()
    }

    /**
     * Wires the street field and the save button for one of two modes; only the enabled branch
     * starts a text subscription.
     */
    override fun setDadataMode(enabled: Boolean) {
        if (enabled) {
            val adapter =
                SuggestionsAdapter(this, android.R.layout.simple_list_item_1, streetItems)
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).setAdapter(adapter)
            // A threshold of 1 lets the dropdown react after a single typed character.
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).threshold = 1
            // A no-op listener until the first suggestions arrive; showSuggestions then installs
            // the real one.
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).onItemClickListener =
                EmptyItemClickListener
            // Blank text is dropped and only text left unchanged for 300 ms goes on, so quickly
            // typing "Len", "Leni", "Lenin" gives one search for "Lenin". debounce emits on the
            // computation scheduler by default, so observeOn returns to the main thread before
            // views or the presenter are touched; RxBinding's textChanges must itself be
            // subscribed on the main thread.
            val observable = findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).textChanges()
                .filter(NotBlankFilter)
                .map(ToStringMapper)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // When suggestionsEnabled is false this emission comes from setText in
                    // showSuggestions, so it is skipped and the flag is re-armed.
                    if (suggestionsEnabled) {
                        presenter.searchSuggestions(it)
                    } else {
                        suggestionsEnabled = true
                    }
                }, StackTraceLogger)
            // The Disposable is registered with the presenter instead of being kept in this class.
            presenter.addSubscription(observable)
            findViewById<Button>(ViewIds.btn_save).onClick {
                val streetValue =
                    findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).text.toString()
                val streetNumberValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_home_number).text.toString()
                val apartmentValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_flat).text.toString()
                val entranceValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_entrance).text.toString()
                val floorValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_floor).text.toString()
                val commentValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_comment).text.toString()
                // Only street, house number and apartment are required; entrance, floor and
                // comment may be empty strings. The check is isNotEmpty, so text made only of
                // spaces passes.
                if (streetValue.isNotEmpty() && streetNumberValue.isNotEmpty() && apartmentValue.isNotEmpty()) {
                    // selectedSuggestion is null when the street was typed without picking from
                    // the list.
                    presenter.addAddressFromSuggestion(
                        streetValue,
                        streetNumberValue,
                        apartmentValue,
                        entranceValue,
                        floorValue,
                        commentValue,
                        selectedSuggestion
                    )
                } else {
                    showMessageRes(ResourceIds.fill_required_fields)
                }
            }
        } else {
            // Init Adapter
            val streetAddresses =
                presenter.getStreetAddresses()
            // List mode: the adapter is built once from the presenter's street addresses, with no
            // network search while typing.
            val adapter =
                StreetAddressAdapter(this, android.R.layout.simple_list_item_1, streetAddresses)
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).setAdapter(adapter)
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).threshold = 1
            // A tap passes the chosen entry to selectStreetAddress; getItem is asserted non-null.
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val streetAddress = adapter.getItem(position)
                    selectStreetAddress(streetAddress!!)
                }
            findViewById<Button>(ViewIds.btn_save).onClick {
                val streetValue =
                    findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).text.toString()
                val streetNumberValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_home_number).text.toString()
                val apartmentValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_flat).text.toString()
                val entranceValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_entrance).text.toString()
                val floorValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_floor).text.toString()
                val commentValue =
                    findViewById<AppCompatEditText>(ViewIds.edit_comment).text.toString()
                if (streetValue.isNotEmpty() && streetNumberValue.isNotEmpty() && apartmentValue.isNotEmpty()) {
                    // Same validation as suggestion mode, but no suggestion object is passed.
                    presenter.addAddress(
                        streetValue,
                        streetNumberValue,
                        apartmentValue,
                        entranceValue,
                        floorValue,
                        commentValue
                    )
                } else {
                    showMessageRes(ResourceIds.fill_required_fields)
                }
            }
        }
    }

    /**
     * Each colour is applied only when its configuration value is present, otherwise the layout's
     * colour stays. Color.parseColor throws IllegalArgumentException on a malformed string, and
     * nothing here catches it.
     */
    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        val generalPalette = config.commonSettings?.colors
        val addressPalette = generalPalette?.adress
        val mainPalette = generalPalette?.main
        if (mainPalette?.background != null)
        findViewById<RelativeLayout>(ViewIds.root_layout).setBackgroundColor(
            Color.parseColor(
                mainPalette?.background
            )
        )
        // Built once from fontColorActive and used as the background tint of all six fields. It is
        // null exactly when fontColorActive is null, so the text colour and the tint are always
        // applied together.
        val colorsStateList = addressPalette?.fontColorActive?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        if (addressPalette?.fontColorActive != null)
        findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).setTextColor(
            Color.parseColor(
                addressPalette?.fontColorActive
            )
        )
        if (addressPalette?.fontColorActive != null)
        findViewById<AppCompatEditText>(ViewIds.edit_home_number).setTextColor(
            Color.parseColor(
                addressPalette?.fontColorActive
            )
        )
        if (addressPalette?.fontColorActive != null)
        findViewById<AppCompatEditText>(ViewIds.edit_flat).setTextColor(
            Color.parseColor(
                addressPalette?.fontColorActive
            )
        )
        if (addressPalette?.fontColorActive != null)
        findViewById<AppCompatEditText>(ViewIds.edit_entrance).setTextColor(
            Color.parseColor(
                addressPalette?.fontColorActive
            )
        )
        if (addressPalette?.fontColorActive != null)
        findViewById<AppCompatEditText>(ViewIds.edit_floor).setTextColor(
            Color.parseColor(
                addressPalette?.fontColorActive
            )
        )
        if (addressPalette?.fontColorActive != null)
        findViewById<AppCompatEditText>(ViewIds.edit_comment).setTextColor(
            Color.parseColor(
                addressPalette?.fontColorActive
            )
        )
        if (colorsStateList != null)
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.edit_street),
            colorsStateList
        )
        if (colorsStateList != null)
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.edit_home_number),
            colorsStateList
        )
        if (colorsStateList != null)
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.edit_flat),
            colorsStateList
        )
        if (colorsStateList != null)
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.edit_entrance),
            colorsStateList
        )
        if (colorsStateList != null)
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.edit_floor),
            colorsStateList
        )
        if (colorsStateList != null)
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.edit_comment),
            colorsStateList
        )

        // Hint colour for the TextInputLayout wrapper of each field, set with the same active font
        // colour.
        if (addressPalette?.fontColorActive != null)
        setUpperHintColor(findViewById(ViewIds.text_input_layout_street), Color.parseColor(addressPalette?.fontColorActive))
        if (addressPalette?.fontColorActive != null)
        setUpperHintColor(findViewById(ViewIds.text_input_layout_home_number), Color.parseColor(addressPalette?.fontColorActive))
        if (addressPalette?.fontColorActive != null)
        setUpperHintColor(findViewById(ViewIds.text_input_layout_flat), Color.parseColor(addressPalette?.fontColorActive))
        if (addressPalette?.fontColorActive != null)
        setUpperHintColor(findViewById(ViewIds.text_input_layout_entrance), Color.parseColor(addressPalette?.fontColorActive))
        if (addressPalette?.fontColorActive != null)
        setUpperHintColor(findViewById(ViewIds.text_input_layout_floor), Color.parseColor(addressPalette?.fontColorActive))
        if (addressPalette?.fontColorActive != null)
        setUpperHintColor(findViewById(ViewIds.text_input_layout_comment), Color.parseColor(addressPalette?.fontColorActive))


        // Toolbar background comes from startnavbar and the title colour from fontColorHead, each
        // only when present.
        if (mainPalette?.startnavbar != null)
        findViewById<Toolbar>(ViewIds.toolbar_view).setBackgroundColor(
            Color.parseColor(
                mainPalette?.startnavbar
            )
        )
        if (mainPalette?.fontColorHead != null)
        findViewById<Toolbar>(ViewIds.toolbar_view).setTitleTextColor(
            Color.parseColor(
                mainPalette?.fontColorHead
            )
        )

        // The save button takes its colours from the Android-specific save palette rather than the
        // address palette.
        val colorsAndroid = config.commonSettings?.colorsAndroid?.save
        if (colorsAndroid?.fontColorButton != null)
        findViewById<Button>(ViewIds.btn_save).setTextColor(Color.parseColor(colorsAndroid?.fontColorButton))
        // The cast requires bg_btn_save to be a shape drawable; any other resource type throws
        // ClassCastException. The drawable is assigned to the button even when neither colour is
        // configured.
        val drawable = ContextCompat.getDrawable(this, DrawableIds.bg_btn_save) as GradientDrawable
        if (colorsAndroid?.backgroundButton != null)
        drawable.setColor(Color.parseColor(colorsAndroid?.backgroundButton))
        if (colorsAndroid?.borderButton != null)
        // A stroke width of 2 is in pixels, not dp.
        drawable.setStroke(2, Color.parseColor(colorsAndroid?.borderButton))
        findViewById<Button>(ViewIds.btn_save).background = drawable
    }

    /**
     * Receives the entry tapped in list mode.
     */
    fun selectStreetAddress(address: StreetAddress) {
        val localityId = address.localityId
    }

    /**
     * Hides the progress indicator before showing the error message.
     */
    override fun showError() {
        showProgress(false)
        showMessageRes(ResourceIds.error_add_address)
    }

    /**
     * Success path: the saved address goes back under the "address" extra with RESULT_OK, and the
     * screen closes.
     */
    override fun onAddressAdded(address: UserResponse.Addresses) {
        showProgress(false)
        val result = Intent()
        result.putExtra("address", address)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onAddressNotFound() {
        showMessageRes(ResourceIds.address_not_found)
    }

    /**
     * Each response gets a fresh adapter that replaces the previous one; the dropdown opens only
     * when the suggestion list is non-empty.
     */
    override fun showSuggestions(response: SuggestionsResponse?) {
        val adapter = SuggestionsAdapter(
            this,
            LayoutIds.item_suggestion,
            response?.suggestions
        )
        findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).setAdapter(adapter)
        if (response?.suggestions?.isNotEmpty()!!) {
            findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).showDropDown()
        }
        // Rebuilds the street text from whichever of city, settlement and street are present. For
        // example, all three give "city, settlement, street"; city plus street gives "city,
        // street"; settlement plus street gives "settlement, street". When city is absent and
        // either settlement or street is absent, no branch matches and the text is not rewritten
        // here.
        findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).setOnItemClickListener { _, _, position, _ ->
            selectedSuggestion = adapter.getItem(position)?.suggestionData
            if (selectedSuggestion!!.cityWithType != null && selectedSuggestion!!.settlementWithType != null && selectedSuggestion!!.streetWithType != null) {
                findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).setText(
                    "${selectedSuggestion!!.cityWithType}, ${selectedSuggestion!!.settlementWithType}, ${selectedSuggestion!!.streetWithType}"
                )
            }
            if (selectedSuggestion!!.cityWithType != null && selectedSuggestion!!.settlementWithType != null) {
                if (selectedSuggestion!!.streetWithType == null) {
                    findViewById<AppCompatAutoCompleteTextView>(
                        ViewIds.edit_street
                    ).setText(
                        "${selectedSuggestion!!.cityWithType}, ${selectedSuggestion!!.settlementWithType}"
                    )
                }
            }
            if (selectedSuggestion!!.cityWithType != null) {
                if (selectedSuggestion!!.settlementWithType == null && selectedSuggestion!!.streetWithType == null) {
                    findViewById<AppCompatAutoCompleteTextView>(
                        ViewIds.edit_street
                    ).setText(selectedSuggestion!!.cityWithType)
                }
            }
            if (selectedSuggestion!!.cityWithType != null) {
                if (selectedSuggestion!!.settlementWithType == null && selectedSuggestion!!.streetWithType != null) {
                    findViewById<AppCompatAutoCompleteTextView>(
                        ViewIds.edit_street
                    ).setText(
                        "${selectedSuggestion!!.cityWithType}, ${selectedSuggestion!!.streetWithType}"
                    )
                }
            }
            if (selectedSuggestion!!.cityWithType == null && selectedSuggestion!!.settlementWithType != null && selectedSuggestion!!.streetWithType != null) {
                findViewById<AppCompatAutoCompleteTextView>(
                    ViewIds.edit_street
                ).setText(
                    "${selectedSuggestion!!.settlementWithType}, ${selectedSuggestion!!.streetWithType}"
                )
            }
            // House and flat are copied only when the suggestion has them; otherwise whatever the
            // user typed stays.
            if (selectedSuggestion?.house != null) findViewById<AppCompatEditText>(ViewIds.edit_home_number).setText(
                selectedSuggestion?.house
            )
            if (selectedSuggestion?.flat != null) findViewById<AppCompatEditText>(ViewIds.edit_flat).setText(
                selectedSuggestion?.flat
            )
            // Moves the cursor to the end of the rewritten street text.
            findViewById<AutoCompleteTextView>(ViewIds.edit_street).setSelection(
                findViewById<AppCompatAutoCompleteTextView>(
                    ViewIds.edit_street
                ).text.length
            )
            findViewById<AppCompatAutoCompleteTextView>(ViewIds.edit_street).dismissDropDown()
            // Set after setText so that the text change just caused is not sent as a new search
            // (see the field's comment).
            suggestionsEnabled = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up button pops the Navigator back stack when it has entries; otherwise it
                // closes without setting a result, so the caller gets RESULT_CANCELED.
                if (Navigator.with(this).utils().canGoBack(supportFragmentManager)) {
                    Navigator.with(this).utils().goToPreviousBackStack()
                } else {
                    finish()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    object EmptyItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }
    }

    /**
     * Drops empty and whitespace-only text, so clearing the field does not start a search.
     */
    object NotBlankFilter : Predicate<CharSequence> {
        override fun test(t: CharSequence): Boolean {
            return t.isNotBlank()
        }
    }

    object ToStringMapper : Function<CharSequence, String> {
        override fun apply(t: CharSequence): String {
            return t.toString()
        }
    }

    /**
     * Errors in the text pipeline are only printed; under Rx rules the subscription ends after an
     * error, and no more searches run.
     */
    object StackTraceLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
