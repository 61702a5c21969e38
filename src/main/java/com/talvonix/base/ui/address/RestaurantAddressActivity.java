/*
 * Shows the pickup spots of the city stored in preferences and records the spot the user taps.
 * BaseActivity.onCreate runs setup in a fixed order. First setupViews builds the toolbar and list,
 * attaches the injected SpotAdapter and asks the presenter to load; the presenter calls back into
 * showAddressData with the stored configuration. Then applyConfiguration colours the toolbar, the
 * root layout and the rows. A tap saves the spot to preferences and then either returns a result
 * to the caller or restarts the app at MainActivity. Views are looked up through a per-activity id
 * cache.
 */
package com.talvonix.base.ui.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.ColorIds;
import com.talvonix.base.DrawableIds;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mikepenz.materialize.util.UIUtils;
import recycler.view.divider.Divider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RestaurantAddressActivity extends BaseActivity implements RestaurantAddressView {
    /**
     * Moxy gets this through providePresenter, which returns the instance the injector set;
     * BaseActivity.onCreate injects before calling super.onCreate, so the field is filled when
     * Moxy asks.
     */
    @InjectPresenter
    public RestaurantAddressPresenter presenter;
    /**
     * Set by RestaurantAddressActivityInjector; every read checks it and throws an
     * uninitialized-property error if injection has not happened.
     */
    public SpotAdapter adapter;
    /**
     * Maps view ids to the views found for them; created on the first findCachedView call.
     */
    private HashMap viewCache;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // On API 21 and above the app bar gets top padding equal to the status bar height; older
        // versions keep the layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AppBarLayout appBarLayout = (AppBarLayout) findCachedView(ViewIds.app_bar);
            appBarLayout.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
        }
        Toolbar toolbar_view = (Toolbar) findCachedView(ViewIds.toolbar_view);
        Intrinsics.checkNotNullExpressionValue(toolbar_view, "toolbar_view");
        // Mask 14 sets bits 2, 4 and 8, so the listener becomes null, isHomeRoot false and the
        // title id ResourceIds.default_title. Bit 0x10 is clear, so the empty string passes
        // through, and setupToolbar falls back to that resource title.
        setupToolbarWithDefaults(this, toolbar_view, null, false, 0, "", 14, null);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Turns the up arrow back on after the defaults turned it off;
            // BaseActivity.onOptionsItemSelected sends its tap to onBackPressed.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView rv_address = (RecyclerView) findCachedView(ViewIds.rv_address);
        Intrinsics.checkNotNullExpressionValue(rv_address, "rv_address");
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rv_address2 = (RecyclerView) findCachedView(ViewIds.rv_address);
        Intrinsics.checkNotNullExpressionValue(rv_address2, "rv_address");
        SpotAdapter spotAdapter = this.adapter;
        if (spotAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        else {
            rv_address2.setAdapter(spotAdapter);
            // Adds a divider between rows, using the divider colour and size resources.
            Divider.Builder decorationBuilder = Divider.with(this);
            decorationBuilder.setColorAndSize(ColorIds.divider, DrawableIds.dividerSize);
            decorationBuilder.build().addTo((RecyclerView) findCachedView(ViewIds.rv_address));
            SpotAdapter spotAdapter2 = this.adapter;
            if (spotAdapter2 == null)
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            else
                spotAdapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                        Intrinsics.checkNotNullParameter(baseAdapter, "<anonymous parameter 0>");
                        Intrinsics.checkNotNullParameter(view, "view");
                        // The same tapped SpotModel is stored twice, as restaurant banner and as
                        // city schedule, before the screen is left.
                        getPreferencesHelper().setRestaurantBanner(RestaurantAddressActivity.this.getAdapter().getItem(position));
                        getPreferencesHelper().setCitySchedule(RestaurantAddressActivity.this.getAdapter().getItem(position));
                        // A caller that set isSelect to true gets RESULT_OK and this screen
                        // closes; otherwise, including when the extra is absent, MainActivity
                        // starts.
                        if (getIntent().getBooleanExtra("isSelect", false)) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            RestaurantAddressActivity activity = RestaurantAddressActivity.this;
                            Function1 noOpConfigurer = NoOpIntentConfigurer.INSTANCE;
                            Intent intent = new Intent(activity, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so back
                            // from MainActivity does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            noOpConfigurer.invoke(intent);
                            activity.startActivity(intent);
                        }
                    }
                });
            RestaurantAddressPresenter restaurantAddressPresenter = this.presenter;
            if (restaurantAddressPresenter == null)
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            else {
                // Runs last, after the adapter is attached, because the presenter calls straight
                // back into showAddressData, which fills the adapter.
                restaurantAddressPresenter.loadConfiguration();
            }
        }
    }

    @ProvidePresenter
    public RestaurantAddressPresenter providePresenter() {
        // Returns the injected field rather than building a new presenter.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_restaurant_address;
    }

    @Override
    public void showAddressData(ConfigurationResponse configurationResponse) {
        ConfigurationResponse.PickupSelect pickupSelect;
        ConfigurationResponse.CommonSettings commonSettings;
        ConfigurationResponse.PagesModel pages;
        if (configurationResponse != null && (commonSettings = configurationResponse.getCommonSettings()) != null && (pages = commonSettings.getPages()) != null) {
            pickupSelect = pages.getPickupSelect();
        } else {
            pickupSelect = null;
        }
        Toolbar toolbarView = (Toolbar) findCachedView(ViewIds.toolbar_view);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "toolbar_view");
        toolbarView.setTitle(pickupSelect != null ? pickupSelect.getTitle() : null);
        // The list comes from the city saved in preferences, not from the configuration argument.
        ConfigurationResponse.Cities currentCity = getPreferencesHelper().getCurrentCity();
        if (currentCity != null) {
            List<ConfigurationResponse.SpotModel> spots = currentCity.getSpots();
            if (spots != null) {
                for (ConfigurationResponse.SpotModel spotModel : spots) {
                    List<ConfigurationResponse.Schedule> schedule = spotModel.getSchedule();
                    if (schedule != null) {
                        for (ConfigurationResponse.Schedule schedule2 : schedule) {
                            // Stamps each schedule of each spot with the current city's id; null
                            // spot or schedule lists are skipped.
                            schedule2.setCityId(currentCity.getId());
                        }
                    }
                }
            }
        }
        SpotAdapter spotAdapter = this.adapter;
        if (spotAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        else {
            List<ConfigurationResponse.SpotModel> list = null;
            if (currentCity != null)
                list = currentCity.getSpots();
            // With no current city the adapter receives null instead of a list.
            spotAdapter.setList(list);
        }
    }

    @Override
    public void applyConfiguration(ConfigurationResponse config) {
        ConfigurationResponse.Colors colors;
        ConfigurationResponse.ColorsAndroid colorsAndroid;
        ConfigurationResponse.PickupRestaurant pickupRestaurant;
        String str;
        Intrinsics.checkNotNullParameter(config, "config");
        super.applyConfiguration(config);
        SpotAdapter spotAdapter = this.adapter;
        if (spotAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        else {
            ConfigurationResponse.CommonSettings commonSettings = config.getCommonSettings();
            if (commonSettings != null) {
                colors = commonSettings.getColors();
            } else {
                colors = null;
            }
            spotAdapter.setColors(colors);
            SpotAdapter spotAdapter2 = this.adapter;
            if (spotAdapter2 == null)
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            else {
                ConfigurationResponse.CommonSettings commonSettings2 = config.getCommonSettings();
                if (commonSettings2 != null) {
                    colorsAndroid = commonSettings2.getColorsAndroid();
                } else {
                    colorsAndroid = null;
                }
                spotAdapter2.setColorsAndroid(colorsAndroid);
                ConfigurationResponse.CommonSettings commonSettings3 = config.getCommonSettings();
                if (commonSettings3 != null) {
                    ConfigurationResponse.ColorsAndroid colorsAndroid2 = commonSettings3.getColorsAndroid();
                    if (colorsAndroid2 != null) {
                        pickupRestaurant = colorsAndroid2.getPickupRestaurant();
                    } else {
                        pickupRestaurant = null;
                    }
                } else {
                    pickupRestaurant = null;
                }
                // Without the pickup colours the layout's own colours stay
                if (pickupRestaurant != null) {
                    ((Toolbar) findCachedView(ViewIds.toolbar_view)).setBackgroundColor(Color.parseColor(pickupRestaurant != null ? pickupRestaurant.getDialogNavbarBackground() : null));
                    ((Toolbar) findCachedView(ViewIds.toolbar_view)).setTitleTextColor(Color.parseColor(pickupRestaurant != null ? pickupRestaurant.getDialogNavbarFontColor() : null));
                }
                // dialogBackground is read separately from the navbar colours. Color.parseColor
                // throws IllegalArgumentException on any string it cannot parse, so each colour
                // used here must be a valid colour string.
                if (pickupRestaurant != null)
                    str = pickupRestaurant.getDialogBackground();
                else
                    str = null;
                // The root background changes only when dialogBackground is present.
                if (str != null)
                    ((LinearLayout) findCachedView(ViewIds.layout_root)).setBackgroundColor(Color.parseColor(str));
            }
        }
    }

    /**
     * Throws an uninitialized-property error if adapter was never injected, so callers such as the
     * item click listener never get null.
     */
    public final SpotAdapter getAdapter() {
        SpotAdapter spotAdapter = this.adapter;
        if (spotAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return spotAdapter;
    }

    /**
     * Looks each id up once with findViewById and keeps the result keyed by id. A lookup that
     * returns null is stored as null; get then gives null, so that id is looked up again on the
     * next call. The cache is never cleared, so a view replaced after its first lookup is not
     * seen.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
