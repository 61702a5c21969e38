/*
 * Hosts the checkout screens in one fragment container. On setup it clears the stored order
 * through the presenter, pads and configures the toolbar, then shows one of two fragments: the
 * order-success fragment when the launching intent carries an order number under the
 * success-screen key, or the bucket fragment otherwise. Activity results for the order-checkout
 * request code go to each attached OrderCheckoutFragment. The toolbar home button returns from
 * order checkout to the bucket and finishes the activity from anywhere else. Configuration colors
 * are applied to the container and toolbar, and views are looked up through a per-id cache.
 */
package com.talvonix.base.ui.checkout;

import common.view.extensions.ViewUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragment;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.util2.RxEventBus;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Objects;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.fingerlinks.mobile.android.navigator.Navigator;

public final class CheckoutActivity extends BaseActivity implements MvpView {
  /**
   * Intent extra key holding an order number; any value other than -1 makes setupViews open the
   * success screen directly.
   */
  private static String openSuccessScreenKey = "BUNDLE_OPEN_SUCCESS_SCREEN";
  /**
   * Exposes the success-screen key through getOpenSuccessScreenKey.
   */
  public static final Companion companion = new Companion();
  /**
   * Assigned by CheckoutActivityInjector.injectEventBus.
   */
  public RxEventBus eventBus;

  public static final String accessOpenSuccessScreenKey() {
    return openSuccessScreenKey;
  }

  public CheckoutPresenter getPresenter() {
    return this.presenter;
  }

  /**
   * Created lazily by findViewCached; maps an Integer view id to the View found for it.
   */
  private HashMap viewCache;

  /**
   * Filled by CheckoutActivityInjector.injectPresenter; it must be set before setupViews runs,
   * because setupViews calls resetOrderRequest on it first.
   */
  @InjectPresenter
  public CheckoutPresenter presenter;

  /**
   * Hands Moxy the injected presenter field instead of building a new presenter.
   */
  @ProvidePresenter
  public CheckoutPresenter providePresenter() {
      return presenter;
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
    // Replaces the stored order with an empty request before any fragment is shown, so no earlier
    // order details remain.
    getPresenter().resetOrderRequest();
    // The status-bar padding is applied only on API 21 and above.
    if (Build.VERSION.SDK_INT >= 21) {
      // keep the app bar below the status bar
      ((AppBarLayout) this.findViewCached(ViewIds.app_bar)).setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
    }
    Toolbar toolbar_view = (Toolbar) this.findViewCached(ViewIds.toolbar_view);
    setupToolbarWithDefaults(this, toolbar_view, null, true, ResourceIds.checkout_title, null, 18, null);
    // -1 is the default when the extra is absent, so an order number of -1 cannot open the success
    // screen. For example, an extra of 42 is passed on to the success fragment under its
    // order-number key.
    if (getIntent().getIntExtra(openSuccessScreenKey, -1) != -1) {
      Bundle bundle3 = new Bundle();
      bundle3.putInt(OrderSuccessFragment.Companion.getOrderNumberKey(), getIntent().getIntExtra(openSuccessScreenKey, -1));
      // Goes through the Navigator so the fragment is tagged OrderSuccessFragment and pushed onto
      // the back stack.
      Navigator.with(this).build().goTo(OrderSuccessFragment.Companion.newInstance(), bundle3, ViewIds.fragment_container).tag("OrderSuccessFragment").addToBackStack().replace().commit();
    } else {
      // Default path: the bucket fragment replaces the container content and is pushed under the
      // back-stack name BucketFragment.
      this.getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, BucketFragment.Companion.newInstance()).addToBackStack("BucketFragment").commit();
    }
  }

  @Override
  public int getLayoutResId() {
    return LayoutIds.activity_checkout;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results carrying the order-checkout request code are forwarded; each attached
    // OrderCheckoutFragment receives the result code and data.
    if (requestCode == OrderCheckoutFragment.Companion.getRequestCode()) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      for (Fragment fragment : fragmentManager.getFragments()) {
        if (fragment instanceof OrderCheckoutFragment) {
          ((OrderCheckoutFragment) fragment).handleActivityResult(resultCode, data);
        }
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Items other than the toolbar home button fall through to the default handling.
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    // When the current fragment is order checkout, home swaps in a new bucket fragment instead of
    // closing; under any other tag the activity finishes. Returning true marks the item as
    // handled.
    if (Objects.equals(Navigator.with(this).utils().getActualTag(), "OrderCheckoutFragment")) {
      this.getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, BucketFragment.Companion.newInstance()).addToBackStack("BucketFragment").commit();
    } else {
      finish();
    }
    return true;
  }

  @Override
  public void applyConfiguration(ConfigurationResponse config) {
    // Base configuration is applied first. A missing settings or colors object is then treated as
    // having no main color section.
    super.applyConfiguration(config);
    ConfigurationResponse.CommonSettings settings = config.getCommonSettings();
    ConfigurationResponse.Colors colors;
    ConfigurationResponse.Main main;
    if (settings != null && (colors = settings.getColors()) != null) {
      main = colors.getMain();
    } else {
      main = null;
    }
    // Each color is applied only when its string is present; Color.parseColor accepts forms such
    // as "#FFFFFF" and throws IllegalArgumentException on a malformed string.
    if (main != null && main.getBackground() != null)
    ((FrameLayout) this.findViewCached(ViewIds.fragment_container)).setBackgroundColor(Color.parseColor(main != null ? main.getBackground() : null));
    if (main != null && main.getStartnavbar() != null)
    ((Toolbar) this.findViewCached(ViewIds.toolbar_view)).setBackgroundColor(Color.parseColor(main != null ? main.getStartnavbar() : null));
    if (main != null && main.getFontColorHead() != null)
    ((Toolbar) this.findViewCached(ViewIds.toolbar_view)).setTitleTextColor(Color.parseColor(main != null ? main.getFontColorHead() : null));
  }

  /**
   * Calls findViewById only when the cache has no view for the id; later calls for that id return
   * the stored View.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      // A null lookup result is stored too, but a stored null reads back as missing, so the next
      // call searches again.
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  /**
   * Static accessor holder; its private constructor leaves the companion field as the only
   * instance.
   */
  public static final class Companion {
    private Companion() {
    }

    public final String getOpenSuccessScreenKey() {
      return CheckoutActivity.accessOpenSuccessScreenKey();
    }
  }
}
