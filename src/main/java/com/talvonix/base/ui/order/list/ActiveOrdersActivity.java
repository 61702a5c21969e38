/*
 * Shows the user's active orders in a vertical list and opens a details screen when one is tapped.
 * setupViews styles the app bar and toolbar, attaches the injected adapter to the RecyclerView and
 * asks the presenter to load orders. The presenter answers through showOrders or showError. A tap
 * opens the pickup or delivery details screen with request code 100, and a RESULT_OK return for
 * that code makes the presenter fetch the list again. applyConfiguration recolours the toolbar and
 * list when the configuration carries pickup colours.
 */
package com.talvonix.base.ui.order.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mikepenz.materialize.util.UIUtils;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActiveOrdersActivity extends BaseActivity implements ActiveOrdersView {
  /**
   * Must be assigned before setupViews runs, which calls loadActiveOrders on it;
   * ActiveOrdersActivityInjector.setPresenter performs that assignment.
   */
  @InjectPresenter public ActiveOrdersPresenter presenter;

  /**
   * Must be non-null before setupViews, which attaches it to the list and registers the click
   * listener on it.
   */
  public OrderListAdapter activeOrdersAdapter;

  /**
   * Returning the injected field makes Moxy use the externally supplied presenter instead of
   * building its own.
   */
  @ProvidePresenter
  public ActiveOrdersPresenter providePresenter() {
    return presenter;
  }

  /**
   * Map from view id to View, created on first use by findViewCached.
   */
  private HashMap viewCache;

  @Override protected void setupViews(Bundle savedInstanceState) {
    // From Lollipop on, the app bar gets top padding equal to the status bar height so the toolbar
    // sits below the status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      AppBarLayout appBar = (AppBarLayout) findViewCached(ViewIds.appBar);
      appBar.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
    }
    Toolbar toolbar = (Toolbar) findViewCached(ViewIds.toolbarView);
    String title = getString(ResourceIds.activeOrdersTitle);
    BaseActivity.setupToolbarWithDefaults(this, toolbar, null, false, 0, title, 14, null);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // The list is fetched twice through findViewCached; the second lookup returns the cached view,
    // so both calls configure the same RecyclerView.
    RecyclerView ordersList = (RecyclerView) findViewCached(ViewIds.recycleOrders);
    ordersList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    RecyclerView ordersList2 = (RecyclerView) findViewCached(ViewIds.recycleOrders);
    ordersList2.setAdapter(this.activeOrdersAdapter);
    this.presenter.loadActiveOrders();
    this.activeOrdersAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped order sits in a Ref so the intent setters read the same object when they are
        // invoked.
        Ref.ObjectRef orderRef = new Ref.ObjectRef();
        ActiveOrderResponse item = ActiveOrdersActivity.this.getActiveOrdersAdapter().getItem(position);
        orderRef.element = item;
        // Orders with status "unpaid" or "created" do nothing on tap; any other status opens a
        // details screen.
        if (!Intrinsics.areEqual(item.getStatus(), "unpaid") && !Intrinsics.areEqual(item.getStatus(), "created")) {
          ActiveOrderResponse order = (ActiveOrderResponse) orderRef.element;
          Boolean isPickupApp = order != null ? order.getIsPickupApp() : null;
          // Throws if the order has no pickup flag, so every tappable order must carry one.
          Intrinsics.checkNotNull(isPickupApp);
          if (isPickupApp) {
            // Adds the order id as the "orderId" extra before the pickup details screen starts.
            Function1<Intent, Unit> pickupOrderIntentSetter = new PickupOrderIntentSetter(orderRef);
            Intent intent = new Intent(ActiveOrdersActivity.this, PickupOrderDetailsActivity.class);
            pickupOrderIntentSetter.invoke(intent);
            // Request code 100 is the one onActivityResult checks before reloading.
            ActiveOrdersActivity.this.startActivityForResult(intent, 100);
            return;
          }
          Function1<Intent, Unit> deliveryOrderIntentSetter = new DeliveryOrderIntentSetter(orderRef);
          Intent intent = new Intent(ActiveOrdersActivity.this, DeliveryOrderDetailsActivity.class);
          deliveryOrderIntentSetter.invoke(intent);
          ActiveOrdersActivity.this.startActivityForResult(intent, 100);
        }
      }
    });
  }

  public final OrderListAdapter getActiveOrdersAdapter() {
    return this.activeOrdersAdapter;
  }

  @Override
  public void showOrders(List<ActiveOrderResponse> list) {
    // Replaces the whole adapter contents with the fetched list.
    this.activeOrdersAdapter.setList(list);
  }

  @Override
  public void showError(String message) {
    showMessage(message);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from a details screen triggers a reload; a cancelled screen leaves the
    // list unchanged.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      this.presenter.reloadOrders();
    }
  }

  @Override
  public int getLayoutResId() {
    return LayoutIds.activeOrdersLayout;
  }

  @Override
  public void applyConfiguration(ConfigurationResponse config) {
    super.applyConfiguration(config);
    // Each level may be null; a gap anywhere leaves pickupRestaurant null and triggers the early
    // return below.
    ConfigurationResponse.CommonSettings commonSettings = config.getCommonSettings();
    ConfigurationResponse.ColorsAndroid colorsAndroid = commonSettings != null ? commonSettings.getColorsAndroid() : null;
    ConfigurationResponse.PickupRestaurant pickupRestaurant = colorsAndroid != null ? colorsAndroid.getPickupRestaurant() : null;
    // Without the pickup colours the screen keeps the layout's
    if (pickupRestaurant == null) return;
    ((Toolbar) findViewCached(ViewIds.toolbarView)).setBackgroundColor(Color.parseColor(pickupRestaurant != null ? pickupRestaurant.getDialogNavbarBackground() : null));
    ((Toolbar) findViewCached(ViewIds.toolbarView)).setTitleTextColor(Color.parseColor(pickupRestaurant != null ? pickupRestaurant.getDialogNavbarFontColor() : null));
    ((RecyclerView) findViewCached(ViewIds.recycleOrders)).setBackgroundColor(Color.parseColor(pickupRestaurant != null ? pickupRestaurant.getDialogBackground() : null));
  }

  /**
   * Returns the cached view for the id, or looks it up with findViewById and caches the result. A
   * missing view is stored as null, which reads back as a miss, so the next call looks it up
   * again.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view != null) {
      return view;
    }
    View foundView = findViewById(id);
    this.viewCache.put(Integer.valueOf(id), foundView);
    return foundView;
  }
}
