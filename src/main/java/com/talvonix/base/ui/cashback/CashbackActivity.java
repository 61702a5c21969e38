/*
 * Shows the cashback screen: the user's cashback percent and bonus balance, the configured
 * cashback levels and the transaction history, all tinted from the CashbackStyle in the app
 * configuration. setupViews styles the adapter and wires the RecyclerView. It then asks the
 * presenter to push stored data through showCashback and to fetch transactions, which come back
 * through showTransactions. applyConfiguration applies the colors and builds one row per level.
 * View lookups go through getCachedView, which keeps findViewById results in viewCache.
 */
package com.talvonix.base.ui.cashback;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.ApiConfig;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.TransactionListResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.util2.CommonUtilsKt;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import com.bumptech.glide.Glide;
import com.mikepenz.materialize.util.UIUtils;

import common.view.extensions.ViewUtils;

import moxy.presenter.ProvidePresenter;

public final class CashbackActivity extends BaseActivity implements CashbackView {
   /**
    * Maps view ids to the views found by getCachedView; the map is created on the first lookup.
    */
   private HashMap viewCache;
   /**
    * Set through CashbackActivityInjector and returned to Moxy by providePresenter, so it has to
    * be assigned before Moxy asks for the presenter.
    */
   @InjectPresenter
   public CashbackPresenter presenter;
   /**
    * Row adapter for the transaction list, also set by CashbackActivityInjector; it gets its style
    * in setupViews and its rows in showTransactions.
    */
   public TransactionAdapter adapter;

   @ProvidePresenter
   public CashbackPresenter providePresenter() {
      return presenter;
   }

   @Override
   protected void setupViews(Bundle savedInstanceState) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Leave room for the status bar above the app bar
         getCachedView(ViewIds.app_bar).setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
      }

      Toolbar toolbar = (Toolbar) getCachedView(ViewIds.toolbar_view);
      // Mask 16 leaves the last toolbar argument at its default value
      BaseActivity.setupToolbarWithDefaults(this, toolbar, new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CashbackActivity.this.finish();
         }
      }, true, ResourceIds.cashback, null, 16, null);

      ConfigurationResponse configuration = getPreferencesHelper().getConfiguration();
      ConfigurationResponse.CommonSettings settings;
      ConfigurationResponse.ColorsAndroid colors;
      ConfigurationResponse.CashbackStyle style;
      if (configuration != null && (settings = configuration.getCommonSettings()) != null
              && (colors = settings.getColorsAndroid()) != null) {
         style = colors.getCashbackStyle();
      } else {
         style = null;
      }
      // The style is set before the adapter is attached and before any rows arrive, because
      // setStyle does not refresh rows that are already bound.
      this.adapter.setStyle(style);

      RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.recycle_transaction);
      recyclerView.setAdapter(this.adapter);
      recyclerView = (RecyclerView) getCachedView(ViewIds.recycle_transaction);
      recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      recyclerView = (RecyclerView) getCachedView(ViewIds.recycle_transaction);
      recyclerView.setNestedScrollingEnabled(false);

      // updateView fills the header from the stored user and configuration first. loadTransactions
      // starts the request only when a user is stored, so with no user the screen shows the info
      // image and makes no history request.
      this.presenter.updateView();
      this.presenter.loadTransactions();
   }

   @Override
   public int getLayoutResId() {
      return LayoutIds.activity_cashback;
   }

   /**
    * Switches between two states. With a user, the percent and balance texts, the orders total and
    * the transaction container are shown, and the info image and text are hidden. Without one it
    * does the reverse and loads the image. The style is read from the config argument, not from
    * preferences.
    */
   @Override
   public void showCashback(UserResponse user, ConfigurationResponse config) {
      ConfigurationResponse.CommonSettings settings;
      ConfigurationResponse.ColorsAndroid colors;
      ConfigurationResponse.CashbackStyle style;
      if (config != null && (settings = config.getCommonSettings()) != null
              && (colors = settings.getColorsAndroid()) != null) {
         style = colors.getCashbackStyle();
      } else {
         style = null;
      }

      if (user != null) {
         TextView currentCashback = (TextView) getCachedView(ViewIds.text_current_cashback);
         // The percent sign is appended before formatting, so a cashbackPercent of 5 passes "5%"
         // into the current_cashback string.
         currentCashback.setText(getString(ResourceIds.current_cashback, user.getCashbackPercent() + "%"));
         TextView bonusBalance = (TextView) getCachedView(ViewIds.text_bonus_balance);
         bonusBalance.setText(getString(ResourceIds.bonus_balance, String.valueOf(user.getBonusBalance())));
         ViewUtils.show(getCachedView(ViewIds.text_current_cashback));
         ViewUtils.show(getCachedView(ViewIds.text_bonus_balance));
         ViewUtils.show(getCachedView(ViewIds.text_orders_price));
         ViewUtils.show(getCachedView(ViewIds.container_transaction));
         ViewUtils.hide(getCachedView(ViewIds.image_cashback));
         ViewUtils.hide(getCachedView(ViewIds.text_cachback_info));
      } else {
         ViewUtils.show(getCachedView(ViewIds.image_cashback));
         ViewUtils.hide(getCachedView(ViewIds.text_current_cashback));
         ViewUtils.hide(getCachedView(ViewIds.text_bonus_balance));
         ViewUtils.hide(getCachedView(ViewIds.text_orders_price));
         ViewUtils.hide(getCachedView(ViewIds.container_transaction));
         ViewUtils.show(getCachedView(ViewIds.text_cachback_info));
         // The image URL is the API base URL followed directly by the style's imageUrl, so
         // imageUrl is used as a path relative to that base.
         Glide.with(this)
                 .load(new StringBuilder().append(ApiConfig.getBaseUrl())
                         .append(style != null ? style.getImageUrl() : null).toString())
                 .into((AppCompatImageView) getCachedView(ViewIds.image_cashback));
      }
   }

   /**
    * Calls the base implementation first, then colors the root, toolbar, divider and every text
    * view from CashbackStyle, and adds one inflated row per cashback level to container_levels.
    * Unlike the other methods it reads configuration without a null check, so it needs a non-null
    * argument.
    */
   @Override
   public void applyConfiguration(ConfigurationResponse configuration) {
      super.applyConfiguration(configuration);
      ConfigurationResponse.CommonSettings settings = configuration.getCommonSettings();
      ConfigurationResponse.ColorsAndroid colors;
      ConfigurationResponse.CashbackStyle style;
      if (settings != null && (colors = settings.getColorsAndroid()) != null) {
         style = colors.getCashbackStyle();
      } else {
         style = null;
      }

      ((RelativeLayout) getCachedView(ViewIds.layout_root)).setBackgroundColor(Color.parseColor(style != null ? style.getBackgroundColor() : null));
      ((Toolbar) getCachedView(ViewIds.toolbar_view)).setBackgroundColor(Color.parseColor(style != null ? style.getToolbarColor() : null));
      ((Toolbar) getCachedView(ViewIds.toolbar_view)).setTitleTextColor(Color.parseColor(style != null ? style.getToolbarTitleColor() : null));
      getCachedView(ViewIds.divider).setBackgroundColor(Color.parseColor(style != null ? style.getDividerColor() : null));
      ((TextView) getCachedView(ViewIds.text_current_cashback)).setTextColor(Color.parseColor(style != null ? style.getTextColor() : null));
      ((TextView) getCachedView(ViewIds.text_bonus_balance)).setTextColor(Color.parseColor(style != null ? style.getTextColor() : null));
      ((TextView) getCachedView(ViewIds.text_cachback_info)).setTextColor(Color.parseColor(style != null ? style.getTextColor() : null));
      ((TextView) getCachedView(ViewIds.text_levels_header)).setTextColor(Color.parseColor(style != null ? style.getTextColor() : null));
      ((TextView) getCachedView(ViewIds.text_orders_price)).setTextColor(Color.parseColor(style != null ? style.getTextColor() : null));
      ((TextView) getCachedView(ViewIds.text_history_header)).setTextColor(Color.parseColor(style != null ? style.getTextColor() : null));

      // Levels come from the configuration passed in, while the currency below comes from the
      // configuration saved in preferences.
      ConfigurationResponse.Settings appSettings = configuration.getSettings();
      ConfigurationResponse.Cashback cashback;
      List<ConfigurationResponse.Levels> levelsList;
      if (appSettings != null && (cashback = appSettings.getCashback()) != null) {
         levelsList = cashback.getLevels();
      } else {
         levelsList = null;
      }

      ConfigurationResponse savedConfiguration = getPreferencesHelper().getConfiguration();
      ConfigurationResponse.CommonSettings savedSettings;
      ConfigurationResponse.Locale locale;
      if (savedConfiguration != null && (savedSettings = savedConfiguration.getCommonSettings()) != null) {
         locale = savedSettings.getLocale();
      } else {
         locale = null;
      }

      if (levelsList != null) {
         for (ConfigurationResponse.Levels level : levelsList) {
            // Inflating with the container as parent but without attaching gives the row
            // LinearLayout params; they are replaced below before addView.
            View levelView = LayoutInflater.from(this).inflate(LayoutIds.item_cashback_level, (LinearLayout) getCachedView(ViewIds.container_levels), false);
            TextView levelPercent = (TextView) levelView.findViewById(ViewIds.text_level_percent);
            TextView levelMoney = (TextView) levelView.findViewById(ViewIds.text_level_money);
            // For example, a level with percent 3 shows "3%", and its amount is formatted by
            // formatPrice and followed by a space and the currency.
            levelPercent.setText(level.getPercent() + "%");
            levelMoney.setText(new StringBuilder().append(CommonUtilsKt.formatPrice(level.getAmount())).append(' ')
                    .append(locale != null ? locale.getCurrency() : null).toString());
            levelPercent.setTextColor(Color.parseColor(style != null ? style.getLevelPercentColor() : null));
            levelMoney.setTextColor(Color.parseColor(style != null ? style.getLevelMoneyColor() : null));
            // Each row gets weight 1.0, so the rows share container_levels equally along its
            // orientation; with four levels each takes a quarter.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
            levelView.setLayoutParams(params);
            ((LinearLayout) getCachedView(ViewIds.container_levels)).addView(levelView);
         }
      }
   }

   /**
    * Checks the map first, then falls back to findViewById and stores the result. A view found
    * once is reused for the rest of the activity's life. An id with no view stores null, and since
    * get then returns null, the lookup is repeated on the next call.
    */
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Writes the response's total amount, formatted and followed by the saved currency, into
    * text_orders_price, then hands the transaction list to the adapter.
    */
   @Override
   public void showTransactions(TransactionListResponse transactionList) {
      ConfigurationResponse configuration = getPreferencesHelper().getConfiguration();
      ConfigurationResponse.CommonSettings settings;
      ConfigurationResponse.Locale locale;
      if (configuration != null && (settings = configuration.getCommonSettings()) != null) {
         locale = settings.getLocale();
      } else {
         locale = null;
      }

      TextView ordersPrice = (TextView) getCachedView(ViewIds.text_orders_price);
      Object[] formatArgs = new Object[1];
      Float totalAmount;
      String formattedAmount;
      // A missing response or total leaves formattedAmount null rather than formatting a zero.
      if (transactionList != null && (totalAmount = transactionList.getTotalAmount()) != null) {
         formattedAmount = CommonUtilsKt.formatPrice(totalAmount);
      } else {
         formattedAmount = null;
      }
      // Builds the single format argument as formatted total, a space, then the currency; if
      // formatPrice gave 1200.50 and the currency were USD, the text would be "1200.50 USD".
      formatArgs[0] = new StringBuilder().append(formattedAmount).append(' ')
              .append(locale != null ? locale.getCurrency() : null).toString();
      ordersPrice.setText(getString(ResourceIds.orders_price, formatArgs));

      // setList replaces the adapter's rows with the new list; a null response passes null.
      this.adapter.setList(transactionList != null ? transactionList.getTransactions() : null);
   }
}
