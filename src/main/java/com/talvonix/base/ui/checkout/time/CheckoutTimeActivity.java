/*
 * Lets the user choose a delivery or pickup time during checkout, either the nearest available
 * time or a date and time from a picker dialog. setupViews builds the toolbar, the picker dialog
 * and the two click targets. Both targets end in saveResult, which records the choice on the
 * presenter's stored order, returns it to the caller as result extras and closes the screen.
 * applyConfiguration colors the views and, in pickup mode, replaces the option texts and toolbar
 * title from the configured delivery time settings. The presenter must be injected before
 * setupViews runs, since every use of it throws while it is still null.
 */
package com.talvonix.base.ui.checkout.time;

import common.view.extensions.ViewUtils;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.ui.custom_views.DateTimePickerDialog;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fingerlinks.mobile.android.navigator.Navigator;

public final class CheckoutTimeActivity extends BaseActivity implements BaseView {
    /**
     * Extra keys for the result intent. Other classes read them through Extras rather than these
     * private fields.
     */
    private static String hourKey = "RESULT_TIME_HOUR";
    private static String minuteKey = "RESULT_TIME_MIN";
    private static String dateKey = "RESULT_TIME_DATE";
    private static String fullDateKey = "RESULT_TIME_FULL_DATE";
    /**
     * Static holder that exposes the four extra keys to other classes.
     */
    public static final Extras extras = new Extras(null);
    /**
     * Set once in setupViews. saveResult and the set-time click both require it and throw while it
     * is still null.
     */
    private DateTimePickerDialog timeDialog;
    /**
     * Map from view id to found view, created on first use by _$_findCachedViewById.
     */
    private HashMap viewCache;

    @InjectPresenter
    public CheckoutTimePresenter presenter;

    /**
     * Hands the injected instance to Moxy instead of creating one, so injection must happen before
     * Moxy asks for it.
     */
    @ProvidePresenter
    public CheckoutTimePresenter providePresenter() {
        return presenter;
    }

    public static final class Extras {
        private Extras() {
        }

        public final String getDateKey() {
            return CheckoutTimeActivity.access$getDateKey$cp();
        }

        public final String getFullDateKey() {
            return CheckoutTimeActivity.access$getFullDateKey$cp();
        }

        public final String getHourKey() {
            return CheckoutTimeActivity.access$getHourKey$cp();
        }

        public final String getMinuteKey() {
            return CheckoutTimeActivity.access$getMinuteKey$cp();
        }

        public Extras(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Forwards to the private saveResult so nested classes can reach it.
     */
    public static final void access$saveResult(CheckoutTimeActivity activity, Date date, String dateText, Integer hour, Integer minute) {
        activity.saveResult(date, dateText, hour, minute);
    }

    /**
     * Returns the dialog, and throws an uninitialized-property exception if setupViews has not
     * built it yet.
     */
    public static final DateTimePickerDialog access$getTimeDialog$p(CheckoutTimeActivity activity) {
        DateTimePickerDialog dateTimePickerDialog = activity.timeDialog;
        if (dateTimePickerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        return dateTimePickerDialog;
    }

    /**
     * Static accessors backing Extras, each returning the current value of its key field.
     */
    public static final String access$getDateKey$cp() {
        return dateKey;
    }

    public static final String access$getFullDateKey$cp() {
        return fullDateKey;
    }

    public static final String access$getHourKey$cp() {
        return hourKey;
    }

    public static final String access$getMinuteKey$cp() {
        return minuteKey;
    }

    /**
     * Turns a picker choice into an order update plus an activity result. A non-null date means a
     * chosen time: it is formatted as yyyy-MM-dd, packed with hour and minute into the request
     * Date, and saved with delivery type 1. A null date means the nearest time: an empty request
     * Date is saved with delivery type 0. On both paths the result intent carries dateText, hour
     * and minute.
     */
    private final void saveResult(Date date, String dateText, Integer hour, Integer minute) {
        DateTimePickerDialog dateTimePickerDialog = this.timeDialog;
        if (dateTimePickerDialog != null) {
            dateTimePickerDialog.reset();
            Intent intent = new Intent();
            if (date != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("com"));
                // Only a chosen date adds the full date extra. The nearest-time path leaves it
                // absent, so callers see null for that key.
                intent.putExtra(fullDateKey, simpleDateFormat.format(date));
                com.talvonix.base.data.model.remote.request.Date deliveryDate = new com.talvonix.base.data.model.remote.request.Date();
                deliveryDate.setDate(simpleDateFormat.format(date));
                deliveryDate.setHour(hour);
                deliveryDate.setMinute(minute);
                CheckoutTimePresenter checkoutTimePresenter = this.presenter;
                if (checkoutTimePresenter != null) {
                    // For example, a choice at 14:30 saves a Date with the formatted day, hour 14
                    // and minute 30, and delivery type 1.
                    checkoutTimePresenter.saveDeliveryTime(deliveryDate, 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                CheckoutTimePresenter checkoutTimePresenter2 = this.presenter;
                if (checkoutTimePresenter2 != null) {
                    // The nearest-time path saves a newly constructed request Date without setting
                    // any of its fields.
                    checkoutTimePresenter2.saveDeliveryTime(new com.talvonix.base.data.model.remote.request.Date(), 0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
            // On the nearest-time path these three extras are null, since the clear click passes
            // null for all of them.
            intent.putExtra(dateKey, dateText);
            intent.putExtra(hourKey, hour);
            intent.putExtra(minuteKey, minute);
            // The caller receives RESULT_OK on both paths, and the extras tell it which kind of
            // time was chosen.
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Reached only when timeDialog was never built.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    /**
     * Returns a view by id and caches the findViewById result. A cached null is treated as a miss
     * and looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.checkoutTime;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        Boolean isPickupModuleEnabled;
        // From Lollipop on, the app bar gets top padding equal to the status bar height so its
        // content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(ViewIds.appBar);
            appBarLayout.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        }
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbarView);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar_view");
        // No click listener is passed here; onOptionsItemSelected handles the home item.
        BaseActivity.setupToolbarWithDefaults(this, toolbar, null, true, ResourceIds.checkoutTimeToolbarTitle, null, 18, null);
        // This default title also becomes the dialog's title unless pickup mode replaces it below.
        String string = getString(ResourceIds.checkoutTimeToolbarTitle);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.checkout_time_toolbar_title)");
        CheckoutTimePresenter checkoutTimePresenter = this.presenter;
        ConfigurationResponse.ColorsAndroid.Allert allert = null;
        if (checkoutTimePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        ConfigurationResponse configuration = checkoutTimePresenter.getPreferenceHelper().getConfiguration();
        if (configuration != null) {
            ConfigurationResponse.CommonSettings commonSettings = configuration.getCommonSettings();
            isPickupModuleEnabled = commonSettings != null ? commonSettings.isPickupModuleEnabled() : null;
        } else {
            isPickupModuleEnabled = null;
        }
        // Throws NullPointerException when the configuration, its common settings or the pickup
        // flag is missing, so a configuration must be stored before this screen opens.
        Intrinsics.checkNotNull(isPickupModuleEnabled);
        if (isPickupModuleEnabled) {
            CheckoutTimePresenter checkoutTimePresenter2 = this.presenter;
            if (checkoutTimePresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            if (checkoutTimePresenter2.getPreferenceHelper().getPickup() != null) {
                CheckoutTimePresenter checkoutTimePresenter3 = this.presenter;
                if (checkoutTimePresenter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Pickup mode is on only when the module is enabled and the stored pickup value
                // equals the string "true". In that case both the toolbar title and the dialog
                // title switch to the pickup title.
                if (Intrinsics.areEqual(checkoutTimePresenter3.getPreferenceHelper().getPickup(), "true")) {
                    string = getString(ResourceIds.checkoutTimePickupToolbarTitle);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.check…ime_pickup_toolbar_title)");
                    Toolbar toolbar2 = (Toolbar) _$_findCachedViewById(ViewIds.toolbarView);
                    Intrinsics.checkNotNullExpressionValue(toolbar2, "toolbar_view");
                    toolbar2.setTitle(getString(ResourceIds.checkoutTimePickupToolbarTitle));
                }
            }
        }
        DateTimePickerDialog.Builder builder = new DateTimePickerDialog.Builder();
        // The picker's selection goes straight to saveResult, with the hour and minute boxed.
        builder.setListener(new DateTimePickerDialog.DateTimeSelectedListener() {

            @Override
            public void onDateTimeSelected(Date fullDate, String date, int hour, int minute) {
                Intrinsics.checkNotNullParameter(fullDate, "fullDate");
                Intrinsics.checkNotNullParameter(date, "date");
                CheckoutTimeActivity.this.saveResult(fullDate, date, Integer.valueOf(hour), Integer.valueOf(minute));
            }
        });
        CheckoutTimePresenter checkoutTimePresenter4 = this.presenter;
        if (checkoutTimePresenter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The dialog gets the Android alert colors when they are configured, or null when any
        // level is missing.
        ConfigurationResponse configuration2 = checkoutTimePresenter4.getPreferenceHelper().getConfiguration();
        if (configuration2 != null) {
            ConfigurationResponse.CommonSettings commonSettings2 = configuration2.getCommonSettings();
            if (commonSettings2 != null) {
                ConfigurationResponse.ColorsAndroid colorsAndroid = commonSettings2.getColorsAndroid();
                if (colorsAndroid != null) {
                    allert = colorsAndroid.getAllert();
                }
            }
        }
        // Built after the title is settled, so the dialog shows the pickup title in pickup mode.
        this.timeDialog = builder.build(this, allert, string);
        // Adapts a view click to the Function1 form that ViewUtils.onClick takes. It records the
        // nearest time by calling saveResult with all nulls.
        final class ClearTimeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            ClearTimeClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(View relativeLayout) {
                onClick(relativeLayout);
                return Unit.INSTANCE;
            }

            public final void onClick(View relativeLayout) {
                CheckoutTimeActivity.this.saveResult(null, null, null, null);
            }
        }
        // Tapping the nearest-time row saves at once and closes the screen, with no dialog.
        ViewUtils.onClick((RelativeLayout) _$_findCachedViewById(ViewIds.nearTimeWrapper), new ClearTimeClickListener());
        // Opens the picker, and the chosen time reaches saveResult through the builder's listener.
        final class OpenTimePickerClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            OpenTimePickerClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(View relativeLayout) {
                onClick(relativeLayout);
                return Unit.INSTANCE;
            }

            public final void onClick(View relativeLayout) {
                // The dialog was built above, before this listener was attached.
                CheckoutTimeActivity.access$getTimeDialog$p(CheckoutTimeActivity.this).show();
            }
        }
        ViewUtils.onClick((RelativeLayout) _$_findCachedViewById(ViewIds.setTimeWrapper), new OpenTimePickerClickListener());
    }

    /**
     * Only the home item is handled here. It pops the fragment back stack when there is one,
     * otherwise it closes the activity, and it reports the event as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        if (!Navigator.with(this).utils().canGoBack(getSupportFragmentManager())) {
            finish();
        } else {
            Navigator.with(this).utils().goToPreviousBackStack();
        }
        return true;
    }

    /**
     * Applies configured colors to the toolbar, the background, both option texts and the time
     * icon, each only when its value is present. In pickup mode it also sets the option texts and
     * the toolbar title from the delivery time settings.
     */
    @Override
    public void applyConfiguration(ConfigurationResponse configurationResponse) {
        Boolean isPickupModuleEnabled;
        Intrinsics.checkNotNullParameter(configurationResponse, "config");
        super.applyConfiguration(configurationResponse);
        ConfigurationResponse.CommonSettings commonSettings = configurationResponse.getCommonSettings();
        ConfigurationResponse.Colors colors = commonSettings != null ? commonSettings.getColors() : null;
        ConfigurationResponse.Main main = colors != null ? colors.getMain() : null;
        ConfigurationResponse.CommonSettings commonSettings2 = configurationResponse.getCommonSettings();
        ConfigurationResponse.Colors colors2 = commonSettings2 != null ? commonSettings2.getColors() : null;
        ConfigurationResponse.Order order = colors2 != null ? colors2.getOrder() : null;
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, so each
        // configured value must be a valid color string.
        if (main != null && main.getToolbarColor() != null)
        ((Toolbar) _$_findCachedViewById(ViewIds.toolbarView)).setBackgroundColor(Color.parseColor(main != null ? main.getToolbarColor() : null));
        if (main != null && main.getToolbarTextColor() != null)
        ((Toolbar) _$_findCachedViewById(ViewIds.toolbarView)).setTitleTextColor(Color.parseColor(main != null ? main.getToolbarTextColor() : null));
        if (main != null && main.getBackgroundColor() != null)
        ((RelativeLayout) _$_findCachedViewById(ViewIds.rootLayout)).setBackgroundColor(Color.parseColor(main != null ? main.getBackgroundColor() : null));
        if (main != null && main.getTextColor() != null)
        ((TextView) _$_findCachedViewById(ViewIds.textSetTime)).setTextColor(Color.parseColor(main != null ? main.getTextColor() : null));
        if (main != null && main.getTextColor() != null)
        ((TextView) _$_findCachedViewById(ViewIds.textNear)).setTextColor(Color.parseColor(main != null ? main.getTextColor() : null));
        // SRC_IN keeps the icon's shape and fills its pixels with the configured color.
        if (order != null && order.getIconColor() != null)
        ((ImageView) _$_findCachedViewById(ViewIds.timeIcon)).setColorFilter(Color.parseColor(order != null ? order.getIconColor() : null), PorterDuff.Mode.SRC_IN);
        ConfigurationResponse.CommonSettings commonSettings3 = configurationResponse.getCommonSettings();
        isPickupModuleEnabled = commonSettings3 != null ? commonSettings3.isPickupModuleEnabled() : null;
        // Like setupViews, this throws NullPointerException when the pickup flag is missing from
        // the configuration.
        Intrinsics.checkNotNull(isPickupModuleEnabled);
        if (isPickupModuleEnabled) {
            CheckoutTimePresenter checkoutTimePresenter = this.presenter;
            if (checkoutTimePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            if (checkoutTimePresenter.getPreferenceHelper().getPickup() != null) {
                CheckoutTimePresenter checkoutTimePresenter2 = this.presenter;
                if (checkoutTimePresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                if (Intrinsics.areEqual(checkoutTimePresenter2.getPreferenceHelper().getPickup(), "true")) {
                    ConfigurationResponse.Settings activeSettings = configurationResponse.getActiveSettings();
                    if (activeSettings != null) {
                        ConfigurationResponse.DeliveryTime deliveryTime = activeSettings.getDeliveryTime();
                        if (deliveryTime != null) {
                            Iterable<ConfigurationResponse.TimeOption> options = deliveryTime.getOptions();
                            if (options != null) {
                                // Every option is visited, so when several carry a now or time
                                // text the last one wins, and an option with neither changes
                                // nothing. For example, options with now A, time B and now C leave
                                // the near text at C and the set-time text at B.
                                for (ConfigurationResponse.TimeOption timeOption : options) {
                                    if (timeOption.getNow() != null) {
                                        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.textNear);
                                        Intrinsics.checkNotNullExpressionValue(textView3, "text_near");
                                        textView3.setText(timeOption.getNow());
                                    }
                                    if (timeOption.getTime() != null) {
                                        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.textSetTime);
                                        Intrinsics.checkNotNullExpressionValue(textView4, "text_set_time");
                                        textView4.setText(timeOption.getTime());
                                    }
                                }
                            }
                        }
                    }
                    Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbarView);
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar_view");
                    String title = null;
                    ConfigurationResponse.Settings activeSettings2 = configurationResponse.getActiveSettings();
                    if (activeSettings2 != null) {
                        ConfigurationResponse.DeliveryTime deliveryTime2 = activeSettings2.getDeliveryTime();
                        if (deliveryTime2 != null) {
                            title = deliveryTime2.getTitle();
                        }
                    }
                    // Runs whenever pickup mode is on, replacing the title with the configured
                    // delivery time title, or with null when none is configured.
                    toolbar.setTitle(title);
                }
            }
        }
    }
}
