/*
 * Keeps session and checkout state in an encrypted preferences file. The API token, hash and
 * pickup flag are stored as raw strings; configuration, city, schedule, banner, user, order,
 * labels, promo and gift are stored as Gson JSON. Each setter opens an editor, writes one key and
 * applies it; each JSON getter reads the string back and parses it, returning null when the key is
 * absent. Each alias method further down forwards to one primary accessor, so any of its names
 * writes and reads the same key as that primary.
 */
package com.talvonix.base.util.storage;

import android.content.Context;

import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.google.gson.Gson;

import java.util.List;

import com.pddstudio.preferences.encrypted.EncryptedPreferences;

public final class AppPreferences {
  /**
   * Name of the backing file; changing it points the class at a different store, so state saved
   * under the old name would not be found.
   */
  private static final String PREF_FILE_NAME = "android_otakasushi_pref_file";
  /**
   * These strings are the persisted keys; renaming one leaves any value saved under the old key
   * unreachable through this class.
   */
  private static final String CONFIGURATION_KEY = "configuration";
  private static final String CURRENT_CITY_KEY = "current_city";
  private static final String CURRENT_USER_KEY = "current_user";
  private static final String API_TOKEN_KEY = "api_token";
  private static final String RESTAURANT_BANNER_KEY = "restaurantBaner";
  private static final String CITY_SCHEDULE_KEY = "city_schedule";
  private static final String IS_PICKUP_KEY = "is_pickup";
  private static final String SELECTED_PROMO_KEY = "selected_promo";
  private static final String SELECTED_GIFT_KEY = "selected_gift";
  private static final String CURRENT_ORDER_KEY = "current_order";
  private static final String LABELS_KEY = "labels";
  private static final String HASH_KEY = "hash";

  /**
   * Used both for toJson when writing and for fromJson when reading, so each object is stored and
   * restored by the same Gson.
   */
  private Gson gson;
  private final EncryptedPreferences preferences;

    public AppPreferences(Context context, Gson gson) {
      this.gson = gson;

      // Encrypted preferences: file name, then encryption password
      final EncryptedPreferences.Builder builder = new EncryptedPreferences.Builder(context);
      builder.withPreferenceName(PREF_FILE_NAME);
      builder.withEncryptionPassword("ENCRYPTION_PASSWORD");
      final EncryptedPreferences prefs = builder.build();
      // Every accessor below reads and writes through this one store.
      this.preferences = prefs;

    }

  /**
   * Removes only the token key; the stored user and all other keys stay in place.
   */
  public final void clearApiToken() {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.remove(API_TOKEN_KEY);
    editor.apply();
  }

  /**
   * Removes only the user key; the token is untouched and needs clearApiToken separately.
   */
  public final void clearCurrentUser() {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.remove(CURRENT_USER_KEY);
    editor.apply();
  }

  public final String getApiToken() {
    // A missing key yields the empty default instead of null, unlike the JSON getters below.
    String token = this.preferences.getString(API_TOKEN_KEY, "");
    return token;
  }

  public final ConfigurationResponse.SpotModel getCitySchedule() {
    final String line = this.preferences.getString(CITY_SCHEDULE_KEY, null);
    // The null check keeps a missing key from reaching Gson and returns null instead; a key
    // written from a null object holds the text null, which Gson also parses back to null.
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.SpotModel.class) : null;
  }

  public final ConfigurationResponse getConfiguration() {
    final String line = this.preferences.getString(CONFIGURATION_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.class) : null;
  }

  public final ConfigurationResponse.Cities getCurrentCity() {
    final String line = this.preferences.getString(CURRENT_CITY_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.Cities.class) : null;
  }

  public final OrderWrapperRequest getCurrentOrder() {
    final String line = this.preferences.getString(CURRENT_ORDER_KEY, null);
    return (line != null) ? gson.fromJson(line, OrderWrapperRequest.class) : null;
  }

  public final String getHash() {
    String hash = this.preferences.getString(HASH_KEY, "");
    return hash;
  }

  public final List<Labels> getLabels() {
    final String line = this.preferences.getString(LABELS_KEY, null);
    // A List<Labels> type cannot come from a class literal because of type erasure, so
    // LabelsTypeToken supplies the full generic type to Gson.
    return (line != null) ? gson.fromJson(line, new LabelsTypeToken().getType()) : null;
  }

  public final ConfigurationResponse.SpotModel getRestaurantBanner() {
    final String line = this.preferences.getString(RESTAURANT_BANNER_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.SpotModel.class) : null;
  }

  public final GiftPositions getGiftPositions() {
    final String line = this.preferences.getString(SELECTED_GIFT_KEY, null);
    return (line != null) ? gson.fromJson(line, GiftPositions.class) : null;
  }

  public final Positions getSelectedPromo() {
    final String line = this.preferences.getString(SELECTED_PROMO_KEY, null);
    return (line != null) ? gson.fromJson(line, Positions.class) : null;
  }

  public final UserResponse getCurrentUser() {
    final String line = this.preferences.getString(CURRENT_USER_KEY, null);
    return (line != null) ? gson.fromJson(line, UserResponse.class) : null;
  }

  public final String getPickup() {
    // Returned exactly as stored, with no parsing; null means no value has been saved under the
    // pickup key.
    return this.preferences.getString(IS_PICKUP_KEY, null);
  }

  public final void setApiToken(String value) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    // Stored verbatim rather than as JSON, so getApiToken returns exactly this string.
    editor.putString(API_TOKEN_KEY, value);
    editor.apply();
  }

  public final void setCitySchedule(ConfigurationResponse.SpotModel value) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    // gson.toJson(null) gives the text null, so passing null stores that text instead of removing
    // the key; only the token and the user have remove-based clear methods.
    editor.putString(CITY_SCHEDULE_KEY, gson.toJson(value));
    editor.apply();
  }

  public final void setConfiguration(ConfigurationResponse configurationResponse) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(CONFIGURATION_KEY, gson.toJson(configurationResponse));
    editor.apply();
  }

  public final void setCurrentCity(ConfigurationResponse.Cities value) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(CURRENT_CITY_KEY, gson.toJson(value));
    editor.apply();
  }

  public final void setCurrentOrder(OrderWrapperRequest orderWrapperRequest) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(CURRENT_ORDER_KEY, gson.toJson(orderWrapperRequest));
    editor.apply();
  }

  public final void setHash(String value) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(HASH_KEY, value);
    editor.apply();
  }

  public final void setLabels(List<Labels> list) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    // The whole list is written as one JSON array string under a single key and read back as one
    // unit by getLabels.
    editor.putString(LABELS_KEY, gson.toJson(list));
    editor.apply();
  }

  public final void setPickup(String isPickup) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    // Stored raw like the token, so getPickup and its aliases return exactly this string.
    editor.putString(IS_PICKUP_KEY, isPickup);
    editor.apply();
  }

  public final void setRestaurantBanner(ConfigurationResponse.SpotModel spotModel) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(RESTAURANT_BANNER_KEY, gson.toJson(spotModel));
    editor.apply();
  }

  public final void setGiftPositions(GiftPositions position) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(SELECTED_GIFT_KEY, gson.toJson(position));
    editor.apply();
  }

  public final void setSelectedPromo(Positions position) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(SELECTED_PROMO_KEY, gson.toJson(position));
    editor.apply();
  }

  public final void setCurrentUser(UserResponse user) {
    EncryptedPreferences.EncryptedEditor editor = this.preferences.edit();
    editor.putString(CURRENT_USER_KEY, gson.toJson(user));
    editor.apply();
  }

  // The same keys under the other names the screens call them by

  public final ConfigurationResponse getConfig() {
    return getConfiguration();
  }

  /**
   * Configuration aliases: getConfig and getUserConfiguration read, and setUserConfiguration and
   * saveConfiguration write, the same configuration key.
   */
  public final ConfigurationResponse getUserConfiguration() {
    return getConfiguration();
  }

  public final void setUserConfiguration(ConfigurationResponse configurationResponse) {
    setConfiguration(configurationResponse);
  }

  public final void saveConfiguration(ConfigurationResponse configurationResponse) {
    setConfiguration(configurationResponse);
  }

  /**
   * City aliases: getCity and getSelectedCity read, and setCity and setSelectedCity write, the
   * current-city key, so a city saved through one name is visible through all of them.
   */
  public final ConfigurationResponse.Cities getCity() {
    return getCurrentCity();
  }

  public final void setCity(ConfigurationResponse.Cities value) {
    setCurrentCity(value);
  }

  public final ConfigurationResponse.Cities getSelectedCity() {
    return getCurrentCity();
  }

  public final void setSelectedCity(ConfigurationResponse.Cities value) {
    setCurrentCity(value);
  }

  /**
   * User aliases: setUser, saveUser and setUserResponse all write the current-user key, so for
   * example setUser followed by getUserResponse returns that user.
   */
  public final UserResponse getUser() {
    return getCurrentUser();
  }

  public final void setUser(UserResponse user) {
    setCurrentUser(user);
  }

  public final void saveUser(UserResponse user) {
    setCurrentUser(user);
  }

  public final UserResponse getUserResponse() {
    return getCurrentUser();
  }

  public final void setUserResponse(UserResponse user) {
    setCurrentUser(user);
  }

  /**
   * Token aliases are read-only; getToken and getAccessToken both return what setApiToken stored.
   */
  public final String getToken() {
    return getApiToken();
  }

  public final String getAccessToken() {
    return getApiToken();
  }

  /**
   * getPickUp, getPickupFlag, getPickupMode, getMode and getPickupSelected all return the same raw
   * pickup string, and setPickupMode writes it.
   */
  public final String getPickUp() {
    return getPickup();
  }

  public final String getPickupFlag() {
    return getPickup();
  }

  public final String getPickupMode() {
    return getPickup();
  }

  public final void setPickupMode(String isPickup) {
    setPickup(isPickup);
  }

  public final String getMode() {
    return getPickup();
  }

  public final String getPickupSelected() {
    return getPickup();
  }

  /**
   * Any stored pickup value makes this return true and only a missing key gives null, so after
   * setPickup with false this still returns true.
   */
  public final String getDeliveryTypeEnabled() {
    // the address screen lists the active mode's delivery options once a mode (delivery or pickup) is chosen
    return getPickup() != null ? "true" : null;
  }

  public final void setSpot(ConfigurationResponse.SpotModel spotModel) {
    setRestaurantBanner(spotModel);
  }

  public final ConfigurationResponse.SpotModel getSelectedSpot() {
    return getCitySchedule();
  }

  /**
   * Promo aliases: getSelectedPosition and getPromocode read, and setSelectedPosition and
   * setPromocode write, the selected-promo key.
   */
  public final Positions getSelectedPosition() {
    return getSelectedPromo();
  }

  public final void setSelectedPosition(Positions position) {
    setSelectedPromo(position);
  }

  public final Positions getPromocode() {
    return getSelectedPromo();
  }

  public final void setPromocode(Positions position) {
    setSelectedPromo(position);
  }

  /**
   * Gift aliases: getSelectedGift, getGift and getGiftPosition read, and setSelectedGift and
   * setGift write, the selected-gift key.
   */
  public final GiftPositions getSelectedGift() {
    return getGiftPositions();
  }

  public final void setSelectedGift(GiftPositions position) {
    setGiftPositions(position);
  }

  public final GiftPositions getGift() {
    return getGiftPositions();
  }

  public final void setGift(GiftPositions position) {
    setGiftPositions(position);
  }

  public final GiftPositions getGiftPosition() {
    return getGiftPositions();
  }

  /**
   * Reads the current-order key, which setCurrentOrder, setOrderRequest, setOrderWrapper,
   * saveOrderWrapper and setOrder all write.
   */
  public final OrderWrapperRequest getOrderRequest() {
    return getCurrentOrder();
  }

  public final void setOrderRequest(OrderWrapperRequest orderWrapperRequest) {
    setCurrentOrder(orderWrapperRequest);
  }

  public final OrderWrapperRequest getOrderWrapper() {
    return getCurrentOrder();
  }

  public final void setOrderWrapper(OrderWrapperRequest orderWrapperRequest) {
    setCurrentOrder(orderWrapperRequest);
  }

  public final void saveOrderWrapper(OrderWrapperRequest orderWrapperRequest) {
    setCurrentOrder(orderWrapperRequest);
  }

  public final OrderWrapperRequest getOrder() {
    return getCurrentOrder();
  }

  public final void setOrder(OrderWrapperRequest orderWrapperRequest) {
    setCurrentOrder(orderWrapperRequest);
  }
}
