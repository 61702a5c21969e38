/*
 * Maps the app's configuration JSON onto nested Java types through Gson SerializedName keys. The
 * root holds a list of cities with their spots and schedules, common settings with locale, two
 * colour trees and page texts, and separate delivery and pickup settings blocks. Callers read
 * values by chaining getters down the tree, for example
 * getCommonSettings().getColors().getCatalog(). Most members are plain getters. The ones with
 * logic are the active-settings switch, a null fallback colour, alias getters that expose one
 * field under two names, bitmask constructors that substitute defaults, Parcelable code on
 * DeliveryModel and its Options, and field-wise equals and hashCode on SocialNetwork and Network.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the parsed configuration. Gson fills the four annotated fields from the response. The
 * unannotated settings field records which settings block getActiveSettings hands out, so every
 * caller that goes through that getter sees the same chosen block.
 */
public final class ConfigurationResponse {

    /**
     * Has no initializer, so it stays null when the cities key is absent. Cities.spots behaves
     * differently because it starts as an empty list.
     */
    @SerializedName("cities")
    private List<Cities> cities;

    @SerializedName("common_settings")
    private CommonSettings commonSettings;

    @SerializedName("delivery_settings")
    private Settings deliverySettings;

    @SerializedName("pickup_settings")
    private Settings pickupSettings;

    /**
     * Holds the block chosen through setSettings. While it is null, getActiveSettings falls back
     * to deliverySettings. It is the one piece of root state the app changes after parsing.
     */
    private Settings settings;

    public final List<Cities> getCities() {
        return cities;
    }

    public final CommonSettings getCommonSettings() {
        return commonSettings;
    }

    public final Settings getDeliverySettings() {
        return deliverySettings;
    }

    public final Settings getPickupSettings() {
        return pickupSettings;
    }

    /**
     * Returns the chosen block, or deliverySettings when none is chosen. Example: after
     * setSettings(getPickupSettings()) it returns the pickup block, and after setSettings(null) it
     * returns the delivery block again. If nothing is chosen and deliverySettings is also null,
     * the result is null.
     */
    public final Settings getActiveSettings() {
        return settings == null ? deliverySettings : settings;
    }

    /**
     * Returns the same result as getActiveSettings under a second name. Because it delegates
     * rather than reading the field, a change to the fallback rule in getActiveSettings covers
     * both names.
     */
    public final Settings getSettings() {
        return getActiveSettings();
    }

    /**
     * Stores the reference as given, so later changes made to that Settings object are visible
     * through getActiveSettings. Passing null does not clear the result; it restores the delivery
     * fallback.
     */
    public final void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * One city entry: map bounds, a centre point, availability flags for delivery and pickup, and
     * its spots. The checked flag is selection state kept on the parsed object itself, so it must
     * be set on the very instance held in the cities list for other readers of that list to see
     * it.
     */
    public final static class Cities {

        @SerializedName("bounds")
        private BoundModel bounds;

        @SerializedName("coordinates")
        private CoordinatesModel coordinates;

        @SerializedName("id")
        private int id;

        /**
         * Unlike its neighbours it has no SerializedName. It starts false and changes through
         * setChecked, the only setter on Cities.
         */
        private boolean isChecked;

        @SerializedName("is_delivery")
        private boolean isDelivery;

        @SerializedName("is_pickup")
        private boolean isPickup;

        @SerializedName("name")
        private String name;

        /**
         * Starts as an empty ArrayList. Gson's reflective binding runs the implicit no-arg
         * constructor, so a city whose JSON lacks the spots key yields an empty list rather than
         * null.
         */
        @SerializedName("spots")
        private List<SpotModel> spots = new ArrayList<>();

        public final BoundModel getBounds() {
            return bounds;
        }

        public final CoordinatesModel getCoordinates() {
            return coordinates;
        }

        public final int getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final List<SpotModel> getSpots() {
            return spots;
        }

        public final boolean isChecked() {
            return isChecked;
        }

        public final boolean isDelivery() {
            return isDelivery;
        }

        public final boolean isPickup() {
            return isPickup;
        }

        public final void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }

    /**
     * City centre with lat and lng held as Strings, whereas BoundCoordModel uses doubles. Gson's
     * String adapter also accepts a JSON number here and keeps its text, so callers must parse the
     * value before doing arithmetic. Either field is null when its key is absent.
     */
    public final static class CoordinatesModel {

        @SerializedName("lat")
        private String lat;

        @SerializedName("lng")
        private String lng;

        public final String getLat() {
            return lat;
        }

        public final String getLng() {
            return lng;
        }
    }

    /**
     * A rectangle given by two corners under the keys ne and sw. getNorthEast and getSouthWest are
     * second names that return the same objects as getNe and getSw.
     */
    public final static class BoundModel {

        @SerializedName("ne")
        private BoundCoordModel ne;

        @SerializedName("sw")
        private BoundCoordModel sw;

        public final BoundCoordModel getNe() {
            return ne;
        }

        /**
         * Delegates to getSw rather than reading the field, so the two names cannot drift apart.
         */
        public final BoundCoordModel getSouthWest() {
            return getSw();
        }

        public final BoundCoordModel getNorthEast() {
            return getNe();
        }

        public final BoundCoordModel getSw() {
            return sw;
        }
    }

    /**
     * Corner point with primitive doubles. A missing lat or lng key leaves 0.0, which cannot be
     * told apart from a real zero coordinate.
     */
    public final static class BoundCoordModel {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        public final double getLat() {
            return lat;
        }

        public final double getLng() {
            return lng;
        }
    }

    /**
     * One spot within a city, carrying its own schedule list of the same Schedule type that
     * Settings uses.
     */
    public final static class SpotModel {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("schedule")
        private List<Schedule> schedule;

        public final int getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final List<Schedule> getSchedule() {
            return schedule;
        }

        /**
         * The only mutator on SpotModel. It replaces the name on this parsed instance, so every
         * holder of the same object sees the new name.
         */
        public final void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Настройки конкретного заведения
     */

    public final static class CommonSettings {

        /**
         * Plain string id. It is null when the key is absent, because CommonSettings declares no
         * initializer for it.
         */
        @SerializedName("android_app_id")
        private String androidAppId;

        /**
         * Primitive boolean bound to phone_call_instead_sms_code_confirmation, so a missing key
         * reads as false. Callers reach it through isCallInsteadSms.
         */
        @SerializedName("phone_call_instead_sms_code_confirmation")
        private boolean callInsteadSms;

        /**
         * locales is a flat list of strings, while locale below is a structured record. Inside
         * ConfigurationResponse the simple name Locale resolves to the nested class, because
         * java.util.Locale is not imported.
         */
        @SerializedName("locales")
        private List<String> locales;

        @SerializedName("locale")
        private Locale locale;

        /**
         * colors and colors_android are two separate colour trees. Where they share a group name
         * such as start, login, navbar or cart, each tree maps it to a different class.
         */
        @SerializedName("colors")
        private Colors colors;

        @SerializedName("colors_android")
        private ColorsAndroid colorsAndroid;

        /**
         * Defaults to false when the key is missing. As a boxed Boolean it still takes null when
         * the JSON gives null explicitly, so code that unboxes it should allow for that.
         */
        @SerializedName("pickup_module_enabled")
        private Boolean pickupModuleEnabled = false;

        @SerializedName("menu_type")
        private String menuType;

        /**
         * Boxed Integer, so it is null when the key is absent rather than 0.
         */
        @SerializedName("max_modifications_number")
        private Integer maxModificationsNumber;

        @SerializedName("pages")
        private PagesModel pages;

        @SerializedName("streets")
        private Streets streets;

        @SerializedName("force_update_app")
        private ForceUpdateApp forceUpdateApp;

        @SerializedName("streets_map")
        private StreetMap streetMap;

        public final String getAndroidAppId() {
            return androidAppId;
        }

        public final boolean isCallInsteadSms() {
            return callInsteadSms;
        }


        public final List<String> getLocales() {
            return locales;
        }

        public final Locale getLocale() {
            return locale;
        }

        public final Colors getColors() {
            return colors;
        }

        /**
         * Second name for getPickupModuleEnabled. It returns the same boxed Boolean, not a
         * primitive, so it shares the field's null case.
         */
        public final Boolean isPickupModuleEnabled() {
            return getPickupModuleEnabled();
        }

        public final Boolean getPickupModuleEnabled() {
            return pickupModuleEnabled;
        }

        public final String getMenuType() {
            return menuType;
        }

        public final Integer getMaxModificationsNumber() {
            return maxModificationsNumber;
        }

        public final PagesModel getPages() {
            return pages;
        }

        public final Streets getStreets() {
            return streets;
        }

        public final ForceUpdateApp getForceUpdateApp() {
            return forceUpdateApp;
        }

        public final ColorsAndroid getColorsAndroid() {
            return colorsAndroid;
        }
    }

    public final static class StreetMap {

        @SerializedName("enabled")
        private Boolean enabled;

    }


    /**
     * Update requirement block. type is a free string, and android is a primitive long, so it
     * reads as 0 when its key is missing.
     */
    public final static class ForceUpdateApp {

        @SerializedName("type")
        private String type;

        @SerializedName("android")
        private long android;

        public final String getType() {
            return type;
        }

        public final long getAndroid() {
            return android;
        }

        /** The required Android version under the name MainPresenter reads it by. */
        public final Long getVersion() {
            // Autoboxes the primitive field, so the result is never null. An absent android key
            // yields 0L, not null.
            return getAndroid();
        }
    }

    /**
     * Street lookup settings: two strings plus a nested options map whose shape Gson builds
     * generically.
     */
    public final static class Streets {

        @SerializedName("token")
        private String token;

        @SerializedName("value")
        private String value;

        /**
         * Typed as Gson's LinkedTreeMap, which keeps insertion order. The inner values are
         * declared as Object, so Gson fills them with its generic forms: maps, lists, strings,
         * booleans, and numbers as Double under the default number policy. Callers must cast and
         * check each value, and changing this declared type changes how the same JSON is read.
         */
        @SerializedName("dadata_options")
        private com.google.gson.internal.LinkedTreeMap<String, com.google.gson.internal.LinkedTreeMap<String, Object>> dadataOptions;

        public final com.google.gson.internal.LinkedTreeMap<String, com.google.gson.internal.LinkedTreeMap<String, Object>> getDadataOptions() {
            return dadataOptions;
        }

        public final String getToken() {
            return this.token;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public final static class DadataOptions {

    }

    /**
     * Typed form of one options entry holding a city id and a request payload. Only the payload
     * has a getter.
     */
    public final static class DadataOption {

        @SerializedName("city_id")
        private Integer cityId;

        @SerializedName("request_payload")
        private RequestPayload requestPayload;

        public final RequestPayload getRequestPayload() {
            return requestPayload;
        }
    }

    /**
     * Payload fields read from request_payload: a count, a list of locations, the query, a
     * restrict flag and two bound values. The boxed types leave each field null when its key is
     * absent.
     */
    public final static class RequestPayload {

        @SerializedName("count")
        private Integer count;

        @SerializedName("locations")
        private List<Location> locations;

        @SerializedName("query")
        private String query;

        @SerializedName("restrict_value")
        private Boolean restrictValue;

        @SerializedName("from_bound")
        private FromBound fromBound;

        @SerializedName("to_bound")
        private ToBound toBound;

        /**
         * The only setter in RequestPayload. A caller can fill in the query on an already parsed
         * payload and reuse the rest unchanged.
         */
        public final void setQuery(String query) {
            this.query = query;
        }


    }

    /**
     * Single-field value bound to kladr_id. The field is final, so it is fixed once a constructor
     * has run.
     */
    public final static class Location {

        @SerializedName("kladr_id")
        private final String kladrId;

        public Location(String kladrId) {
            this.kladrId = kladrId;
        }

        /**
         * Delegates with null, so a no-arg Location carries a null id. This is also the
         * constructor Gson's reflective binding picks, since it exists.
         */
        public Location() {
            this(null);
        }

        /**
         * If bit 1 of mask is set, the argument is replaced with null. Example: mask 1 gives a
         * null id whatever kladrId was, while mask 0 keeps it. The marker parameter is never read.
         */
        public Location(String kladrId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : kladrId);
        }

    }

    /**
     * Wrapper for the from_bound value. Its three constructors mirror Location's: the full one, a
     * no-arg one that passes null, and a mask one.
     */
    public final static class FromBound {

        @SerializedName("value")
        private String value;

        public FromBound(String value) {
            this.value = value;
        }

        public FromBound() {
            this(null);
        }

        /**
         * Bit 1 of mask nulls value. For example, mask 1 with "x" still yields a null value.
         */
        public FromBound(String value, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : value);
        }

    }

    /**
     * Wrapper for the to_bound value, built the same way as FromBound.
     */
    public final static class ToBound {

        @SerializedName("value")
        private String value;

        public ToBound(String value) {
            this.value = value;
        }

        public ToBound() {
            this(null);
        }

        /**
         * Same bitmask rule as FromBound: bit 1 replaces value with null.
         */
        public ToBound(String value, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : value);
        }
    }

    /**
     * Three page blocks keyed city_select, mode_select and pickup_select. Only the mode and pickup
     * blocks have getters.
     */
    public final static class PagesModel {
        @SerializedName("city_select")
        private CitySelect citySelect;
        @SerializedName("mode_select")
        private ModeSelect modeSelect;
        @SerializedName("pickup_select")
        private PickupSelect pickupSelect;

        public final ModeSelect getModeSelect() {
            return modeSelect;
        }

        public final PickupSelect getPickupSelect() {
            return pickupSelect;
        }

    }

    public final static class CitySelect {
        @SerializedName("title")
        private String title;
    }

    public final static class ModeSelect {
        @SerializedName("title")
        private String title;

        /**
         * Declared as Object, so Gson stores whatever JSON shape arrives in its generic form: a
         * map, a list, a string, a boolean or a Double. Callers must check the runtime type before
         * casting.
         */
        @SerializedName("delivery_types")
        private Object deliveryTypes;

        public final String getTitle() {
            return title;
        }

        public final Object getDeliveryTypes() {
            return deliveryTypes;
        }
    }

    public final static class PickupSelect {
        @SerializedName("title")
        private String title;

        public final String getTitle() {
            return title;
        }
    }

    /**
     * Country code, phone mask and currency, all strings and each null when its key is absent.
     */
    public final static class Locale {

        @SerializedName("country_code")
        private String countryCode;

        @SerializedName("phone_mask")
        private String phoneMask;

        @SerializedName("currency")
        private String currency;

        public final String getCountryCode() {
            return countryCode;
        }


        public final String getCurrency() {
            return currency;
        }

        public final String getPhoneMask() {
            return phoneMask;
        }
    }

    /**
     * Android colour groups. Inside this class the simple names Start, Cart, Login and Navbar
     * resolve to its own nested classes. Delivery, ThankPage, PickupRestaurant and CashbackStyle
     * resolve to top-level classes, and Delivery and ThankPage are the same types Colors uses.
     */
    public final static class ColorsAndroid {

        @SerializedName("login")
        private Login login;

        @SerializedName("navbar")
        private Navbar navbar;

        @SerializedName("allert")
        private Allert allert;

        @SerializedName("delivery")
        private Delivery delivery;

        @SerializedName("menu")
        private Menu menu;

        @SerializedName("adress_blank")
        private AddressBlank adressBlank;

        @SerializedName("bill")
        private Bill bill;

        @SerializedName("thank_page")
        private ThankPage thankPage;

        @SerializedName("cart")
        private Cart cart;

        @SerializedName("cashback")
        private CashbackStyle cashback;

        @SerializedName("save")
        private Save save;

        @SerializedName("pickup_restaurant")
        private PickupRestaurant pickupRestaurant;

        @SerializedName("start")
        private Start start;

        public final Login getLogin() {
            return this.login;
        }

        public final Allert getAllert() {
            return this.allert;
        }

        public final Save getSave() {
            return this.save;
        }

        /**
         * getCashback and getCashbackStyle both read the same field and return the identical
         * object.
         */
        public final CashbackStyle getCashback() {
            return this.cashback;
        }

        public final CashbackStyle getCashbackStyle() {
            return this.cashback;
        }

        public final Delivery getDelivery() {
            return this.delivery;
        }

        public final Navbar getNavbar() {
            return this.navbar;
        }

        public final Menu getMenu() {
            return this.menu;
        }

        public final AddressBlank getAdressBlank() {
            return this.adressBlank;
        }

        public final Bill getBill() {
            return this.bill;
        }

        public final ThankPage getThankPage() {
            return this.thankPage;
        }

        public final Cart getCart() {
            return this.cart;
        }

        public final PickupRestaurant getPickupRestaurant() {
            return this.pickupRestaurant;
        }

        public final Start getStart() {
            return this.start;
        }


        /**
         * Android start screen colours. This class is separate from the top-level Start that
         * Colors uses, and only this one adds the colour-check and navbar font fields.
         */
        public final static class Start {

            @SerializedName("startnavbar")
            private String startnavbar;

            @SerializedName("background")
            private String background;

            @SerializedName("color_chek")
            private String colorChek;

            @SerializedName("color_chek_navbar")
            private String colorChekNavbar;

            @SerializedName("font_color")
            private String fontColor;

            @SerializedName("font_color_navbar")
            private String fontColorNavbar;

            public final String getBackground() {
                return background;
            }

            public final String getStartnavbar() {
                return startnavbar;
            }

            public final String getFontColorNavbar() {
                return fontColorNavbar;
            }

            public final String getFontColor() {
                return fontColor;
            }

            public final String getColorChek() {
                return colorChek;
            }
        }

        /**
         * Android cart styling with an icon colour, an image URL and a check button. It is not the
         * top-level Cart returned by Colors.getCart.
         */
        public final static class Cart {

            @SerializedName("color_icon")
            private String colorIcon;

            @SerializedName("img_url")
            private String imgUrl;

            @SerializedName("background_button_check")
            private String backgroundButtonCheck;

            @SerializedName("font_color")
            private String fontColor;

            /**
             * Second name for getColorIcon that delegates to it, so both return the color_icon
             * value.
             */
            public final String getIconColor() {
                return getColorIcon();
            }

            public final String getColorIcon() {
                return colorIcon;
            }

            public final String getImgUrl() {
                return imgUrl;
            }

            public final String getFontColor() {
                return fontColor;
            }

            public final String getBackgroundButtonCheck() {
                return backgroundButtonCheck;
            }
        }

        /**
         * Bill colours for the cursor and a button's background, border and font.
         */
        public final static class Bill {

            @SerializedName("color_cursor")
            private String colorCursor;

            @SerializedName("background_button")
            private String backgroundButton;

            @SerializedName("border_button")
            private String borderButton;

            @SerializedName("font_color_button")
            private String fontColorButton;

            public final String getColorCursor() {
                return colorCursor;
            }

            public final String getBackgroundButton() {
                return backgroundButton;
            }

            public final String getBorderButton() {
                return borderButton;
            }

            public final String getFontColorButton() {
                return fontColorButton;
            }
        }

        /**
         * Menu colours. The getters cover the filter icon, the active state and the menu texts.
         * The drop fields are parsed but have no getters.
         */
        public final static class Menu {

            @SerializedName("color_filter_icon")
            private String colorFilterIcon;

            @SerializedName("color_active")
            private String colorActive;

            @SerializedName("background_menu")
            private String backgroundMenu;

            @SerializedName("font_color_menu")
            private String fontColorMenu;

            @SerializedName("background_drop")
            private String backgroundDrop;

            @SerializedName("font_color_drop")
            private String fontColorDrop;

            public final String getColorFilterIcon() {
                return colorFilterIcon;
            }

            public final String getColorActive() {
                return colorActive;
            }

            public final String getBackgroundMenu() {
                return backgroundMenu;
            }

            public final String getFontColorMenu() {
                return fontColorMenu;
            }
        }

        /**
         * Address form colours, including error and comment text, a delete icon colour, a button
         * image and a pointer value, all as raw strings.
         */
        public final static class AddressBlank {

            @SerializedName("background_button")
            private String backgroundButton;

            @SerializedName("font_color")
            private String fontColor;

            @SerializedName("font_color_error")
            private String fontColorError;

            @SerializedName("font_color_comment")
            private String fontColorComment;

            @SerializedName("font_color_add")
            private String fontColorAdd;

            @SerializedName("button_img")
            private String buttonImg;

            @SerializedName("color_icon_del")
            private String colorIconDel;

            @SerializedName("pointer")
            private String pointer;

            public final String getBackgroundButton() {
                return backgroundButton;
            }

            public final String getFontColor() {
                return fontColor;
            }

            public final String getFontColorError() {
                return fontColorError;
            }

            public final String getFontColorComment() {
                return fontColorComment;
            }

            public final String getFontColorAdd() {
                return fontColorAdd;
            }

            public final String getButtonImg() {
                return buttonImg;
            }

            public final String getColorIconDel() {
                return colorIconDel;
            }

            public final String getPointer() {
                return pointer;
            }
        }

        /**
         * Android navbar palette with header image, list-item, bonus, button and footer text
         * colours. The top-level Navbar that Colors uses is a separate, smaller class.
         */
        public final static class Navbar {

            @SerializedName("header_img_url")
            private String headerImgUrl;

            @SerializedName("background_head")
            private String backgroundHead;

            @SerializedName("background")
            private String background;

            @SerializedName("font_color_out")
            private String fontColorOut;

            @SerializedName("font_color")
            private String fontColor;

            @SerializedName("font_color_bonus")
            private String fontColorBonus;

            @SerializedName("li_color_active")
            private String liColorActive;

            @SerializedName("li_color")
            private String liColor;

            @SerializedName("border")
            private String border;

            @SerializedName("background_button")
            private String backgroundButton;

            @SerializedName("border_button")
            private String borderButton;

            @SerializedName("font_color_button")
            private String fontColorButton;

            @SerializedName("background_bonus")
            private String backgroundBonus;

            @SerializedName("font_color_name")
            private String fontColorName;

            @SerializedName("font_color_copyr")
            private String fontColorCopyr;

            @SerializedName("font_color_phone")
            private String fontColorPhone;

            public final String getHeaderImgUrl() {
                return headerImgUrl;
            }

            public final String getBackgroundHead() {
                return backgroundHead;
            }

            public final String getBackground() {
                return background;
            }

            public final String getFontColorOut() {
                return fontColorOut;
            }

            public final String getFontColor() {
                return fontColor;
            }

            public final String getFontColorBonus() {
                return fontColorBonus;
            }

            public final String getLiColorActive() {
                return liColorActive;
            }

            public final String getLiColor() {
                return liColor;
            }

            public final String getBorder() {
                return border;
            }

            public final String getBackgroundButton() {
                return backgroundButton;
            }

            public final String getBorderButton() {
                return borderButton;
            }

            public final String getFontColorButton() {
                return fontColorButton;
            }

            public final String getBackgroundBonus() {
                return backgroundBonus;
            }

            public final String getFontColorName() {
                return fontColorName;
            }

            public final String getFontColorCopyr() {
                return fontColorCopyr;
            }

            public final String getFontColorPhone() {
                return fontColorPhone;
            }
        }

        /**
         * Alert colours for background, text and link text.
         */
        public final static class Allert {

            @SerializedName("background")
            private String background;

            @SerializedName("font_color")
            private String fontColor;

            @SerializedName("font_color_link")
            private String fontColorLink;

            public final String getBackground() {
                return background;
            }

            public final String getFontColor() {
                return fontColor;
            }

            public final String getFontColorLink() {
                return fontColorLink;
            }
        }

        /**
         * Three login colours read from colors_android.login. The larger top-level Login belongs
         * to colors.login.
         */
        public final static class Login {

            @SerializedName("font_color_head")
            private String fontColorHead;

            @SerializedName("font_color_errore")
            private String fontColorErrore;

            @SerializedName("color_border")
            private String colorBorder;

            public final String getFontColorHead() {
                return fontColorHead;
            }

            public final String getFontColorErrore() {
                return fontColorErrore;
            }

            public final String getColorBorder() {
                return colorBorder;
            }
        }

        /**
         * Save button colours for background, font and border.
         */
        public final static class Save {

            @SerializedName("background_button")
            private String backgroundButton;

            @SerializedName("font_color_button")
            private String fontColorButton;

            @SerializedName("border_button")
            private String borderButton;

            public final String getBackgroundButton() {
                return backgroundButton;
            }

            public final String getFontColorButton() {
                return fontColorButton;
            }

            public final String getBorderButton() {
                return borderButton;
            }
        }

    }

    /**
     * Pickup screen colours. Each of its fields starts as an empty string, so a missing key yields
     * "" rather than null. Callers that turn these into colours must handle the empty case
     * separately from a real value.
     */
    public final static class PickupRestaurant {

        @SerializedName("adress_font_color")
        private String adressFontColor = "";

        @SerializedName("adress_background")
        private String adressBackground = "";

        @SerializedName("dialog_background")
        private String dialogBackground = "";

        @SerializedName("dialog_navbar_background")
        private String dialogNavbarBackground = "";

        @SerializedName("pickup_background")
        private String pickupBackground = "";

        @SerializedName("pickup_font_color_adress")
        private String pickupFontColorAdress = "";

        @SerializedName("pickup_status_font_color")
        private String pickupStatusFontColor = "";

        @SerializedName("pickup_order_font_color")
        private String pickupOrderFontColor = "";

        @SerializedName("pickup_kod_font_color")
        private String pickupKodFontColor = "";

        @SerializedName("pickup_content_font_color")
        private String pickupContentFontColor = "";

        @SerializedName("dialog_font_color")
        private String dialogFontColor = "";

        @SerializedName("dialog_navbar_font_color")
        private String dialogNavbarFontColor = "";

        @SerializedName("pickup_icon_color_check")
        private String pickupIconColorCheck = "";

        @SerializedName("pickup_icon_color_accepted")
        private String pickupIconColorAccepted = "";

        @SerializedName("pickup_icon_color_production")
        private String pickupIconColorProduction = "";

        @SerializedName("pickup_icon_color_cooked")
        private String pickupIconColorCooked = "";

        @SerializedName("pickup_icon_color_done")
        private String pickupIconColorDone = "";

        @SerializedName("pickup_icon_color_adress")
        private String pickupIconColorAdress = "";

        @SerializedName("icon_edit_color")
        private String iconEditColor = "";

        @SerializedName("dialog_font_color_inactive")
        private String dialogFontColorInactive = "";

        @SerializedName("pickup_hr_color")
        private String pickupHrColor = "";

        @SerializedName("adress_hr_color")
        private String adressHrColor = "";

        public final String getAdressBackground() {
            return adressBackground;
        }

        public final String getAdressFontColor() {
            return adressFontColor;
        }

        public final String getDialogBackground() {
            return dialogBackground;
        }

        public final String getDialogNavbarBackground() {
            return dialogNavbarBackground;
        }

        public final String getPickupBackground() {
            return pickupBackground;
        }

        public final String getPickupFontColorAdress() {
            return pickupFontColorAdress;
        }

        public final String getPickupStatusFontColor() {
            return pickupStatusFontColor;
        }

        public final String getPickupOrderFontColor() {
            return pickupOrderFontColor;
        }

        public final String getPickupKodFontColor() {
            return pickupKodFontColor;
        }

        public final String getPickupContentFontColor() {
            return pickupContentFontColor;
        }

        public final String getDialogFontColor() {
            return dialogFontColor;
        }

        public final String getDialogNavbarFontColor() {
            return dialogNavbarFontColor;
        }

        public final String getPickupIconColorCheck() {
            return pickupIconColorCheck;
        }

        public final String getPickupIconColorAccepted() {
            return pickupIconColorAccepted;
        }

        public final String getPickupIconColorProduction() {
            return pickupIconColorProduction;
        }

        public final String getPickupIconColorCooked() {
            return pickupIconColorCooked;
        }

        public final String getPickupIconColorDone() {
            return pickupIconColorDone;
        }

        public final String getPickupIconColorAdress() {
            return pickupIconColorAdress;
        }

        public final String getIconEditColor() {
            return iconEditColor;
        }

        public final String getDialogFontColorInactive() {
            return dialogFontColorInactive;
        }

        public final String getPickupHrColor() {
            return pickupHrColor;
        }

        public final String getAdressHrColor() {
            return adressHrColor;
        }
    }

    /**
     * Cashback screen colours and icon URL under their JSON names. A second set of getters below
     * returns the same fields under screen-oriented names.
     */
    public final static class CashbackStyle {

        @SerializedName("background")
        private String background;

        @SerializedName("background_nav")
        private String backgroundNav;

        @SerializedName("background_navbar")
        private String backgroundNavbar;

        @SerializedName("font_color")
        private String fontColor;

        @SerializedName("font_color_bonus")
        private String fontColorBonus;

        @SerializedName("font_color_navbar")
        private String fontColorNavbar;

        @SerializedName("font_color_status")
        private String fontColorStatus;

        @SerializedName("font_color_sum")
        private String fontColorSum;

        @SerializedName("font_color_tranzak")
        private String fontColorTranzak;

        @SerializedName("hr_color")
        private String hrColor;

        @SerializedName("icon_color_bonus")
        private String iconColorBonus;

        @SerializedName("icon_color_info")
        private String iconColorInfo;

        @SerializedName("icon_url")
        private String iconUrl;

        public final String getBackground() {
            return background;
        }

        public final String getBackgroundNav() {
            return backgroundNav;
        }

        public final String getBackgroundNavbar() {
            return backgroundNavbar;
        }

        public final String getFontColor() {
            return fontColor;
        }

        public final String getFontColorBonus() {
            return fontColorBonus;
        }

        public final String getFontColorNavbar() {
            return fontColorNavbar;
        }

        public final String getFontColorStatus() {
            return fontColorStatus;
        }

        public final String getFontColorSum() {
            return fontColorSum;
        }

        public final String getFontColorTranzak() {
            return fontColorTranzak;
        }

        public final String getHrColor() {
            return hrColor;
        }

        public final String getIconColorBonus() {
            return iconColorBonus;
        }

        public final String getIconColorInfo() {
            return iconColorInfo;
        }

        public final String getIconUrl() {
            return iconUrl;
        }

        // The names the cashback screen reads the style by
        public final String getImageUrl() {
            return iconUrl;
        }

        /**
         * Returns the background key's value, the same field that getBackground reads.
         */
        public final String getBackgroundColor() {
            return background;
        }

        /**
         * Reads background_navbar, not background_nav. The latter is reachable only through
         * getBackgroundNav.
         */
        public final String getToolbarColor() {
            return backgroundNavbar;
        }

        public final String getToolbarTitleColor() {
            return fontColorNavbar;
        }

        public final String getDividerColor() {
            return hrColor;
        }

        public final String getTextColor() {
            return fontColor;
        }

        /**
         * Returns font_color_tranzak, the same value as getFontColorTranzak.
         */
        public final String getSecondaryTextColor() {
            return fontColorTranzak;
        }

        /**
         * Returns font_color_bonus, so it always matches getFontColorBonus.
         */
        public final String getLevelPercentColor() {
            return fontColorBonus;
        }

        /**
         * Returns font_color_sum, so it always matches getFontColorSum.
         */
        public final String getLevelMoneyColor() {
            return fontColorSum;
        }
    }

    /**
     * Colour tree read from colors: four plain colour strings followed by one group per screen.
     * Here Start, Login, Navbar and Cart are the top-level classes, not the nested ones in
     * ColorsAndroid. Promo.colors uses this same type, so any change here affects both places.
     */
    public final static class Colors {


        @SerializedName("background")
        private String background;

        @SerializedName("icon")
        private String icon;

        @SerializedName("right_arrow")
        private String rightArrow;

        @SerializedName("font")
        private String font;

        /**
         * The start, navbar, delivery and thank_page groups are parsed here, but this class offers
         * no getter for them.
         */
        @SerializedName("start")
        private Start start;

        @SerializedName("login")
        private Login login;

        @SerializedName("main")
        private Main main;

        @SerializedName("navbar")
        private Navbar navbar;

        @SerializedName("catalog")
        private Catalog catalog;

        @SerializedName("gift")
        private Gift gift;

        @SerializedName("favorites")
        private Favorites favorites;

        @SerializedName("cart")
        private Cart cart;

        @SerializedName("order")
        private Order order;

        @SerializedName("adress")
        private Adress adress;

        @SerializedName("delivery")
        private Delivery delivery;

        @SerializedName("maps")
        private Maps maps;

        @SerializedName("thank_page")
        private ThankPage thankPage;

        @SerializedName("promokod")
        private Promokod promokod;

        @SerializedName("feedback")
        private Feedback feedback;

        @SerializedName("filter")
        private Filter filter;

        public final String getBackground() {
            return background;
        }

        public final String getIcon() {
            return icon;
        }

        public final String getRightArrow() {
            return rightArrow;
        }

        public final String getFont() {
            return font;
        }

        public final Main getMain() {
            return main;
        }

        public final Login getLogin() {
            return login;
        }

        public final Maps getMaps() {
            return maps;
        }

        public final Catalog getCatalog() {
            return catalog;
        }

        public final Filter getFilter() {
            return filter;
        }

        public final Cart getCart() {
            return cart;
        }

        public final Favorites getFavorites() {
            return favorites;
        }

        public final Order getOrder() {
            return order;
        }

        public final Adress getAdress() {
            return adress;
        }

        public final Gift getGift() {
            return gift;
        }

        public final Promokod getPromokod() {
            return promokod;
        }

        public final Feedback getFeedback() {
            return feedback;
        }

    }

    /**
     * Promo-code screen colours. action_background and the social and icon fields default to "",
     * so they are never null when their key is missing. The other fields are null when their key
     * is absent.
     */
    public final static class Promokod {

        @SerializedName("background")
        private String background;

        @SerializedName("tab")
        private String tab;

        @SerializedName("top_background")
        private String topBackground;

        /**
         * Starts as "" rather than null, unlike the fields around it.
         */
        @SerializedName("action_background")
        private String actionBackground = "";

        @SerializedName("promokod_background")
        private String promokodBackground;

        @SerializedName("promokod_icon_date")
        private String promokodIconDate;

        @SerializedName("promokod_icon_kod")
        private String promokodIconKod;

        @SerializedName("promokod_title")
        private String promokodTitle;

        @SerializedName("promokod_text_date")
        private String promokodTextDate;

        @SerializedName("promokod_text_kod")
        private String promokodTextKod;

        @SerializedName("promokod_text")
        private String promokodText;

        @SerializedName("promokod_more")
        private String promokodMore;

        @SerializedName("action_title")
        private String actionTitle;

        @SerializedName("action_text")
        private String actionText;

        @SerializedName("action_more")
        private String actionMore;

        @SerializedName("social_title")
        private String socialTitle = "";

        @SerializedName("social_text")
        private String socialText = "";

        @SerializedName("icon_vk")
        private String iconVk = "";

        @SerializedName("icon_insta")
        private String iconInsta = "";

        @SerializedName("icon_ok")
        private String iconOk = "";

        @SerializedName("icon_fb")
        private String iconFb = "";

        @SerializedName("icon_fl")
        private String iconFl = "";

        @SerializedName("top_promokod_font_collor_button")
        private String topPromokodFontCollorButton;

        @SerializedName("top_promokod")
        private String topPromokod;

        @SerializedName("top_promokod_background_button")
        private String topPromokodBackgroundButton;

        @SerializedName("top_promokod_line")
        private String topPromokodLine;

        @SerializedName("top_promo_title")
        private String topPromoTitle;

        @SerializedName("top_promokod_error")
        private String topPromokodError;

        @SerializedName("top_login_font_collor_button")
        private String topLoginFontCollorButton;

        @SerializedName("top_login")
        private String topLogin;

        @SerializedName("top_login_background_button")
        private String topLoginBackgroundButton;

        public final String getBackground() {
            return background;
        }

        public final String getTopPromokodFontCollorButton() {
            return topPromokodFontCollorButton;
        }

        public final String getTopPromokod() {
            return topPromokod;
        }

        public final String getTopPromokodBackgroundButton() {
            return topPromokodBackgroundButton;
        }

        public final String getTopPromokodLine() {
            return topPromokodLine;
        }

        public final String getSocialTitle() {
            return socialTitle;
        }

        public final String getTopPromoTitle() {
            return topPromoTitle;
        }

        public final String getTab() {
            return tab;
        }

        public final String getPromokodTitle() {
            return promokodTitle;
        }

        public final String getTopBackground() {
            return topBackground;
        }

        public final String getTopLogin() {
            return topLogin;
        }

        public final String getActionBackground() {
            return actionBackground;
        }

        public final String getTopLoginFontCollorButton() {
            return topLoginFontCollorButton;
        }

        public final String getPromokodBackground() {
            return promokodBackground;
        }

        public final String getPromokodIconDate() {
            return promokodIconDate;
        }

        public final String getPromokodIconKod() {
            return promokodIconKod;
        }

        public final String getPromokodTextDate() {
            return promokodTextDate;
        }

        public final String getPromokodTextKod() {
            return promokodTextKod;
        }

        public final String getPromokodText() {
            return promokodText;
        }

        public final String getPromokodMore() {
            return promokodMore;
        }

        public final String getActionTitle() {
            return actionTitle;
        }

        public final String getActionMore() {
            return actionMore;
        }

        public final String getActionText() {
            return actionText;
        }

        public final String getTopLoginBackgroundButton() {
            return topLoginBackgroundButton;
        }
    }

    /**
     * Thank-you screen colours plus a thank_url string, each null when its key is absent.
     */
    public final static class ThankPage {

        @SerializedName("background")
        private String background;

        @SerializedName("color_img")
        private String colorImg;

        @SerializedName("font_color_zakaz")
        private String fontColorZakaz;

        @SerializedName("font_color_title")
        private String fontColorTitle;

        @SerializedName("font_color_text")
        private String fontColorText;

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("font_color_button")
        private String fontColorButton;

        @SerializedName("border_button")
        private String borderButton;

        @SerializedName("thank_url")
        private String thankUrl;

        public final String getBackground() {
            return background;
        }

        public final String getFontColorZakaz() {
            return fontColorZakaz;
        }

        public final String getFontColorTitle() {
            return fontColorTitle;
        }

        public final String getFontColorText() {
            return fontColorText;
        }

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getBorderButton() {
            return borderButton;
        }

        public final String getFontColorButton() {
            return fontColorButton;
        }

        public final String getThankUrl() {
            return thankUrl;
        }

        public final String getColorImg() {
            return colorImg;
        }
    }

    /**
     * Single back colour for map screens.
     */
    public final static class Maps {

        @SerializedName("back")
        private String back;

        public final String getBack() {
            return back;
        }
    }

    /**
     * Address screen colours. Of its fields, only the head font, active font and primary colour
     * have getters.
     */
    public final static class Adress {

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("font_color_title")
        private String fontColorTitle;

        @SerializedName("font_color_placeholders")
        private String fontColorPlaceholders;

        @SerializedName("border")
        private String border;

        @SerializedName("button_img")
        private String buttonImg;

        @SerializedName("background_head")
        private String backgroundHead;

        @SerializedName("primary_color")
        private String primaryColor;

        @SerializedName("secondary_color")
        private String secondaryColor;

        @SerializedName("font_color_head")
        private String fontColorHead;

        @SerializedName("font_color_active")
        private String fontColorActive;

        public final String getFontColorHead() {
            return fontColorHead;
        }

        public final String getFontColorActive() {
            return fontColorActive;
        }

        public final String getPrimaryColor() {
            return primaryColor;
        }
    }

    /**
     * Order screen colours for titles, cost, placeholders, quantity and the icon.
     */
    public final static class Order {

        @SerializedName("font_color_title")
        private String fontColorTitle;

        @SerializedName("font_color_active")
        private String fontColorActive;

        @SerializedName("font_color_cost")
        private String fontColorCost;

        @SerializedName("font_color_placeholders")
        private String fontColorPlaceholders;

        @SerializedName("font_color_quantity")
        private String fontColorQuantity;

        @SerializedName("border")
        private String border;

        @SerializedName("font_color_button_check")
        private String fontColorButtonCheck;

        @SerializedName("background_button_check")
        private String backgroundButtonCheck;

        @SerializedName("border_button_check")
        private String borderButtonCheck;

        @SerializedName("color_cursor")
        private String colorCursor;

        @SerializedName("color_icon")
        private String colorIcon;

        public final String getFontColorTitle() {
            return fontColorTitle;
        }

        public final String getFontColorCost() {
            return fontColorCost;
        }

        public final String getFontColorPlaceholders() {
            return fontColorPlaceholders;
        }

        public final String getFontColorQuantity() {
            return fontColorQuantity;
        }

        /**
         * Second name for getColorIcon. It delegates, so it returns the color_icon value.
         */
        public final String getIconColor() {
            return getColorIcon();
        }

        public final String getColorIcon() {
            return colorIcon;
        }
    }

    /**
     * Cart screen colours from colors.cart: item text colours, active and inactive button styles
     * and check-button styles. It is distinct from ColorsAndroid.Cart.
     */
    public final static class Cart {

        @SerializedName("font_color_name")
        private String fontColorName;

        @SerializedName("font_color_quantity")
        private String fontColorQuantity;

        @SerializedName("font_color_button")
        private String fontColorButton;

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("border_button")
        private String borderButton;

        @SerializedName("font_color_info")
        private String fontColorInfo;

        @SerializedName("font_color_cost")
        private String fontColorCost;

        /**
         * The inactive button trio is parsed, but only the inactive font colour has a getter.
         */
        @SerializedName("inactive_font_color_button")
        private String inactiveFontColorButton;

        @SerializedName("inactive_background_button")
        private String inactiveBackgroundButton;

        @SerializedName("inactive_border_button")
        private String inactiveBorderButton;

        @SerializedName("font_color_button_check")
        private String fontColorButtonCheck;

        @SerializedName("background_button_check")
        private String backgroundButtonCheck;

        @SerializedName("border_button_check")
        private String borderButtonCheck;

        public final String getInactiveFontColorButton() {
            return inactiveFontColorButton;
        }

        public final String getFontColorButton() {
            return fontColorButton;
        }

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getBorderButton() {
            return this.borderButton;
        }
    }

    /**
     * Filter panel colours. The getters cover background, font and the two circle states.
     */
    public final static class Filter {

        @SerializedName("background")
        private String background;

        @SerializedName("font_color")
        private String fontColor;

        @SerializedName("circle")
        private String circle;

        @SerializedName("circle_check")
        private String circleCheck;

        @SerializedName("background_nav")
        private String backgroundNav;

        @SerializedName("font_color_nav")
        private String fontColorNav;

        public final String getBackground() {
            return background;
        }

        public final String getFontColor() {
            return fontColor;
        }

        public final String getCircle() {
            return circle;
        }

        public final String getCircleCheck() {
            return circleCheck;
        }
    }

    /**
     * Feedback screen colours for the button, titles, comments, the icon and the close control.
     */
    public final static class Feedback {

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("font_color_button")
        private String fontColorButton;

        @SerializedName("border_button")
        private String borderButton;

        @SerializedName("font_color_title")
        private String fontColorTitle;

        @SerializedName("font_color_h2")
        private String fontColorH2;

        @SerializedName("font_color_comment")
        private String fontColorComment;

        @SerializedName("font_color_icon")
        private String fontColorIcon;

        @SerializedName("font_colorclose")
        private String fontColorclose;

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getFontColorButton() {
            return fontColorButton;
        }

        public final String getBorderButton() {
            return borderButton;
        }

        public final String getFontColorTitle() {
            return fontColorTitle;
        }

        public final String getFontColorH2() {
            return fontColorH2;
        }

        public final String getFontColorComment() {
            return fontColorComment;
        }

        public final String getFontColorIcon() {
            return fontColorIcon;
        }

        public final String getFontColorclose() {
            return fontColorclose;
        }
    }

    /**
     * A single type serves both Colors.delivery and ColorsAndroid.delivery, so a field added here
     * is read from both JSON trees.
     */
    public final static class Delivery {

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("font_color")
        private String fontColor;

        @SerializedName("border")
        private String border;

        @SerializedName("background")
        private String background;

        @SerializedName("button_img")
        private String buttonImg;

        @SerializedName("car_url")
        private String carUrl;

        @SerializedName("font_color_call")
        private String fontColorCall;

        @SerializedName("background_delivery")
        private String backgroundDelivery;

        @SerializedName("font_color_delivery")
        private String fontColorDelivery;

        @SerializedName("font_color_corriere")
        private String fontColorCorriere;

        @SerializedName("font_color_comment")
        private String fontColorComment;

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getFontColor() {
            return fontColor;
        }

        public final String getBackground() {
            return background;
        }

        public final String getButtonImg() {
            return buttonImg;
        }

        public final String getCarUrl() {
            return carUrl;
        }

        public final String getFontColorCall() {
            return fontColorCall;
        }

        public final String getBackgroundDelivery() {
            return backgroundDelivery;
        }

        public final String getFontColorDelivery() {
            return fontColorDelivery;
        }

        public final String getFontColorCorriere() {
            return fontColorCorriere;
        }

        public final String getFontColorComment() {
            return fontColorComment;
        }
    }

    /**
     * Gift button colours in active and inactive states, plus a link colour.
     */
    public final static class Gift {

        @SerializedName("font_color_button")
        private String fontColorButton;

        @SerializedName("border_button")
        private String borderButton;

        @SerializedName("background_button")
        private String backgroundButton;

        /**
         * The inactive trio mirrors the active button fields, each with its own getter.
         */
        @SerializedName("font_color_button_inactive")
        private String fontColorButtonInactive;

        @SerializedName("border_button_inactive")
        private String borderButtonInactive;

        @SerializedName("background_button_inactive")
        private String backgroundButtonInactive;

        @SerializedName("font_color_link")
        private String fontColorLink;

        public final String getFontColorButton() {
            return fontColorButton;
        }

        public final String getBorderButton() {
            return borderButton;
        }

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getFontColorButtonInactive() {
            return fontColorButtonInactive;
        }

        public final String getBorderButtonInactive() {
            return borderButtonInactive;
        }

        public final String getBackgroundButtonInactive() {
            return backgroundButtonInactive;
        }
    }

    /**
     * Favourite marker colours and an optional toolbar colour.
     */
    public final static class Favorites {

        @SerializedName("color")
        private String color;

        @SerializedName("color_active")
        private String colorActive;

        @SerializedName("color_toolbar")
        private String colorToolbar;

        public final String getColor() {
            return color;
        }

        public final String getColorActive() {
            return colorActive;
        }

        /**
         * Only null triggers the fallback. An empty string from the JSON is returned as is, and
         * any other present value is returned unchanged. Example: an absent color_toolbar gives
         * "#ffffff", while "" gives "".
         */
        public final String getColorToolbarOrDefault() {
            return colorToolbar == null ? "#ffffff" : colorToolbar;
        }
    }

    /**
     * Catalog colours for borders, normal and checked buttons, prices, titles, item texts, badges
     * and lines.
     */
    public final static class Catalog {

        @SerializedName("border")
        private String border;

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("font_color_button")
        private String fontColorButton;

        @SerializedName("background_button_check")
        private String backgroundButtonCheck;

        @SerializedName("font_color_button_check")
        private String fontColorButtonCheck;

        @SerializedName("border_button")
        private String borderButton;

        @SerializedName("border_button_check")
        private String borderButtonCheck;

        @SerializedName("font_color_price_from")
        private String fontColorPriceFrom;

        @SerializedName("font_color_price_cursor")
        private String fontColorPriceCursor;

        @SerializedName("font_color_title")
        private String fontColorTitle;

        @SerializedName("font_color_name")
        private String fontColorName;

        @SerializedName("font_color_quantity")
        private String fontColorQuantity;

        @SerializedName("font_color_desc")
        private String fontColorDesc;

        @SerializedName("font_color_info")
        private String fontColorInfo;

        @SerializedName("font_color_cost")
        private String fontColorCost;

        @SerializedName("font_color_mod")
        private String fontColorMod;

        @SerializedName("badge_background")
        private String badgeBackground;

        @SerializedName("badge_font_color")
        private String badgeFontColor;

        @SerializedName("border_line")
        private String borderLine;

        public final String getBorder() {
            return border;
        }

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getFontColorButton() {
            return fontColorButton;
        }

        public final String getBorderButton() {
            return borderButton;
        }

        public final String getFontColorPriceFrom() {
            return fontColorPriceFrom;
        }

        public final String getFontColorPriceCursor() {
            return fontColorPriceCursor;
        }

        public final String getFontColorTitle() {
            return fontColorTitle;
        }

        public final String getFontColorName() {
            return fontColorName;
        }

        public final String getFontColorQuantity() {
            return fontColorQuantity;
        }

        public final String getFontColorDesc() {
            return fontColorDesc;
        }

        public final String getFontColorInfo() {
            return fontColorInfo;
        }

        public final String getFontColorCost() {
            return fontColorCost;
        }

        public final String getFontColorMod() {
            return fontColorMod;
        }

        public final String getBackgroundButtonCheck() {
            return backgroundButtonCheck;
        }

        // The snake_case names VerticalCatalogAdapter reads the same colours by
        public final String getFont_color_name() {
            // Each alias calls the camelCase getter rather than reading the field, so a change
            // made in that getter carries over to the alias.
            return getFontColorName();
        }

        public final String getFont_color_desc() {
            return getFontColorDesc();
        }

        public final String getFont_color_info() {
            return getFontColorInfo();
        }

        public final String getFont_color_quantity() {
            return getFontColorQuantity();
        }

        public final String getFont_color_mod() {
            return getFontColorMod();
        }

        public final String getFont_color_cost() {
            return getFontColorCost();
        }

        public final String getBackground_button() {
            return getBackgroundButton();
        }

        public final String getBorder_button() {
            return getBorderButton();
        }

        public final String getBackground_button_check() {
            return getBackgroundButtonCheck();
        }
    }

    /**
     * Main screen colours. It has raw getters plus aliases that rename them.
     */
    public final static class Main {

        @SerializedName("background")
        private String background;

        @SerializedName("startnavbar")
        private String startnavbar;

        @SerializedName("border")
        private String border;

        @SerializedName("font_color")
        private String fontColor;

        @SerializedName("font_color_head")
        private String fontColorHead;

        @SerializedName("progress_bar")
        private String progressBar;

        public final String getBackground() {
            return background;
        }

        public final String getStartnavbar() {
            return startnavbar;
        }

        public final String getFontColor() {
            return fontColor;
        }

        /**
         * Alias of getFontColor, so it returns the font_color value.
         */
        public final String getTextColor() {
            return getFontColor();
        }

        public final String getBackgroundColor() {
            return getBackground();
        }

        /**
         * The toolbar colour comes from startnavbar, not from background.
         */
        public final String getToolbarColor() {
            return getStartnavbar();
        }

        /**
         * The toolbar text colour comes from font_color_head, not from font_color.
         */
        public final String getToolbarTextColor() {
            return getFontColorHead();
        }

        public final String getFontColorHead() {
            return fontColorHead;
        }

        public final String getProgressBar() {
            return progressBar;
        }
    }

    /**
     * Fields from colors.navbar. This class is separate from ColorsAndroid.Navbar and declares no
     * getters.
     */
    public final static class Navbar {

        @SerializedName("background")
        private String background;

        @SerializedName("background_head")
        private String backgroundHead;

        @SerializedName("font_color_out")
        private String fontColorOut;

        @SerializedName("font_color_head")
        private String fontColorHead;

        @SerializedName("font_color")
        private String fontColor;

        @SerializedName("li_color_active")
        private String liColorActive;

        @SerializedName("li_font_color_active")
        private String liFontColorActive;
    }

    /**
     * Colours from colors.login: buttons in normal and active states, placeholders, comment, code
     * text, icon, background and start navbar.
     */
    public final static class Login {

        @SerializedName("background_button")
        private String backgroundButton;

        @SerializedName("border_placeholders")
        private String borderPlaceholders;

        @SerializedName("background_button_active")
        private String backgroundButtonActive;

        @SerializedName("font_color_button")
        private String fontColorButton;

        @SerializedName("font_color_button_active")
        private String fontColorButtonActive;

        @SerializedName("font_color_comment")
        private String fontColorComment;

        @SerializedName("color_border")
        private String colorBorder;

        @SerializedName("font_color_kod")
        private String fontColorKod;

        @SerializedName("icon_color")
        private String iconColor;

        @SerializedName("font_color")
        private String fontColor;

        @SerializedName("background")
        private String background;

        @SerializedName("startnavbar")
        private String startnavbar;

        public final String getBackground() {
            return background;
        }

        public final String getIconColor() {
            return iconColor;
        }

        public final String getFontColor() {
            return fontColor;
        }

        public final String getFontColorKod() {
            return fontColorKod;
        }

        public final String getStartnavbar() {
            return startnavbar;
        }

        public final String getBackgroundButton() {
            return backgroundButton;
        }

        public final String getBackgroundButtonActive() {
            return backgroundButtonActive;
        }

        public final String getFontColorButton() {
            return fontColorButton;
        }

        public final String getFontColorButtonActive() {
            return fontColorButtonActive;
        }

        public final String getFontColorComment() {
            return fontColorComment;
        }
    }

    /**
     * Top-level start colours with three fields, used by Colors.start.
     */
    public final static class Start {

        @SerializedName("startnavbar")
        private String startnavbar;

        @SerializedName("background")
        private String background;

        @SerializedName("font_color")
        private String fontColor;


    }

    /**
     * Настройки заведения
     */

    public final static class Settings {

        /**
         * Section list for the settings block. getStructure and getStructures both return this
         * same list, or null when the key is absent.
         */
        @SerializedName("structure")
        private List<Structure> structure;

        @SerializedName("logo_url")
        private String logoUrl;

        @SerializedName("schedule")
        private List<Schedule> schedule;

        @SerializedName("delivery_time")
        private DeliveryTime deliveryTime;

        @SerializedName("number_of_persons")
        private NumberOfPersons numberOfPersons;

        @SerializedName("order_pickup_ready_button")
        private OrderPickupReadyBtn orderPickupReadyBtn;

        @SerializedName("delivery_conditions")
        private DeliveryConditions deliveryConditions;

        @SerializedName("additions")
        private AdditionsModel additions;

        @SerializedName("positions")
        private Positions positions;

        @SerializedName("pickup")
        private Pickup pickup;

        @SerializedName("promocodes")
        private Promocodes promocodes;

        @SerializedName("bonuses")
        private Bonuses bonuses;

        @SerializedName("chef_gift")
        private ChefGift chefGift;

        @SerializedName("promo")
        private Promo promo;

        @SerializedName("cashback")
        private Cashback cashback;

        @SerializedName("alert_in_cart")
        private AlertInCart alertInCart;

        @SerializedName("courier")
        private Courier courier;

        @SerializedName("social_networks")
        private SocialNetwork socialNetworks;

        @SerializedName("page_titles")
        private PageTitles pageTitles;

        @SerializedName("delivery")
        private DeliveryModel delivery;

        /**
         * Arrives as a string rather than a number or flag, and is null when absent.
         */
        @SerializedName("order_check_update")
        private String orderCheckUpdate;

        @SerializedName("order_confirm_type")
        private OrderConfirmType orderConfirmType;

        @SerializedName("online_payment")
        private OnlinePayment onlinePayment;


        /**
         * All the getters on Settings read their field directly, so each one returns null when its
         * key is missing.
         */
        public final List<Structure> getStructure() {
            return this.structure;
        }

        /** The drawer sections under the name MainPresenter reads them by. */
        public final List<Structure> getStructures() {
            return getStructure();
        }

        public final Bonuses getBonuses() {
            return bonuses;
        }

        public final List<Schedule> getSchedule() {
            return this.schedule;
        }

        public final DeliveryModel getDelivery() {
            return this.delivery;
        }

        public final Pickup getPickup() {
            return this.pickup;
        }

        public final OnlinePayment getOnlinePayment() {
            return this.onlinePayment;
        }

        public final DeliveryTime getDeliveryTime() {
            return this.deliveryTime;
        }

        public final NumberOfPersons getNumberOfPersons() {
            return this.numberOfPersons;
        }

        public final OrderPickupReadyBtn getOrderPickupReadyBtn() {
            return this.orderPickupReadyBtn;
        }

        public final AdditionsModel getAdditions() {
            return this.additions;
        }

        public final String getOrderCheckUpdate() {
            return this.orderCheckUpdate;
        }

        public final Promocodes getPromocodes() {
            return this.promocodes;
        }

        public final Cashback getCashback() {
            return this.cashback;
        }

        public final OrderConfirmType getOrderConfirmType() {
            return this.orderConfirmType;
        }

        public final AlertInCart getAlertInCart() {
            return this.alertInCart;
        }

        public final Courier getCourier() {
            return this.courier;
        }

        public final ChefGift getChefGift() {
            return this.chefGift;
        }

        public final Promo getPromo() {
            return this.promo;
        }

        public final SocialNetwork getSocialNetworks() {
            return socialNetworks;
        }

    }

    /**
     * Delivery block with a heading text and a list of options. It implements Parcelable, but its
     * parcel form carries only a presence marker, while the nested Options parcels all of its
     * fields.
     */
    public final static class DeliveryModel implements Parcelable {

        /**
         * Android finds this static field by name when unparcelling, so it must stay public,
         * static and named CREATOR.
         */
        public static final Parcelable.Creator<DeliveryModel> CREATOR = new DeliveryModel.Creator();

        /**
         * Bound to text in the JSON. This field and options are set only by Gson, since there is
         * no setter or constructor for them.
         */
        @SerializedName("text")
        private String text;

        @SerializedName("options")
        private List<Options> options;

        public final List<Options> getOptions() {
            return this.options;
        }

        public final String getText() {
            return this.text;
        }


        // Only a presence marker is written; the fields are not parcelled.
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Throws at once on a null parcel, so the failure points here rather than inside
            // writeInt.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        public static final class Creator implements Parcelable.Creator<DeliveryModel> {

            @Override

            public final DeliveryModel createFromParcel(Parcel in) {
                // Throws on a null parcel before reading anything.
                Intrinsics.checkNotNullParameter(in, "in");
                // Reads the marker back. Any non-zero value yields a new DeliveryModel from the
                // implicit no-arg constructor, so its text and options are null; zero yields null.
                return in.readInt() != 0 ? new DeliveryModel() : null;
            }

            @Override

            public final DeliveryModel[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // requires.
                return new DeliveryModel[size];
            }

        }

        /**
         * One delivery option with display text and two nullable flags. Unlike its parent it
         * parcels every field, writing a presence int before each Boolean so that null survives
         * the round trip.
         */
        public final static class Options implements Parcelable {

            /**
             * Found by name when a Parcel reads an Options, just like the parent's CREATOR.
             */
            public static final Parcelable.Creator<Options> CREATOR = new Options.Creator();

            @SerializedName("text")
            private String text;

            @SerializedName("is_pickup")
            private Boolean isPickup;

            @SerializedName("pickup_takeaway")
            private Boolean pickupTakeaway;

            /**
             * Stores all three values as given, including nulls. Only the mask constructor
             * substitutes defaults.
             */
            public Options(String text, Boolean isPickup, Boolean pickupTakeaway) {
                this.text = text;
                this.isPickup = isPickup;
                this.pickupTakeaway = pickupTakeaway;
            }

            public Options(String text, Boolean isPickup, Boolean pickupTakeaway, int mask, DefaultConstructorMarker defaultConstructorMarker) {
                // Bits 1, 2 and 4 of mask null out text, isPickup and pickupTakeaway respectively.
                // Example: mask 5 sets bits 1 and 4, so only isPickup is kept, and mask 7 nulls
                // all three.
                this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : isPickup, (mask & 4) != 0 ? null : pickupTakeaway);
            }

            public Options() {
                // Mask 7 sets all three bits, so every field starts null. Gson's reflective
                // binding uses this constructor, so absent keys stay null.
                this(null, null, null, 7, null);
            }

            public final String getText() {
                return this.text;
            }

            public final Boolean getIsPickup() {
                return this.isPickup;
            }

            public final Boolean getPickupTakeaway() {
                return this.pickupTakeaway;
            }

            /**
             * Replaces the flag on this instance, so other holders of the same object see the
             * change. Null is accepted and is parcelled as absent.
             */
            public final void setIsPickup(Boolean isPickup) {
                this.isPickup = isPickup;
            }


            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Written first because createFromParcel reads the string first. The write order
                // and read order must match exactly, or every later value is misread.
                parcel.writeString(text);
                // Writes a presence int, then the value. true becomes 1,1, false becomes 1,0, and
                // null becomes a single 0 with no value int. Example: text "A", isPickup true and
                // pickupTakeaway null write "A", 1, 1, 0.
                if (isPickup != null) {
                    parcel.writeInt(1);
                    parcel.writeInt(isPickup ? 1 : 0);
                } else {
                    parcel.writeInt(0);
                }
                // Same presence-then-value scheme as isPickup, so a null takes one int and a set
                // value takes two.
                if (pickupTakeaway != null) {
                    parcel.writeInt(1);
                    parcel.writeInt(pickupTakeaway ? 1 : 0);
                } else {
                    parcel.writeInt(0);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final class Creator implements Parcelable.Creator<Options> {

                @Override
                public final Options createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, "in");
                    // Java evaluates arguments left to right, so the reads run string, presence,
                    // value, presence, value, mirroring writeToParcel. The value readInt runs only
                    // after a non-zero presence int, so a null flag consumes one int, not two.
                    return new Options(in.readString(),
                            in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                            in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
                }

                @Override
                public final Options[] newArray(int size) {
                    return new Options[size];
                }

            }

        }
    }

    /**
     * Additions block with a title and an enabled flag.
     */
    public final static class AdditionsModel {

        @SerializedName("title")
        private String title;

        /**
         * Boxed, so it is null when the key is absent. That state is distinct from an explicit
         * false.
         */
        @SerializedName("enabled")
        private Boolean enabled;

        public final String getTitle() {
            return this.title;
        }

        public final Boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * Онлайн оплата
     */

    public final static class OnlinePayment {

        /**
         * Primitive, so a missing key reads as false.
         */
        @SerializedName("enabled")
        private boolean enabled;

        public final boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Тип подтверждения заказа
     */

    public final static class OrderConfirmType {

        /**
         * Both flags are primitives, so a missing key reads as false for each.
         */
        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("default_value")
        private boolean defaultValue;

        public final boolean isEnabled() {
            return enabled;
        }

        public final boolean isDefaultValue() {
            return defaultValue;
        }
    }

    /**
     * Промо
     */

    public final static class Promo {

        /**
         * Promo block with a boxed enabled flag, an icon, text, an action string and its own
         * colours. Each part is null when its key is absent.
         */
        @SerializedName("enabled")
        private Boolean enabled;

        @SerializedName("icon")
        private String icon;

        @SerializedName("text")
        private String text;

        @SerializedName("action")
        private String action;

        /**
         * Uses the full top-level Colors type, so a promo can carry a complete colour tree of its
         * own, parsed with the same rules as CommonSettings.colors.
         */
        @SerializedName("colors")
        private Colors colors;

        public final Boolean getEnabled() {
            return this.enabled;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getText() {
            return this.text;
        }

        public final String getAction() {
            return this.action;
        }

        public final Colors getColors() {
            return this.colors;
        }

    }

    /**
     * Настройки курьера
     */

    public final static class Courier {

        /**
         * Courier settings held in primitives, so a missing key reads as false or 0.
         */
        @SerializedName("enabled")
        private boolean enabled;

        /**
         * Only coordinates_update has a getter. Its unit is not defined by this class.
         */
        @SerializedName("coordinates_update")
        private int coordinatesUpdate;

        @SerializedName("valid_time_passed")
        private int validTimePassed;

        public final boolean isEnabled() {
            return enabled;
        }

        public final int getCoordinatesUpdate() {
            return coordinatesUpdate;
        }
    }

    /**
     * Оповещение в корзине
     */

    public final static class AlertInCart {

        /**
         * Cart alert with a boxed enabled flag, so it can be null, and its text.
         */
        @SerializedName("enabled")
        private Boolean enabled;

        @SerializedName("text")
        private String text;

        public final Boolean getEnabled() {
            return this.enabled;
        }

        public final String getText() {
            return this.text;
        }

    }

    /**
     * Кэшбек
     */

    public final static class Cashback {

        /**
         * Cashback rules. enabled, fixed and limit are primitives, so they read as false or 0 when
         * absent, while levels stays null.
         */
        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("levels")
        private List<Levels> levels;

        @SerializedName("fixed")
        private int fixed;

        /**
         * Exposed through getLimit. A missing key gives 0.
         */
        @SerializedName("limit")
        private int limit;

        public final boolean isEnabled() {
            return enabled;
        }

        public final List<Levels> getLevels() {
            return levels;
        }

        public final int getLimit() {
            return limit;
        }
    }

    /**
     * One cashback level. money_limit_from is a float threshold that two getters expose. is_fixed
     * and is_base arrive as ints, not booleans.
     */
    public final static class Levels {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("money_limit_from")
        private float moneyLimitFrom;

        @SerializedName("percent")
        private int percent;

        /**
         * Held as int, so any number the JSON gives is kept as is rather than reduced to true or
         * false.
         */
        @SerializedName("is_fixed")
        private int isFixed;

        @SerializedName("is_base")
        private int isBase;

        public final float getMoneyLimitFrom() {
            return moneyLimitFrom;
        }

        /**
         * Returns the same value as getMoneyLimitFrom under another name. Example: a
         * money_limit_from of 1500 yields 1500.0f from both getters.
         */
        public final float getAmount() {
            return moneyLimitFrom;
        }

        public final int getPercent() {
            return percent;
        }
    }

    /**
     * Бонусы
     */

    public final static class Bonuses {

        /**
         * Primitive, so a missing key reads as false.
         */
        @SerializedName("enabled")
        private boolean enabled;

        public final boolean isEnabled() {
            return enabled;
        }

    }

    /**
     * Промокоды
     */

    public final static class Promocodes {

        /**
         * Primitive flag; absent reads as false.
         */
        @SerializedName("enabled")
        private boolean enabled;

        public final boolean isEnabled() {

            return enabled;
        }
    }

    /**
     * Подарок шеф-повара
     */

    public final static class ChefGift {

        @SerializedName("enabled")
        private boolean enabled;

        /**
         * List of strings, null when the key is absent.
         */
        @SerializedName("levels")
        private List<String> levels;

        public final boolean isEnabled() {
            return enabled;
        }

        public final List<String> getLevels() {
            return levels;
        }
    }

    /**
     * Дата и время доставки
     */

    public final static class DeliveryTime {

        /**
         * Delivery time block with a heading text and a list of time options.
         */
        @SerializedName("text")
        private String text;

        @SerializedName("options")
        private List<TimeOption> options;

        public final List<TimeOption> getOptions() {
            return this.options;
        }

        /**
         * Alias of getText. It delegates, so both names return the text key's value.
         */
        public final String getTitle() {
            return getText();
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * One time option. Both time and now arrive as strings, so now is not a boolean flag here.
     */
    public final static class TimeOption {

        @SerializedName("time")
        private String time;

        @SerializedName("now")
        private String now;

        public final String getNow() {
            return this.now;
        }

        public final String getTime() {
            return this.time;
        }
    }

    public final static class NumberOfPersons {

        /**
         * These defaults apply only when a key is missing. Because the fields are boxed, an
         * explicit JSON null still replaces them with null.
         */
        @SerializedName("enabled")
        private Boolean enabled = false;

        @SerializedName("default_value")
        private Integer defaultValue = 0;

        public final Boolean getEnabled() {
            return this.enabled;
        }

        public final Integer getDefaultValue() {
            return this.defaultValue;
        }
    }

    public final static class OrderPickupReadyBtn {

        /**
         * Defaults to false for a missing key. As a boxed Boolean it is null only if the JSON
         * sends null.
         */
        @SerializedName("enabled")
        private Boolean enabled = false;

        public final Boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * Условия доставки
     */

    public final static class DeliveryConditions {

        /**
         * Delivery conditions with a boxed flag and a text. No getters are declared.
         */
        @SerializedName("enabled")
        private Boolean enabled;

        @SerializedName("text")
        private String text;

    }

    public final static class Positions {

        /**
         * The JSON keys are the literal strings "1", "2" and "3". SerializedName binds them to
         * field names that are legal in Java.
         */
        @SerializedName("1")
        private String one;

        @SerializedName("2")
        private String two;

        @SerializedName("3")
        private String three;

    }

    /**
     * Самовывоз
     */

    public final static class Pickup {

        /**
         * Pickup block with a text and a boxed percent, which is null when the key is absent, not
         * 0.
         */
        @SerializedName("text")
        private String text;

        @SerializedName("percent")
        private Integer percent;

        public final Integer getPercent() {
            return this.percent;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Структура
     */

    public final static class Structure {

        /**
         * One section entry with slug, name, sort, image, bonus count and nested tab settings.
         */
        @SerializedName("slug")
        private String slug;

        @SerializedName("name")
        private String name;

        /**
         * Held as a string, so comparing it as text orders "10" before "9".
         */
        @SerializedName("sort")
        private String sort;

        @SerializedName("img")
        private String img;

        /**
         * Starts at 0, so a missing bonuses key yields 0 rather than null.
         */
        @SerializedName("bonuses")
        private Integer bonuses = 0;

        @SerializedName("settings")
        private StructureSettings settings;


        public final String getSlug() {
            return this.slug;
        }

        public final String getName() {
            return this.name;
        }

        public final String getImg() {
            return this.img;
        }

        public final Integer getBonuses() {
            return this.bonuses;
        }

        public final StructureSettings getSettings() {
            return this.settings;
        }

    }

    public final static class StructureSettings {

        /**
         * Two tab lists, one for pickup and one for delivery. Each is null when its key is absent.
         */
        @SerializedName("pickup_tabs")
        private List<StructureSettingsTabs> pickupTabs;

        /**
         * Bound to delivery_tabs and exposed through getDeliveryTabs.
         */
        @SerializedName("delivery_tabs")
        private List<StructureSettingsTabs> deliveryTabls;

        public final List<StructureSettingsTabs> getPickupTabs() {
            return pickupTabs;
        }

        public final List<StructureSettingsTabs> getDeliveryTabs() {
            return deliveryTabls;
        }

    }

    /**
     * One tab entry with a slug, a name and a section id.
     */
    public final static class StructureSettingsTabs {

        @SerializedName("slug")
        private String slug;

        /**
         * Boxed Long, so an absent section_id is null rather than 0.
         */
        @SerializedName("section_id")
        private Long sectionId;

        @SerializedName("name")
        private String name;

        public final String getSlug() {
            return slug;
        }

        public final Long getSectionId() {
            return sectionId;
        }

        public final String getName() {
            return name;
        }
    }

    /**
     * Расписание
     */

    public final static class Schedule {

        /**
         * Primitive city id, which reads as 0 when the key is absent. setCityId lets the app
         * assign it after parsing.
         */
        @SerializedName("city_id")
        private int cityId;

        /**
         * Starts as false, so a missing key means not flagged.
         */
        @SerializedName("technical_not_working")
        private Boolean technicalNotWorking = false;

        @SerializedName("not_working_text")
        private String notWorkingText;

        @SerializedName("technical_not_working_text")
        private String technicalNotWorkingText;


        @SerializedName("range")
        private List<Range> range;

        public final int getCityId() {
            return cityId;
        }

        public final String getNotWorkingText() {
            return notWorkingText;
        }

        public final Boolean getTechnicalNotWorking() {
            return technicalNotWorking;
        }

        public final String getTechnicalNotWorkingText() {
            return technicalNotWorkingText;
        }

        public final List<Range> getRange() {
            return range;
        }

        /**
         * Overwrites the id on this instance, for example to tag a schedule with the city it was
         * read for.
         */
        public final void setCityId(int cityId) {
            this.cityId = cityId;
        }
    }

    /**
     * Holds the same three not-working fields as Schedule, without a range or city id.
     */
    public final static class ScheduleOption {

        @SerializedName("technical_not_working")
        private Boolean technicalNotWorking = false;

        @SerializedName("not_working_text")
        private String notWorkingText;

        @SerializedName("technical_not_working_text")
        private String technicalNotWorkingText;

    }

    public final static class Range {

        /**
         * A day string and two string lists. Nothing in this class checks that from and to have
         * equal lengths.
         */
        @SerializedName("day")
        private String day;

        @SerializedName("from")
        private List<String> from;

        @SerializedName("to")
        private List<String> to;

        public final String getDay() {
            return day;
        }

        public final List<String> getFrom() {
            return from;
        }

        public final List<String> getTo() {
            return to;
        }
    }

    /**
     * Заголовки выбора
     */

    public final static class PageTitles {

        /**
         * The same three keys as PagesModel, but here each is a plain string rather than an
         * object.
         */
        @SerializedName("city_select")
        private String citySelect;

        @SerializedName("mode_select")
        private String modeSelect;

        @SerializedName("pickup_select")
        private String pickupSelect;

    }

    /**
     * Социальные сети
     */

    public final static class SocialNetwork {

        /**
         * Primitive enabled flag. Through the no-arg constructor it starts false with "" text and
         * an empty list.
         */
        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("text")
        private String text;

        @SerializedName("list")
        private List<Network> list;

        /**
         * checkNotNullParameter throws if text or list is null, so the fields only ever hold
         * non-null values when set through this constructor. enabled, being primitive, needs no
         * check.
         */
        public SocialNetwork(boolean enabled, String text, List<Network> list) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(list, "list");
            this.enabled = enabled;
            this.text = text;
            this.list = list;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final List<Network> getList() {
            return this.list;
        }

        public final String getText() {
            return this.text;
        }

        public SocialNetwork() {
            // Passes nulls with mask 7, so the mask constructor swaps them for false, "" and a new
            // ArrayList before the checks run. The no-arg result is therefore disabled, with empty
            // text and an empty list.
            this(false, null, null, 7, null);
        }

        public SocialNetwork(boolean enabled, String text, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 resets enabled to false, bit 2 resets text to "", and bit 4 resets list to a
            // fresh ArrayList. Example: mask 6 with enabled true keeps true and empties text and
            // list.
            this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? new ArrayList() : list);
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once, and anything that is not a SocialNetwork,
            // including null, is unequal. Otherwise enabled, text and list must all match, using
            // null-safe comparison through Intrinsics.areEqual.
            if (this != obj) {
                if (obj instanceof SocialNetwork) {
                    SocialNetwork socialNetwork = (SocialNetwork) obj;
                    if (this.enabled != socialNetwork.enabled || !Intrinsics.areEqual(this.text, socialNetwork.text) || !Intrinsics.areEqual(this.list, socialNetwork.list)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds enabled, text and list with multiplier 31, treating null as 0. Example:
            // enabled true with null text and list gives 1*31 = 31, then (31+0)*31 = 961, then
            // 961+0 = 961. It uses the same fields as equals, so equal objects hash equally.
            int result = (this.enabled ? 1 : 0) * 31;
            String text = this.text;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            List<Network> list = this.list;
            return result + (list != null ? list.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints all three fields in the form SocialNetwork(enabled=..., text=..., list=...).
            // The list part uses the list's own toString.
            return "SocialNetwork(enabled=" + this.enabled + ", text=" + this.text + ", list=" + this.list + ")";
        }
    }

    public final static class Network {

        /**
         * One social link made of name, url, img and imgColor. Equality and hashing are based on
         * these four fields.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("url")
        private String url;

        @SerializedName("img")
        private String img;

        @SerializedName("img_color")
        private String imgColor;

        /**
         * Stores the four values as given, including nulls. Only the mask constructor substitutes
         * "".
         */
        public Network(String name, String url, String img, String imgColor) {
            this.name = name;
            this.url = url;
            this.img = img;
            this.imgColor = imgColor;
        }

        public final String getImg() {
            return this.img;
        }

        public final String getImgColor() {
            return this.imgColor;
        }

        public final String getName() {
            return this.name;
        }

        public final String getUrl() {
            return this.url;
        }

        public Network() {
            // Mask 15 sets all four bits, so every field becomes "" rather than null. Gson's
            // reflective binding uses this constructor, so absent keys stay "", unlike Options
            // where they stay null.
            this(null, null, null, null, 15, null);
        }

        public Network(String name, String url, String img, String imgColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 1, 2, 4 and 8 replace name, url, img and imgColor with "". Example: mask 10
            // sets bits 2 and 8, so it blanks url and imgColor and keeps the other two.
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : img, (mask & 8) != 0 ? "" : imgColor);
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once, and a non-Network or null is unequal. Otherwise
            // all four fields must match under null-safe comparison.
            if (this != obj) {
                if (obj instanceof Network) {
                    Network network = (Network) obj;
                    if (!Intrinsics.areEqual(this.name, network.name) || !Intrinsics.areEqual(this.url, network.url) || !Intrinsics.areEqual(this.img, network.img) || !Intrinsics.areEqual(this.imgColor, network.imgColor)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The same 31-based fold as SocialNetwork, over four fields, with null counted as 0.
            // Example: name "a" and the rest null gives 97, then (97*31+0)*31 = 93217, then
            // (93217+0)*31 = 2889727, then 2889727+0.
            String name = this.name;
            int nameHash = name != null ? name.hashCode() : 0;
            String url = this.url;
            int urlHash = ((nameHash * 31) + (url != null ? url.hashCode() : 0)) * 31;
            String img = this.img;
            int imgHash = (urlHash + (img != null ? img.hashCode() : 0)) * 31;
            String imgColor = this.imgColor;
            return imgHash + (imgColor != null ? imgColor.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Lists all four fields in declaration order inside Network(...).
            return "Network(name=" + this.name + ", url=" + this.url + ", img=" + this.img + ", imgColor=" + this.imgColor + ")";
        }
    }

}
