/*
 * Hosts the promo code fragment in a screen with a back-arrow toolbar and colors that screen from
 * the app configuration. setupViews builds the toolbar and swaps the fragment into the container.
 * applyConfiguration then paints the root layout and the toolbar from the main color settings,
 * each only when its value is present. The view cache lets both methods look views up by id
 * without repeating findViewById.
 */
package com.talvonix.base.ui.checkout.specials;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.ui.promocode.promocode.PromocodeFragment;
import com.google.android.material.appbar.AppBarLayout;

import com.mikepenz.materialize.util.UIUtils;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.fingerlinks.mobile.android.navigator.Navigator;

public final class BonusSpecialsActivity extends BaseActivity implements BaseView {
    /**
     * Created on the first lookup; maps a view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    @InjectPresenter
    public BonusSpecialsPresenter presenter;

    @ProvidePresenter
    public BonusSpecialsPresenter providePresenter() {
        return presenter;
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A stored null falls through here, so an id that had no view is looked up again each
        // time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.bonusSpecials;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        // From API 21 the app bar is padded at the top by the status bar height so its content
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(ViewIds.appBar);
            appBarLayout.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
        }
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbarView);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar_view");
        BaseActivity.setupToolbarWithDefaults(this, toolbar, new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BonusSpecialsActivity.this.finish();
            }
        }, true, ResourceIds.bonusSpecialsToolbarTitle, null, 16, null);
        // Replaces whatever is in the fragment container with a new promo code fragment under the
        // given tag and adds the step to the back stack, so back navigation can pop it.
        Navigator.with(this).build().goTo(PromocodeFragment.Factory.createFragment(), ViewIds.fragmentContainer).tag("PromocodeAndActionsFragment").addToBackStack().replace().commit();
    }

    @Override
    public void applyConfiguration(ConfigurationResponse configurationResponse) {
        String backgroundColor;
        Intrinsics.checkNotNullParameter(configurationResponse, "config");
        // The base class applies its own configuration first, and the colors below are set
        // afterwards.
        super.applyConfiguration(configurationResponse);
        ConfigurationResponse.CommonSettings commonSettings = configurationResponse.getCommonSettings();
        ConfigurationResponse.Colors colors = commonSettings != null ? commonSettings.getColors() : null;
        ConfigurationResponse.Main main = colors != null ? colors.getMain() : null;
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(ViewIds.rootLayout);
        if (main != null) {
            backgroundColor = main.getBackgroundColor();
        } else {
            backgroundColor = null;
        }
        // Each color is applied only when configured; otherwise the view keeps its current
        // background or title color.
        if (backgroundColor != null)
        relativeLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        if (main != null && main.getToolbarColor() != null)
        ((Toolbar) _$_findCachedViewById(ViewIds.toolbarView)).setBackgroundColor(Color.parseColor(main != null ? main.getToolbarColor() : null));
        if (main != null && main.getToolbarTextColor() != null)
        ((Toolbar) _$_findCachedViewById(ViewIds.toolbarView)).setTitleTextColor(Color.parseColor(main != null ? main.getToolbarTextColor() : null));
    }
}
