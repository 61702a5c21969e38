/*
 * Runs the checkout screen: the view pushes validity flags and order details into this presenter,
 * and updateSubmitButton turns those flags into enabling or disabling submit. calculateTotal and
 * getBalance read the cart and balance from Realm, where the cart is the Positions rows whose
 * newOrder field is true. submitOrder fills in the order request held by the preference helper,
 * appends the gift, promocode and cart positions, and sends it through makeOrder. A response
 * without an error calls resetOrder, which empties the cart, the gift, the promocode, the stored
 * request and the balance, so a new order request must be stored before the next submit.
 */
package com.talvonix.base.ui.checkout.order_checkout;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.request.Contact;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.request.Position;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;

import io.realm.RealmList;
import io.realm.RealmQuery;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.Iterator;
import java.util.List;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

@InjectViewState
public final class OrderCheckoutPresenter extends MvpBasePresenter<OrderCheckoutView> {

    /**
     * Null until setComment runs; submitOrder copies it into the order as it stands.
     */
    private String comment;
    private int confirmType;
    private float discount;
    /**
     * Validity flags set by the view; updateSubmitButton reads dateValid only when pickup is
     * selected and pickupValid only when it is not.
     */
    private boolean addressValid;
    private boolean phoneValid;
    private boolean pickupValid;
    private boolean nameValid;
    /**
     * Starts true and is only stored and returned here.
     */
    private boolean cartEditable = true;
    private boolean paymentValid;
    private boolean dateValid;
    /**
     * Null until set; submitOrder sends it as the order's pickupTakeaway value.
     */
    private Boolean needCall;
    /**
     * Starts at 0; after a submit it holds the response's getNumber() on success and is reset to 0
     * on an error response or a failed request.
     */
    private Integer bonusPoints = 0;
    /**
     * Starts at 0.0; after a submit it holds the response's getSum() on success and 0.0 on an
     * error response or a failed request.
     */
    private Double deliveryPrice = 0d;

    /**
     * Static entry point the makeOrder success callback uses to clear the cart.
     */
    public static final void resetOrder(OrderCheckoutPresenter viewModel) {
        viewModel.clearCart();
    }

    /**
     * Moves every newOrder position out of the cart by setting its count to 0 and newOrder to
     * false, then saving it, so later newOrder queries return nothing. It then clears the gift,
     * promocode and order request in preferences and zeroes the first BucketBalance. If no balance
     * row exists, none is created here.
     */
    private final void clearCart() {
        Iterable<Positions> orders = RealmExtensionsKt.query(new Positions(), ClearCartQuery.INSTANCE);
        for (Positions order : orders) {
            if (order != null) {
                order.setCurrentMulti(0);
            }
            if (order != null) {
                order.setNewOrder(false);
            }
            if (order != null) {
                RealmExtensionsKt.save(order);
            }
        }
        getPreferenceHelper().setGift(null);
        getPreferenceHelper().setPromocode(null);
        getPreferenceHelper().setOrderRequest(null);
        BucketBalance balance = RealmExtensionsKt.queryFirst(new BucketBalance());
        if (balance != null) {
            balance.setBalance(0f);
        }
        if (balance != null) {
            RealmExtensionsKt.save(balance);
        }
    }

    // Default-argument bridge: bit 8 of the mask means paymentData was omitted
    public static void submitOrder$default(OrderCheckoutPresenter presenter, String phone, String name, float bonuses, String paymentData, int mask, Object marker) {
        presenter.submitOrder(phone, name, bonuses, (mask & 8) != 0 ? null : paymentData);
    }

    public final void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public final void setPhoneValid(boolean value) {
        this.phoneValid = value;
    }

    public final void setDateValid(boolean value) {
        this.dateValid = value;
    }

    public final void setPickupValid(boolean value) {
        this.pickupValid = value;
    }

    public final void setBonusPoints(Integer value) {
        this.bonusPoints = value;
    }

    public final void setNameValid(boolean value) {
        this.nameValid = value;
    }

    public final void setCartEditable(boolean value) {
        this.cartEditable = value;
    }

    /**
     * Reads the stored order request, sets persons on its order and writes the same object back;
     * if nothing is stored, null is written back.
     */
    public final void setPersons(int value) {
        OrderWrapperRequest orderWrapper = getPreferenceHelper().getOrderRequest();
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setPersons(value);
            }
        }
        getPreferenceHelper().setOrderRequest(orderWrapper);
    }

    public final void setPaymentValid(boolean value) {
        this.paymentValid = value;
    }

    public final void setNeedCall(Boolean value) {
        this.needCall = value;
    }

    public final void setDeliveryPrice(Double price) {
        this.deliveryPrice = price;
    }

    public final void showUserInfo() {
        getView().showUser(getPreferenceHelper().getUser());
    }

    /**
     * Throws if the configuration, its common settings or pickupModuleEnabled is null. Pickup
     * counts as selected only when the stored pickupSelected text equals "true". In that case
     * address, phone, name, payment and date must all be valid; otherwise address, phone, name,
     * pickup and payment must be. For example, with pickup selected and only dateValid false,
     * submit is disabled.
     */
    public final void updateSubmitButton() {
        ConfigurationResponse configurationResponse = getPreferenceHelper().getConfiguration();
        ConfigurationResponse.CommonSettings commonSettings = configurationResponse != null ? configurationResponse.getCommonSettings(): null;
        Boolean isPickupAllowed = commonSettings != null ? commonSettings.getPickupModuleEnabled() : null;
        Intrinsics.checkNotNull(isPickupAllowed);
        if (isPickupAllowed && getPreferenceHelper().getPickupSelected() != null && Intrinsics.areEqual(getPreferenceHelper().getPickupSelected(), "true")) {
            if (addressValid && phoneValid && nameValid && paymentValid && dateValid) {
                getView().enableSubmit();
            } else {
                getView().disableSubmit();
            }
        } else {
            if (addressValid && phoneValid && nameValid && pickupValid && paymentValid) {
                getView().enableSubmit();
            } else {
                getView().disableSubmit();
            }
        }
    }

    /**
     * Returns the absolute gap between balance and total: balance 300 with total 450 gives 150,
     * and balance 500 with total 450 gives 50. Through getBalance this may create a zero balance
     * row.
     */
    public final float calculateDifference(float total) {
        float balance = getBalance();
        return balance >= total ? balance - total : total - balance;
    }

    /**
     * Expects a non-null token; an empty token skips the request. Only a response error is acted
     * on, by showing it as a message, and a failed request is handed to LogErrorHandler. The
     * subscription is registered through addSubscription.
     */
    public final void loadUserInfo() {
        if (getPreferenceHelper().getToken().length() != 0) {
            Disposable subscription = getDataManager().getUserInfo().compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<UserResponse>() {
                @Override
                public final void accept(UserResponse response) {
                    if (response.getError() != null) {
                        getView().showMessage(response.getError());
                    }
                }
            }, LogErrorHandler.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.getUserInfo(…) }\n                    )");
            addSubscription(subscription);
        }
    }

    public final boolean getAddressValid() {
        return addressValid;
    }

    public final float getDiscount() {
        return discount;
    }

    /**
     * Takes the pickup percent from the active settings, or 0 when any link in that chain is
     * missing. Each newOrder position adds price × currentMulti, reduced by that percent when
     * isDiscount is true. For example, price 200, count 3 and percent 10 give full = 600 and
     * amount = 600 − 10·600/100 = 540; without the discount flag it adds 600.
     */
    public final float calculateTotal() {
        Integer percent;
        {
            ConfigurationResponse configurationResponse = getPreferenceHelper().getConfiguration();
            ConfigurationResponse.Settings settings = configurationResponse != null ? configurationResponse.getActiveSettings() : null;
            ConfigurationResponse.Pickup pickup = settings != null ? settings.getPickup() : null;
            percent = pickup != null ? pickup.getPercent() : null;
        }
        // without a pickup percent in the configuration nothing is taken off
        if (percent == null) percent = 0;
        Iterable<Positions> positions = RealmExtensionsKt.query(new Positions(), SumPositionsQuery.INSTANCE);
        Ref.FloatRef sum = new Ref.FloatRef();
        sum.element = 0.0F;
        for (Positions pos : positions) {
            float amount;
            if (pos.isDiscount()) {
                float full = pos.getPrice() * pos.getCurrentMulti();
                // Never null here, because percent was defaulted to 0 above.
                Intrinsics.checkNotNull(percent);
                amount = full - percent.intValue() * full / 100;
            } else {
                amount = pos.getPrice() * pos.getCurrentMulti();
            }
            sum.element = sum.element + amount;
        }
        // The promocode position, if the helper invokes the accumulator with it, is added into the
        // same shared sum by the same percent rule.
        CommonUtilsKt.ifNotNull(getPreferenceHelper().getPromocode(), new DiscountedSumAccumulator(sum, percent));
        return sum.element;
    }

    /**
     * Returns the balance of the first BucketBalance row. When the table is empty it saves a new
     * row with 0 and returns 0, so later reads and clearCart find a row.
     */
    public final float getBalance() {
        List<BucketBalance> balances = RealmExtensionsKt.queryAll(new BucketBalance());
        Float balance;
        if (!balances.isEmpty()) {
            balance = CollectionsKt.first(balances).getBalance();
        } else {
            balance = 0f;
            RealmExtensionsKt.save(new BucketBalance(balance));
        }
        return balance;
    }

    public final boolean getPhoneValid() {
        return phoneValid;
    }

    public final boolean getPickupValid() {
        return pickupValid;
    }

    public final Integer getBonusPoints() {
        return bonusPoints;
    }

    public final boolean getNameValid() {
        return nameValid;
    }

    public final boolean getCartEditable() {
        return cartEditable;
    }

    public final Boolean getNeedCall() {
        return needCall;
    }

    public final Double getDeliveryPrice() {
        return deliveryPrice;
    }

    /**
     * Changes the order request object taken from preferences in place and does not write it back.
     * Each step is skipped when the wrapper, order or contact is null, but the checkNotNull before
     * makeOrder throws if no request is stored at all. Positions are appended in this order: the
     * gift, then the promocode, then each cart position.
     */
    public final void submitOrder(String phone, String name, float bonuses, String paymentData) {
        Positions promocode = getPreferenceHelper().getPromocode();
        OrderWrapperRequest orderWrapper = getPreferenceHelper().getOrderRequest();
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setPromocode(promocode != null ? promocode.getPromocode() : null);
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                ConfigurationResponse.Cities cities = getPreferenceHelper().getCity();
                order.setCityId(cities != null ? cities.getId() : null);
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                Contact contact = order.getContact();
                if (contact != null) {
                    // Keeps the text after the first space, so "+1 5550100" becomes "5550100".
                    // With no space, indexOf gives −1 and the whole string is kept. phone must not
                    // be null.
                    String substring = phone.substring(phone.indexOf(" ") + 1, phone.length());
                    Intrinsics.checkNotNullExpressionValue(substring,
                            "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    contact.setPhone(substring);
                }
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                Contact contact = order.getContact();
                if (contact != null) {
                    contact.setName(name);
                }
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                Contact contact = order.getContact();
                if (contact != null) {
                    UserResponse response = getPreferenceHelper().getUser();
                    // The user id comes from the stored user and is null when no user is stored.
                    contact.setUserId(response != null ? Long.valueOf(response.getId()) : null);
                }
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setBonuses(bonuses);
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setComment(comment);
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setConfirmType(confirmType);
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setPaymentData(paymentData);
            }
        }
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setPickupTakeaway(needCall);
            }
        }
        // The gift goes in before the promocode and the cart positions, which fixes their order in
        // the positions list.
        CommonUtilsKt.ifNotNull(getPreferenceHelper().getGift(), new GiftPositionAdder(orderWrapper));
        CommonUtilsKt.ifNotNull(promocode, new PositionAdder(orderWrapper));
        Iterable<Positions> positions = RealmExtensionsKt.query(new Positions(), SubmitPositionsQuery.INSTANCE);
        int index = 0;
        // index is checked only by the guard below, which throws once the count has wrapped past
        // Integer.MAX_VALUE.
        for (Iterator iterator = positions.iterator(); iterator.hasNext(); index++) {
            Object item = iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Positions pos = (Positions) item;
            Position newPos = new Position();
            // Both the id and the count are sent as strings, and the count is the position's
            // currentMulti.
            newPos.setId(String.valueOf(pos.getId()));
            newPos.setCount(String.valueOf(pos.getCurrentMulti()));
            if (orderWrapper != null) {
                OrderRequest order = orderWrapper.getOrder();
                if (order != null) {
                    RealmList<Position> positionList = order.getPositions();
                    if (positionList != null) {
                        positionList.add(newPos);
                    }
                }
            }

        }
        AppRepository dataManager = getDataManager();
        // Throws when the preference helper holds no order request.
        Intrinsics.checkNotNull(orderWrapper);
        // A response with no error first clears the cart, then stores getNumber() and getSum(). It
        // shows the order as created when a URL is present, and as order details otherwise. An
        // error response zeroes both values and shows the error. A failed request zeroes them and
        // prints the trace without showing a message. Progress is hidden in all three cases.
        Disposable subscription = dataManager.makeOrder(orderWrapper).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<OrderResponse>() {
            @Override
            public final void accept(OrderResponse it) {
                if (it.getError() == null) {
                    resetOrder(OrderCheckoutPresenter.this);
                    if (it.getUrl() != null) {
                        setBonusPoints(it.getNumber());
                        setDeliveryPrice(it.getSum());
                        getView().showOrderCreated(it);
                    } else {
                        setBonusPoints(it.getNumber());
                        setDeliveryPrice(it.getSum());
                        getView().showOrderDetails(it);
                    }
                } else {
                    setBonusPoints(0);
                    setDeliveryPrice(0d);
                    getView().showMessage(it.getError());
                }
                getView().showProgress(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                setBonusPoints(0);
                setDeliveryPrice(0d);
                throwable.printStackTrace();
                getView().showProgress(false);
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.makeOrder(cu…false)\n                })");
        addSubscription(subscription);
    }

    public final void setAddressValid(boolean value) {
        this.addressValid = value;
    }

    public final void setDiscount(float discount) {
        this.discount = discount;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    // Selects the positions of the current order
    static final class ClearCartQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
        /**
         * Single shared instance, passed to query in clearCart.
         */
        public static final ClearCartQuery INSTANCE = new ClearCartQuery();

        ClearCartQuery() {
            super(1);
        }

        @Override
        public Unit invoke(RealmQuery<Positions> obj) {
            restrictToNewOrder(obj);
            return Unit.INSTANCE;
        }

        /**
         * Adds the filter newOrder == true. clearCart sets that flag false, which is what removes
         * a position from this selection.
         */
        public final void restrictToNewOrder(RealmQuery<Positions> $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            $receiver.equalTo("newOrder", Boolean.TRUE);
        }
    }

    // Selects the positions of the current order
    static final class SubmitPositionsQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
        /**
         * Single shared instance, passed to query in submitOrder.
         */
        public static final SubmitPositionsQuery INSTANCE = new SubmitPositionsQuery();

        SubmitPositionsQuery() {
            super(1);
        }

        @Override
        public Unit invoke(RealmQuery<Positions> obj) {
            restrictToNewOrder(obj);
            return Unit.INSTANCE;
        }

        /**
         * Same newOrder == true filter, so submitOrder sends exactly the positions that
         * calculateTotal sums.
         */
        public final void restrictToNewOrder(RealmQuery<Positions> $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            $receiver.equalTo("newOrder", Boolean.TRUE);
        }
    }

    // Selects the positions of the current order
    static final class SumPositionsQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
        /**
         * Single shared instance, passed to query in calculateTotal.
         */
        public static final SumPositionsQuery INSTANCE = new SumPositionsQuery();

        SumPositionsQuery() {
            super(1);
        }

        @Override
        public Unit invoke(RealmQuery<Positions> obj) {
            restrictToNewOrder(obj);
            return Unit.INSTANCE;
        }

        /**
         * Same newOrder == true filter used for the totals.
         */
        public final void restrictToNewOrder(RealmQuery<Positions> $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            $receiver.equalTo("newOrder", Boolean.TRUE);
        }
    }

    /**
     * Holds the same FloatRef as calculateTotal, so what it adds appears in the value
     * calculateTotal returns.
     */
    static final class DiscountedSumAccumulator extends Lambda<Unit> implements Function1<Positions, Unit> {
        final Ref.FloatRef sum;
        final Integer percent;

        DiscountedSumAccumulator(Ref.FloatRef sum, Integer percent) {
            super(1);
            this.sum = sum;
            this.percent = percent;
        }

        @Override
        public Unit invoke(Positions obj) {
            addDiscountedPrice(obj);
            return Unit.INSTANCE;
        }

        /**
         * Adds price × currentMulti, less percent% when isDiscount is true: price 50, count 2 and
         * percent 20 add 100 − 20 = 80. percent must not be null, which calculateTotal ensures.
         */
        public final void addDiscountedPrice(Positions it) {
            Intrinsics.checkNotNullParameter(it, "it");
            float amount;
            if (it.isDiscount()) {
                float full = it.getPrice() * it.getCurrentMulti();
                Intrinsics.checkNotNull(percent);
                amount = full - percent.intValue() * full / 100;
            } else {
                amount = it.getPrice() * it.getCurrentMulti();
            }
            sum.element = sum.element + amount;
        }
    }

    /**
     * Holds the order request that submitOrder is filling, so the gift lands in the same request
     * that is sent.
     */
    static final class GiftPositionAdder extends Lambda<Unit> implements Function1<GiftPositions, Unit> {
        final OrderWrapperRequest orderWrapper;

        GiftPositionAdder(OrderWrapperRequest orderWrapper) {
            super(1);
            this.orderWrapper = orderWrapper;
        }

        @Override
        public Unit invoke(GiftPositions obj) {
            addGiftPosition(obj);
            return Unit.INSTANCE;
        }

        /**
         * Sets giftId from the gift's id narrowed to int, then appends the gift as a position with
         * its id and count; with no wrapper or order, nothing is changed.
         */
        public final void addGiftPosition(GiftPositions it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (orderWrapper != null) {
                OrderRequest order = orderWrapper.getOrder();
                if (order != null) {
                    order.setGiftId((int) it.getId());
                }
            }
            Position newPos = new Position();
            newPos.setId(String.valueOf(it.getId()));
            newPos.setCount(String.valueOf(it.getCurrentMulti()));
            if (orderWrapper != null) {
                OrderRequest order = orderWrapper.getOrder();
                if (order != null) {
                    RealmList<Position> positionList = order.getPositions();
                    if (positionList != null) {
                        positionList.add(newPos);
                    }
                }
            }
        }
    }

    /**
     * Appends the promocode to the order being submitted.
     */
    static final class PositionAdder extends Lambda<Unit> implements Function1<Positions, Unit> {
        final OrderWrapperRequest orderWrapper;

        PositionAdder(OrderWrapperRequest orderWrapper) {
            super(1);
            this.orderWrapper = orderWrapper;
        }

        @Override
        public Unit invoke(Positions obj) {
            addPosition(obj);
            return Unit.INSTANCE;
        }

        /**
         * The promocode goes in as an ordinary position with its id and currentMulti; nothing is
         * added when the wrapper, order or positions list is null.
         */
        public final void addPosition(Positions it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Position newPos = new Position();
            newPos.setId(String.valueOf(it.getId()));
            newPos.setCount(String.valueOf(it.getCurrentMulti()));
            if (orderWrapper != null) {
                OrderRequest order = orderWrapper.getOrder();
                if (order != null) {
                    RealmList<Position> positionList = order.getPositions();
                    if (positionList != null) {
                        positionList.add(newPos);
                    }
                }
            }
        }
    }

    /**
     * Error handler for loadUserInfo that prints the stack trace and shows nothing to the user.
     */
    static final class LogErrorHandler implements Consumer<Throwable> {
        public static final LogErrorHandler INSTANCE = new LogErrorHandler();

        @Override
        public final void accept(Throwable it) {
            it.printStackTrace();
        }
    }
}
