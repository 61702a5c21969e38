/*
 * Shows the checkout payment types in a list, records the one the user taps, and returns that
 * choice to the calling screen through setResult. setupViews starts the presenter's loads: saved
 * cards only when the stored configuration enables online payment, then payment types. It then
 * wires the injected adapter into the RecyclerView and finally asks Google Pay whether it can pay,
 * dropping an entry from the list when it cannot. A tap saves the pay type and method through the
 * presenter, then either finishes with the payment name or opens the money or card screen, whose
 * answers come back through onActivityResult and are forwarded the same way. The adapter and
 * presenter are set from outside through CheckoutPaymentInjector, and reads of them outside
 * providePresenter throw if that has not happened.
 */
package com.talvonix.base.ui.checkout.payment;

import org.fingerlinks.mobile.android.navigator.Navigator;
import common.view.extensions.ViewUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.checkout.payment.types.PaymentTypeAdapter;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;
import com.talvonix.base.util2.EmptyIntentInitializer;
import com.talvonix.base.util2.googlepay.GooglePayUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CheckoutPaymentActivity extends BaseActivity implements CheckoutPaymentView {
    /**
     * Intent extra key for the order total; the click handler reads it as a float and passes it on
     * to the money screen under the same key.
     */
    private static String allSumKey = "all_sum";

    /**
     * Request code for the money screen; onActivityResult matches on it to forward the money
     * screen's result.
     */
    private static int moneyRequestCode = 777;
    /**
     * Boolean intent extra read in setupViews, defaulting to false, and passed to
     * loadPaymentTypes.
     */
    private static String isPickupKey = "is_pickup";
    /**
     * Holder through which other classes read these keys and request codes; the click handler also
     * reads them through it.
     */
    public static final Extras extras = new Extras(null);

    /**
     * Result key under which the chosen payment type's name, or the money screen's result string,
     * is returned to the caller.
     */
    private static String resultPaymentKey = "RESULT_PAYMENT";

    /**
     * Result key for the integer pay method, set only when a pay type 2 entry that carries a pay
     * method is tapped.
     */
    private static String resultPaymentMethodKey = "RESULT_PAYMENT_METHOD";
    /**
     * Request code for the saved cards screen, matched in onActivityResult.
     */
    private static int cardsRequestCode = 789;
    /**
     * Created on the first lookup by _$_findCachedViewById; maps a view id to the view found for
     * it.
     */
    private HashMap _$_findViewCache;

    /**
     * Set by CheckoutPaymentInjector; holds the list shown on screen, which showPaymentTypes
     * replaces and applyGooglePayReadiness may shrink by one entry.
     */
    public PaymentTypeAdapter paymentTypesAdapter;

    /**
     * Set by CheckoutPaymentInjector and shared with getCheckoutPresenter and the click handler.
     */
    @InjectPresenter
    public CheckoutPaymentPresenter presenter;

    /**
     * Hands Moxy the injected presenter instead of building one, so it returns null if injection
     * has not run before Moxy asks.
     */
    @ProvidePresenter
    public CheckoutPaymentPresenter providePresenter() {
        return presenter;
    }
    /**
     * Created in setupViews; while it is null, checkGooglePayReadiness sends no request.
     */
    private PaymentsClient paymentsClient;

    /**
     * Static holder whose getters return the outer class's private static keys and request codes.
     */
    public static final class Extras {
        private Extras() {
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one so
         * that the outer class can build its single instance.
         */
        public Extras(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getAllSumKey() {
            return CheckoutPaymentActivity.allSumKey;
        }

        public final String getIsPickupKey() {
            return CheckoutPaymentActivity.isPickupKey;
        }

        public final int getCardsRequestCode() {
            return CheckoutPaymentActivity.cardsRequestCode;
        }

        public final int getMoneyRequestCode() {
            return CheckoutPaymentActivity.moneyRequestCode;
        }

        public final String getResultPaymentKey() {
            return CheckoutPaymentActivity.resultPaymentKey;
        }

        public final String getResultPaymentMethodKey() {
            return CheckoutPaymentActivity.resultPaymentMethodKey;
        }
    }

    // Without Google Pay, drops the first payment type that carries a pay method.
    private final void applyGooglePayReadiness(boolean isReadyToPay) {
        // A ready device keeps every entry, including the ones with a pay method.
        if (isReadyToPay) {
            return;
        }
        PaymentTypeAdapter paymentTypeAdapter = this.paymentTypesAdapter;
        if (paymentTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymenTypesAdapter");
            throw null;
        }
        List<PaymentType> s2 = paymentTypeAdapter.getData();
        // An empty list has nothing to drop.
        if (!s2.isEmpty()) {
            boolean z2 = s2 instanceof Collection;
            boolean z3 = true;
            // First pass: z3 ends true only when some entry has a non-null pay method. The
            // do-while skips null ones and sets z3 false if the iterator runs out. Example: [cash
            // null, card null, wallet 3] leaves z3 true.
            if (!z2 || !s2.isEmpty()) {
                Iterator<PaymentType> it = s2.iterator();
                do {
                    if (!it.hasNext()) {
                        z3 = false;
                        break;
                    }
                } while (it.next().getPayMethod() == null);
            }
            if (z3) {
                // Second pass removes the first matching entry from the adapter's list and
                // refreshes the view. Returning right after the removal keeps the iterator from
                // advancing over a list changed under it, which for list types such as ArrayList
                // throws ConcurrentModificationException.
                Iterator<PaymentType> it2 = s2.iterator();
                while (it2.hasNext()) {
                    PaymentType t2 = it2.next();
                    if (t2.getPayMethod() != null) {
                        s2.remove(t2);
                        paymentTypeAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }

    /**
     * Builds an IsReadyToPayRequest from the JSON that GooglePayUtil supplies and queries the
     * payments client; when the task completes, its boolean goes to applyGooglePayReadiness. A
     * null JSON object, request or client ends the check without changing the list.
     */
    private final void checkGooglePayReadiness() {
        JSONObject h2 = GooglePayUtil.INSTANCE.getIsReadyToPayRequest();
        if (h2 != null) {
            IsReadyToPayRequest fromJson = IsReadyToPayRequest.fromJson(h2.toString());
            if (fromJson != null) {
                Task<Boolean> isReadyToPay = this.paymentsClient != null ? this.paymentsClient.isReadyToPay(fromJson) : null;
                if (isReadyToPay != null) {
                    isReadyToPay.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public final void onComplete(Task<Boolean> task) {
                            Intrinsics.checkNotNullParameter(task, "it");
                            try {
                                // getResult rethrows a failed task's ApiException, which is only
                                // logged, so on failure the list stays as it is.
                                Object result = isReadyToPay.getResult(ApiException.class);
                                // A null result throws here, and that exception is not an
                                // ApiException, so the catch below does not handle it.
                                Intrinsics.checkNotNull(result);
                                boolean booleanValue = ((Boolean) result).booleanValue();
                                CheckoutPaymentActivity.this.applyGooglePayReadiness(booleanValue);
                            } catch (ApiException e) {
                                Log.w("isReadyToPay failed", e);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Looks the id up in the cache first; on a miss it calls findViewById and stores the outcome,
     * so a second lookup of toolbar_view reuses the first result. A null outcome is stored too,
     * but it counts as a miss again on the next call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    /**
     * Throwing getter used by the click handler, so a tap before injection fails with an
     * uninitialized-property exception.
     */
    public final PaymentTypeAdapter getPaymentTypesAdapter() {
        PaymentTypeAdapter paymentTypeAdapter = this.paymentTypesAdapter;
        if (paymentTypeAdapter != null) {
            return paymentTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paymenTypesAdapter");
        throw null;
    }

    /**
     * Same check for the presenter, also used by the click handler.
     */
    public final CheckoutPaymentPresenter getCheckoutPresenter() {
        CheckoutPaymentPresenter checkoutPaymentPresenter = this.presenter;
        if (checkoutPaymentPresenter != null) {
            return checkoutPaymentPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checkout_payment;
    }

    /**
     * i2 is the request code and i3 the result code. For the money screen, RESULT_OK copies its
     * result string under resultPaymentKey and finishes; a null intent sends a null string, and
     * any other result code keeps this screen open. For the cards screen only RESULT_OK is
     * handled, and the returned intent's data is not read.
     */
    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        if (i2 == moneyRequestCode) {
            String str = null;
            if (i3 == RESULT_OK) {
                Intent intent2 = new Intent();
                String key = resultPaymentKey;
                if (intent != null) {
                    str = intent.getStringExtra(CheckoutPaymentMoneyActivity.Companion.getResultKey());
                }
                intent2.putExtra(key, str);
                setResult(RESULT_OK, intent2);
                finish();
            }
        } else if (i2 == cardsRequestCode && i3 == RESULT_OK) {
            Intent intent3 = new Intent();
            String key2 = resultPaymentKey;
            PaymentTypeAdapter paymentTypeAdapter = this.paymentTypesAdapter;
            if (paymentTypeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymenTypesAdapter");
                throw null;
            }

            // Returns the name of the first adapter entry whose pay type is 2; if no entry has it,
            // the loop throws NoSuchElementException before any result is set.
            Iterator<PaymentType> it = paymentTypeAdapter.getData().iterator();
            PaymentType payType;
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                payType = it.next();
                Integer payType2 = payType.getPayType();
                if (payType2 != null && payType2.intValue() == 2) {
                    break;
                }
            }
            intent3.putExtra(key2, payType.getName());
            setResult(RESULT_OK, intent3);
            finish();
        }
    }

    /**
     * The toolbar's home button pops the Navigator back stack when there is something to go back
     * to and otherwise finishes; returning true marks the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            if (!Navigator.with(this).utils().canGoBack(getSupportFragmentManager())) {
                finish();
            } else {
                Navigator.with(this).utils().goToPreviousBackStack();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Static accessors returning the same private fields as the Extras getters.
     */
    public static final /* synthetic */ String access$getAllSumKey$cp() {
        return allSumKey;
    }

    public static final /* synthetic */ String access$getIsPickupKey$cp() {
        return isPickupKey;
    }

    public static final /* synthetic */ int access$getCardsRequestCode$cp() {
        return cardsRequestCode;
    }

    public static final /* synthetic */ int access$getMoneyRequestCode$cp() {
        return moneyRequestCode;
    }

    public static final /* synthetic */ String access$getResultPaymentKey$cp() {
        return resultPaymentKey;
    }

    public static final /* synthetic */ String access$getResultPaymentMethodKey$cp() {
        return resultPaymentMethodKey;
    }

    /**
     * Static route into the private applyGooglePayReadiness with the given readiness flag.
     */
    public static final /* synthetic */ void access$applyGooglePayReadiness(CheckoutPaymentActivity checkoutPaymentActivity, boolean z) {
        checkoutPaymentActivity.applyGooglePayReadiness(z);
    }

    /**
     * Applies the configuration's main colours: startnavbar to the toolbar background,
     * fontColorHead to the title text and background to the container. Each colour is applied only
     * when its string is non-null. Color.parseColor accepts a string such as "#FF5722" and throws
     * IllegalArgumentException for one it cannot parse.
     */
    @Override
    public void applyConfiguration(ConfigurationResponse configurationResponse) {
        ConfigurationResponse.Main main;
        Intrinsics.checkNotNullParameter(configurationResponse, "config");
        super.applyConfiguration(configurationResponse);
        ConfigurationResponse.CommonSettings commonSettings = configurationResponse.getCommonSettings();
        String str = null;
        if (commonSettings != null) {
            ConfigurationResponse.Colors colors = commonSettings.getColors();
            if (colors != null) {
                main = colors.getMain();
                if (main != null && main.getStartnavbar() != null)
                ((Toolbar) _$_findCachedViewById(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(main != null ? main.getStartnavbar() : null));
                if (main != null && main.getFontColorHead() != null)
                ((Toolbar) _$_findCachedViewById(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(main != null ? main.getFontColorHead() : null));
                RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.container_layout);
                if (main != null) {
                    str = main.getBackground();
                }
                if (str != null)
                relativeLayout.setBackgroundColor(Color.parseColor(str));
                // Returning here means the code below runs only when the settings or colours are
                // missing.
                return;
            }
        }
        main = null;
        // without common settings or colours the layout's own colours stay
        if (main == null) return;
        ((Toolbar) _$_findCachedViewById(R.id.toolbar_view)).setBackgroundColor(Color.parseColor(main != null ? main.getStartnavbar() : null));
        ((Toolbar) _$_findCachedViewById(R.id.toolbar_view)).setTitleTextColor(Color.parseColor(main != null ? main.getFontColorHead() : null));
        RelativeLayout relativeLayout2 = (RelativeLayout) _$_findCachedViewById(R.id.container_layout);
        relativeLayout2.setBackgroundColor(Color.parseColor(str));
    }

    /**
     * The order of steps matters: the loads start before the list is wired, the adapter is
     * attached before its click listener, and the Google Pay check runs last, after the payments
     * client exists. A missing injection makes this method throw through the fall-through branches
     * at its end.
     */
    @Override
    protected void setupViews(Bundle bundle) {
        // Pads the app bar's top by the status bar height on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((AppBarLayout) _$_findCachedViewById(R.id.app_bar_layout)).setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        }
        ConfigurationResponse e = getPreferencesHelper().getConfiguration();
        // A missing stored configuration throws here, before any load starts.
        Intrinsics.checkNotNull(e);
        ConfigurationResponse.Settings activeSettings = e.getActiveSettings();
        boolean z = false;

        // Saved cards are fetched only when the active settings carry an online payment entry that
        // is enabled. Otherwise selectedCards stays empty, and a pay type 2 tap without a pay
        // method returns at once.
        if ((activeSettings != null ? activeSettings.getOnlinePayment() : null) != null) {
            ConfigurationResponse e2 = getPreferencesHelper().getConfiguration();
            Intrinsics.checkNotNull(e2);
            ConfigurationResponse.Settings activeSettings2 = e2.getActiveSettings();
            ConfigurationResponse.OnlinePayment onlinePayment = activeSettings2 != null ? activeSettings2.getOnlinePayment() : null;
            Intrinsics.checkNotNull(onlinePayment);
            if (onlinePayment.isEnabled()) {
                CheckoutPaymentPresenter checkoutPaymentPresenter = this.presenter;
                if (checkoutPaymentPresenter != null) {
                    checkoutPaymentPresenter.loadUserCards();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
        }
        CheckoutPaymentPresenter checkoutPaymentPresenter2 = this.presenter;
        if (checkoutPaymentPresenter2 != null) {
            // A missing extra counts as not pickup.
            z = getIntent().getBooleanExtra(isPickupKey, false);
            checkoutPaymentPresenter2.loadPaymentTypes(z);
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar_view);
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar_view");
            BaseActivity.setupToolbarWithDefaults(this, toolbar, null, true, R.string.checkout_payment_title, null, 18, null);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycle_payment_types);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_payment_types");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) _$_findCachedViewById(R.id.recycle_payment_types)).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycle_payment_types);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycle_payment_types");
            PaymentTypeAdapter paymentTypeAdapter = this.paymentTypesAdapter;
            if (paymentTypeAdapter != null) {
                recyclerView2.setAdapter(paymentTypeAdapter);
                paymentTypeAdapter = this.paymentTypesAdapter;
                if (paymentTypeAdapter != null) {
                    // Each tap first saves the entry's pay type and method in the stored order,
                    // then branches on the pay type. Type 0 opens the money screen, type 1 returns
                    // the name, and type 2 either returns at once or opens the card picker. Any
                    // other type saves the choice and leaves the screen open.
                    paymentTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i2) {
                            Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
                            Intrinsics.checkNotNullParameter(view, "view");

                            PaymentType paymentType = getPaymentTypesAdapter().getItem(i2);
                            CheckoutPaymentPresenter checkoutPresenter = getCheckoutPresenter();
                            Integer payType = paymentType != null ? paymentType.getPayType() : null;

                            // An entry without a pay type throws here, before anything is saved.
                            Intrinsics.checkNotNull(payType);
                            checkoutPresenter.updatePaymentChoice(payType, paymentType != null ? paymentType.getPayMethod() : null);
                            Integer type = paymentType != null ? paymentType.getPayType() : null;
                            if (type != null && type.intValue() == 0) {
                                Bundle bundle = new Bundle();
                                // Forwards the total from this screen's own intent; if the caller
                                // passed none, 0.0 is sent.
                                bundle.putFloat(extras.getAllSumKey(), CheckoutPaymentActivity.this.getIntent().getFloatExtra(extras.getAllSumKey(), 0.0f));
                                Activity activity = CheckoutPaymentActivity.this;
                                int moneyRequestCode = extras.getMoneyRequestCode();
                                Function1 empty = EmptyIntentInitializer.INSTANCE;
                                Intent intent = new Intent(activity, CheckoutPaymentMoneyActivity.class);
                                intent.putExtras(bundle);
                                empty.invoke(intent);
                                // With the request code at 777 the result path is taken, so the
                                // money screen's answer reaches onActivityResult.
                                if (moneyRequestCode != -1) {
                                    activity.startActivityForResult(intent, moneyRequestCode);
                                } else {
                                    activity.startActivity(intent);
                                }
                            } else if (type != null && type.intValue() == 1) {
                                Intent intent2 = new Intent();
                                intent2.putExtra(extras.getResultPaymentKey(), paymentType != null ? paymentType.getName() : null);
                                setResult(RESULT_OK, intent2);
                                finish();
                            } else if (type != null && type.intValue() == 2) {
                                // An entry with a pay method returns both its name and the method
                                // as an int, without opening another screen.
                                if (paymentType != null && paymentType.getPayMethod() != null) {
                                    Intent intent3 = new Intent();
                                    intent3.putExtra(extras.getResultPaymentKey(), paymentType != null ? paymentType.getName() : null);
                                    String resultPaymentMethodKey = extras.getResultPaymentMethodKey();
                                    Integer payMethod = null;
                                    if (paymentType != null) {
                                        payMethod = paymentType.getPayMethod();
                                    }
                                    Intrinsics.checkNotNull(payMethod);
                                    intent3.putExtra(resultPaymentMethodKey, payMethod.intValue());
                                    setResult(RESULT_OK, intent3);
                                    finish();
                                } else if (!getCheckoutPresenter().getSelectedCards().isEmpty()) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putParcelableArrayList(CheckoutPaymentCardsActivity.Companion.getCardsKey(), getCheckoutPresenter().getSelectedCards());
                                    Activity activity2 = CheckoutPaymentActivity.this;
                                    int cardsRequestCode = extras.getCardsRequestCode();
                                    Function1 empty2 = EmptyIntentInitializer.INSTANCE;
                                    Intent intent4 = new Intent(activity2, CheckoutPaymentCardsActivity.class);
                                    intent4.putExtras(bundle2);
                                    empty2.invoke(intent4);
                                    if (cardsRequestCode != -1) {
                                        activity2.startActivityForResult(intent4, cardsRequestCode);
                                    } else {
                                        activity2.startActivity(intent4);
                                    }
                                } else {
                                    Intent intent5 = new Intent();
                                    intent5.putExtra(extras.getResultPaymentKey(), paymentType != null ? paymentType.getName() : null);
                                    setResult(RESULT_OK, intent5);
                                    finish();
                                }
                            }
                        }
                    });
                    // applyGooglePayReadiness acts on whatever the adapter holds when the
                    // readiness task completes, which can be before or after showPaymentTypes
                    // fills it.
                    this.paymentsClient = GooglePayUtil.INSTANCE.createPaymentsClient(this);
                    checkGooglePayReadiness();
                    return;
                }
            }
            // Reached when the adapter was not injected.
            Intrinsics.throwUninitializedPropertyAccessException("paymenTypesAdapter");
            throw null;
        }
        // Reached when the presenter was not injected.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Replaces the adapter's data with the list delivered by the presenter.
     */
    @Override
    public void showPaymentTypes(List<PaymentType> list) {
        Intrinsics.checkNotNullParameter(list, "paymentTypes");
        PaymentTypeAdapter paymentTypeAdapter = this.paymentTypesAdapter;
        if (paymentTypeAdapter != null) {
            paymentTypeAdapter.setList(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paymenTypesAdapter");
            throw null;
        }
    }
}
