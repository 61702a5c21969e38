/*
 * Hosts the address step of checkout. setupViews prepares the app bar and toolbar, then lets the
 * presenter read the delivery option from the launching intent. The presenter calls back
 * openPickupScreen or openUserAddressScreen, and each one puts the matching fragment into the
 * container, passing the option under selected_address_type. applyConfiguration tints the toolbar,
 * its title and the background from configured colors. findViewCached keeps found views in a map
 * keyed by view id.
 */
package com.talvonix.base.ui.checkout.address.type;

import org.fingerlinks.mobile.android.navigator.Navigator;
import common.view.extensions.ViewUtils;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public final class TypeAddressActivity
        extends BaseActivity
        implements TypeAddressView {

    /**
     * providePresenter returns this field to Moxy, so the instance must already be assigned
     * through TypeAddressActivityInjector when Moxy asks for it.
     */
    @InjectPresenter
    public TypeAddressPresenter presenter;

    @ProvidePresenter
    public TypeAddressPresenter providePresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_type_address;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        // From Lollipop on, the app bar is padded by the status bar height so the toolbar's
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppBarLayout appBarLayout = (AppBarLayout)this.findViewCached(ViewIds.app_bar);
            appBarLayout.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        }

        Toolbar toolbar = (Toolbar)this.findViewCached(ViewIds.toolbar_view);
        setupToolbarWithDefaults(this, toolbar, null, true, ResourceIds.address_title, null, 18, null);
        // This runs last because handling the intent immediately opens a fragment, and the toolbar
        // is already set up by then.
        this.presenter.handleIntent(this.getIntent());
    }

    @Override
    public void openPickupScreen(ConfigurationResponse.DeliveryModel.Options options) {
        Bundle args = new Bundle();
        // Uses the same key the presenter reads from the intent, so the option reaches the
        // fragment as its arguments.
        args.putParcelable("selected_address_type", options);
        // Replaces whatever the container holds and adds the transaction to the back stack, so
        // Back reverses it.
        Navigator.with(this).build().goTo(PickupAddressFragment.Companion.create(), args, ViewIds.fragment_container).addToBackStack().replace().commit();
    }

    @Override
    public void openUserAddressScreen(ConfigurationResponse.DeliveryModel.Options options) {
        Bundle args = new Bundle();
        args.putParcelable("selected_address_type", options);
        Navigator.with(this).build().goTo(UserAddressFragment.Companion.newInstance(), args, ViewIds.fragment_container).addToBackStack().replace().commit();
    }

    @Override
    public void applyConfiguration(ConfigurationResponse config) {
        // The base class applies its configuration first, and the overrides below then take
        // effect.
        super.applyConfiguration(config);
        ConfigurationResponse.CommonSettings commonSettings = config.getCommonSettings();
        ConfigurationResponse.Colors colors =
                commonSettings != null ? commonSettings.getColors() : null;
        // The title color comes from the Adress color group, while the toolbar and background
        // colors come from the Main group below.
        ConfigurationResponse.Adress colorsUser = colors != null ? colors.getAdress() : null;
        commonSettings = config.getCommonSettings();
        colors = commonSettings != null ? commonSettings.getColors() : null;
        ConfigurationResponse.Main colorsMain = colors != null ? colors.getMain() : null;
        // Each color is applied only when its string is present; otherwise the layout color stays.
        // Example: a Startnavbar value of #FF0000 makes the toolbar red.
        if (colorsMain != null && colorsMain.getStartnavbar() != null)
        ((Toolbar)this.findViewCached(ViewIds.toolbar_view)).setBackgroundColor(
                Color.parseColor(colorsMain != null ?
                        colorsMain.getStartnavbar() : null
                )
        );
        if (colorsUser != null && colorsUser.getFontColorHead() != null)
        ((Toolbar)this.findViewCached(ViewIds.toolbar_view)).setTitleTextColor(
                Color.parseColor(colorsUser != null ?
                        colorsUser.getFontColorHead() : null
                )
        );
        // The background color goes on the coordinator root, not on the toolbar.
        if (colorsMain != null && colorsMain.getBackground() != null)
        ((CoordinatorLayout)this.findViewCached(ViewIds.coordinator)).setBackgroundColor(
                Color.parseColor(colorsMain != null ?
                        colorsMain.getBackground() : null
                )
        );
    }

    /**
     * Created lazily on the first lookup, and keyed by boxed integer view ids.
     */
    private HashMap viewCache;

    public View findViewCached(int view) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View viewCaches = (View)this.viewCache.get(view);
        // A stored null counts as a miss, so an id that findViewById cannot resolve is looked up
        // again on every call.
        if (viewCaches == null) {
            viewCaches = this.findViewById(view);
            this.viewCache.put(view, viewCaches);
        }

        return viewCaches;
    }
}
