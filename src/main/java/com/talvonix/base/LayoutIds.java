/*
 * Gives layout resource ids fixed names, so screens and adapters inflate LayoutIds fields instead
 * of naming R.layout directly. Each field holds the id of one layout. Many field names differ from
 * the layout file they point at, and the names follow several styles: upper-case constants, camel
 * case, and the file's own snake case. The class holds only static constants and is never
 * instantiated.
 */
package com.talvonix.base;

/**
 * Layout ids: aliases of R.layout.
 */
public final class LayoutIds {

    /**
     * The two upper-case fields keep constant-style names; the rest use camel case or the file
     * name. The style tells nothing about where or how a layout is used.
     */
    public static final int ITEM_CATALOG = R.layout.item_catalog;
    public static final int ITEM_CATALOG_SECTION_HEADER = R.layout.item_catalog_section_header;
    /**
     * Camel-case names often drop the activity_ or item_ prefix: activeOrdersLayout is
     * activity_active_orders, and cardItem below is item_card. Check the right-hand side before
     * assuming a layout's file name.
     */
    public static final int activeOrdersLayout = R.layout.activity_active_orders;
    public static final int activityCheckoutPaymentMoney = R.layout.activity_checkout_payment_money;
    public static final int activityGift = R.layout.activity_gift;
    public static final int activityLogin = R.layout.activity_login;
    public static final int activity_cashback = R.layout.activity_cashback;
    public static final int activity_checkout = R.layout.activity_checkout;
    public static final int activity_checkout_add_address = R.layout.activity_checkout_add_address;
    public static final int activity_delivery_order_details = R.layout.activity_delivery_order_details;
    public static final int activity_position_details = R.layout.activity_position_details;
    public static final int activity_restaurant_address = R.layout.activity_restaurant_address;
    public static final int activity_type_address = R.layout.activity_type_address;
    public static final int bonusSpecials = R.layout.activity_bonus_specials;
    public static final int bottom_sheet_labels = R.layout.bottom_sheet_labels;
    /**
     * The field name reverses the file name here: cardItem is item_card, and orderItemLayout is
     * item_order.
     */
    public static final int cardItem = R.layout.item_card;
    public static final int cell_check = R.layout.cell_check;
    /**
     * checkoutTime is a full activity layout, activity_checkout_time, not an item row.
     */
    public static final int checkoutTime = R.layout.activity_checkout_time;
    public static final int dialogAlert = R.layout.dialog_alert;
    public static final int dialogDateTimePicker = R.layout.dialog_date_time_picker;
    public static final int dialogProgress = R.layout.dialog_progress;
    public static final int emptyView = R.layout.empty_view;
    public static final int fragment_actions = R.layout.fragment_actions;
    public static final int fragment_favorite = R.layout.fragment_favorite;
    public static final int fragment_horizontal_catalog = R.layout.fragment_horizontal_catalog;
    public static final int fragment_promocode_and_actions = R.layout.fragment_promocode_and_actions;
    public static final int itemBucket = R.layout.item_bucket;
    public static final int itemCatalogPosition = R.layout.item_catalog_position;
    public static final int itemCatalogSection = R.layout.item_catalog_section;
    public static final int itemCity = R.layout.item_city;
    public static final int itemFavoritePosition = R.layout.item_favorite_position;
    public static final int itemGiftHeader = R.layout.item_gift_header;
    public static final int itemGift = R.layout.item_gift;
    public static final int itemPositions = R.layout.item_positions;
    public static final int item_action = R.layout.item_action;
    public static final int item_address = R.layout.item_address;
    public static final int item_cashback = R.layout.item_cashback;
    public static final int item_cashback_level = R.layout.item_cashback_level;
    public static final int item_delivery_option = R.layout.item_delivery_option;
    public static final int item_network = R.layout.item_network;
    public static final int item_position = R.layout.item_position;
    public static final int item_promo = R.layout.item_promo;
    public static final int item_restaurant_address = R.layout.item_restaurant_address;
    public static final int item_search_address = R.layout.item_search_address;
    public static final int item_suggestion = R.layout.item_suggestion;
    public static final int item_transaction = R.layout.item_transaction;
    public static final int layout_footer = R.layout.layout_footer;
    /**
     * modeSelect points at activity_mode_select. Renaming the layout file means updating this
     * right-hand side. The field name can stay as it is.
     */
    public static final int modeSelect = R.layout.activity_mode_select;
    public static final int navigation_drawer_item = R.layout.navigation_drawer_item;
    public static final int orderItemLayout = R.layout.item_order;
    public static final int paymentTypeItem = R.layout.item_payment_type;
    /**
     * pickupAddress is a fragment layout, while pickupOrderDetails below is an activity layout;
     * the field names do not show the difference.
     */
    public static final int pickupAddress = R.layout.fragment_pickup_address;
    public static final int pickupOrderDetails = R.layout.activity_pickup_order_details;
    public static final int pickupPositionItem = R.layout.item_pickup_position;
    /**
     * Fields named after the file, such as placeholder and layout_footer, still point at R.layout
     * and not at any view id.
     */
    public static final int placeholder = R.layout.placeholder;
    public static final int promocodeItem = R.layout.item_promocode;
    public static final int sectionFragment = R.layout.fragment_section;
    public static final int selectAddressOnMap = R.layout.activity_select_address_on_map;

    /**
     * Private so the holder is never created; only its static fields are read.
     */
    private LayoutIds() {
    }
}
