/*
 * Lets the user pick a city from a list backed by a Moxy presenter that loads cities and tracks
 * the selection. setupViews builds the toolbar and list, then asks the presenter for cities and
 * for the up-button state. The presenter reports back through showCities and setButtonEnabled, and
 * can route on with openModeSelect or openMain. Row taps keep exactly one row checked, in step
 * with the presenter's selectedIndex. applyConfiguration recolors the screen and the adapter from
 * the start color settings.
 */
package com.talvonix.base.ui.city

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.ConfigurationResponse.Cities
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.mode.ModeSelectActivity
import com.google.android.material.appbar.AppBarLayout
import com.mikepenz.materialize.util.UIUtils
import com.talvonix.base.ui.base.view.setupToolbar
import recycler.view.divider.Divider
import kotlinx.android.synthetic.main.activity_select_city.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SelectCityActivity : BaseActivity(), SelectCityView {

    @InjectPresenter
    lateinit var selectCityPresenter: SelectCityPresenter

    @ProvidePresenter
    fun providePresenter() = selectCityPresenter

    override fun showCities(cities: List<Cities>) {
        mAdapter.addData(cities)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    override fun getLayoutResId(): Int = R.layout.activity_select_city

    /**
     * mAdapter is lateinit and must be assigned before setupViews runs, because setupCityList and
     * showCities both use it.
     */
    lateinit var mAdapter: CityAdapter

    override fun setupViews(savedInstanceState: Bundle?) {
        // On API 21 and above, the app bar is padded at the top by the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setPadding(
                0,
                UIUtils.getStatusBarHeight(this),
                0,
                0
            )
        }

        setupToolbar(titleRes = R.string.select_city_title, toolbar = toolbar_view)

        // The adapter is attached before loadCities, so showCities has a list to fill.
        setupCityList()

        selectCityPresenter.loadCities()

        selectCityPresenter.updateButtonState()
        // The two extras are checked independently. If both are true, two ModeSelectActivity
        // screens are started, and only the pickup one gets openAddress.
        if (intent.getBooleanExtra("isPickup", false) == true) {
            startActivity(Intent(this, ModeSelectActivity::class.java).apply {
                putExtra("openAddress", true)
            })
        }
        if (intent.getBooleanExtra("isDelivery", false) == true) {
            startActivity(Intent(this, ModeSelectActivity::class.java))
        }
    }

    override fun openModeSelect() {
        startActivity(Intent(this, ModeSelectActivity::class.java))
    }

    override fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun setupCityList() {
        val itemList = rv_cities
        itemList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        itemList.adapter = mAdapter
        // A selectedIndex of -1 means no row is checked yet. For example, with row 2 checked and
        // row 5 tapped, row 2 is unchecked and refreshed, the presenter gets position 5 and loads
        // streets, then row 5 is checked. Tapping row 2 again skips the uncheck and just re-checks
        // it.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (selectCityPresenter.selectedIndex != -1) {
                if (position != selectCityPresenter.selectedIndex) {
                    // The previous row is read from selectedIndex before selectCity is called with
                    // the new position.
                    val item = mAdapter.getItem(
                        selectCityPresenter.selectedIndex) as Cities
                    item.isChecked = false
                    mAdapter.setData(selectCityPresenter.selectedIndex, item)
                }
            }
            val city = mAdapter.getItem(position) as Cities
            selectCityPresenter.selectCity(position, city)
            selectCityPresenter.loadStreets()
            val item = mAdapter.getItem(position) as Cities
            item.isChecked = true
            mAdapter.setData(position, item)
        }
        val dividerBuilder = Divider.with(this)
        dividerBuilder.setColorAndSize(R.color.city_divider, R.dimen.city_divider_height)
        // No divider is drawn under the final city.
        dividerBuilder.hideLastDivider()
        itemList.addItemDecoration(
            dividerBuilder.build()
        )
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        val colorsAndroid = config.commonSettings?.colorsAndroid
        // All colors come from colorsAndroid.start, and setSelectedColor passes the same settings
        // so checked rows in the adapter match the screen.
        toolbar_view.setBackgroundColor(Color.parseColor(colorsAndroid?.start?.startnavbar))
        toolbar_view.setTitleTextColor(Color.parseColor(colorsAndroid?.start?.fontColorNavbar))
        layout_container.setBackgroundColor(Color.parseColor(colorsAndroid?.start?.background))
        mAdapter.setSelectedColor(colorsAndroid?.start)
    }
}
