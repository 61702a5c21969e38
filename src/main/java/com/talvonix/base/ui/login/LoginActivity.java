/*
 * Hosts the login flow. It sets up the toolbar with an up arrow and opens PhoneFragment in the
 * container, and the up arrow pops the fragment back stack or closes the activity when nothing is
 * left to pop. applyConfiguration recolours the toolbar background, the title and the container
 * from the configuration's login colours. Views are looked up through a lazily created id-to-view
 * cache, so repeated lookups skip findViewById.
 */
package com.talvonix.base.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.login.phone.PhoneFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import moxy.MvpView;

import androidx.appcompat.app.ActionBar;

import com.mikepenz.materialize.util.UIUtils;

import org.fingerlinks.mobile.android.navigator.Navigator;

public final class LoginActivity extends BaseActivity implements MvpView {

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // On Lollipop and above the app bar is padded at the top by the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ((AppBarLayout) findCachedView(ViewIds.app_bar)).setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
        }
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar_view);
        BaseActivity.setupToolbarWithDefaults(this, toolbar, null, false, ResourceIds.login_title, null, 22, null);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The phone fragment is added, not replaced, and is pushed onto the back stack.
        Navigator.with(this).build()
                .goTo(PhoneFragment.Companion.newInstance(), ViewIds.container)
                .addToBackStack()
                .add()
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupViews; every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            if (Navigator.with(this).utils().canGoBack(getSupportFragmentManager())) {
                Navigator.with(this).utils().goToPreviousBackStack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activityLogin;
    }

    @Override
    public void applyConfiguration(ConfigurationResponse config) {
        super.applyConfiguration(config);
        // Login colours come from colors and the title colour from colorsAndroid; each link in
        // either chain may be null.
        ConfigurationResponse.CommonSettings commonSettings = config.getCommonSettings();
        ConfigurationResponse.Colors colors = commonSettings != null ? commonSettings.getColors() : null;
        ConfigurationResponse.CommonSettings commonSettings2 = config.getCommonSettings();
        ConfigurationResponse.ColorsAndroid colorsAndroid = commonSettings2 != null ? commonSettings2.getColorsAndroid() : null;
        ConfigurationResponse.ColorsAndroid.Login colorAndroidLogin = colorsAndroid != null ? colorsAndroid.getLogin() : null;
        ConfigurationResponse.Login colorsLogin = colors != null ? colors.getLogin() : null;
        // Without the login colours the layout's own colours stay
        if (colorsLogin != null)
            ((Toolbar) findCachedView(ViewIds.toolbar_view)).setBackgroundColor(Color.parseColor(colorsLogin != null ? colorsLogin.getStartnavbar() : null));
        // The title colour is set independently of the other two, so it can apply even when
        // colorsLogin is absent.
        if (colorAndroidLogin != null)
            ((Toolbar) findCachedView(ViewIds.toolbar_view))
                .setTitleTextColor(Color.parseColor(colorAndroidLogin != null ? colorAndroidLogin.getFontColorHead(): null));

        // Color.parseColor expects a colour string such as #RRGGBB and throws
        // IllegalArgumentException on one it cannot parse.
        if (colorsLogin != null)
            ((FrameLayout) findCachedView(ViewIds.container))
                .setBackgroundColor(Color.parseColor(colorsLogin != null ? colorsLogin.getBackground() : null));
    }

    /**
     * Maps view id to view; it is created on the first findCachedView call.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view for id, calling findViewById on a miss and storing the result. A
     * null result is stored too, so a missing id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
