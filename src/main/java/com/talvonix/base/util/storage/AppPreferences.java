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

import j.h.a.a.a;
import j.h.a.a.a.b;
import j.h.a.a.a.c;

public final class AppPreferences {
  private static final String PREF_FILE_NAME = "android_otakasushi_pref_file";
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

  private Gson gson;
  private final a preferences;

    public AppPreferences(Context context, Gson gson) {
      this.gson = gson;

      // Encrypted preferences: file name, then encryption password
      final b builder = new b(context);
      builder.h(PREF_FILE_NAME);
      builder.g("ENCRYPTION_PASSWORD");
      final a prefs = builder.f();
      this.preferences = prefs;

    }

  public final void clearApiToken() {
    c editor = this.preferences.l();
    editor.g(API_TOKEN_KEY);
    editor.a();
  }

  public final void clearCurrentUser() {
    c editor = this.preferences.l();
    editor.g(CURRENT_USER_KEY);
    editor.a();
  }

  public final String getApiToken() {
    String token = this.preferences.o(API_TOKEN_KEY, "");
    return token;
  }

  public final ConfigurationResponse.SpotModel getCitySchedule() {
    final String line = this.preferences.o(CITY_SCHEDULE_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.SpotModel.class) : null;
  }

  public final ConfigurationResponse getConfiguration() {
    final String line = this.preferences.o(CONFIGURATION_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.class) : null;
  }

  public final ConfigurationResponse.Cities getCurrentCity() {
    final String line = this.preferences.o(CURRENT_CITY_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.Cities.class) : null;
  }

  public final OrderWrapperRequest getCurrentOrder() {
    final String line = this.preferences.o(CURRENT_ORDER_KEY, null);
    return (line != null) ? gson.fromJson(line, OrderWrapperRequest.class) : null;
  }

  public final String getHash() {
    String hash = this.preferences.o(HASH_KEY, "");
    return hash;
  }

  public final List<Labels> getLabels() {
    final String line = this.preferences.o(LABELS_KEY, null);
    return (line != null) ? gson.fromJson(line, new LabelsTypeToken().getType()) : null;
  }

  public final ConfigurationResponse.SpotModel getRestaurantBanner() {
    final String line = this.preferences.o(RESTAURANT_BANNER_KEY, null);
    return (line != null) ? gson.fromJson(line, ConfigurationResponse.SpotModel.class) : null;
  }

  public final GiftPositions getGiftPositions() {
    final String line = this.preferences.o(SELECTED_GIFT_KEY, null);
    return (line != null) ? gson.fromJson(line, GiftPositions.class) : null;
  }

  public final Positions getSelectedPromo() {
    final String line = this.preferences.o(SELECTED_PROMO_KEY, null);
    return (line != null) ? gson.fromJson(line, Positions.class) : null;
  }

  public final UserResponse getCurrentUser() {
    final String line = this.preferences.o(CURRENT_USER_KEY, null);
    return (line != null) ? gson.fromJson(line, UserResponse.class) : null;
  }

  public final String getPickup() {
    String hash = this.preferences.o(IS_PICKUP_KEY, null);
    return hash;
  }

  public final void setApiToken(String value) {
    c editor = this.preferences.l();
    editor.e(API_TOKEN_KEY, value);
    editor.a();
  }

  public final void setCitySchedule(ConfigurationResponse.SpotModel value) {
    c editor = this.preferences.l();
    editor.e(CITY_SCHEDULE_KEY, gson.toJson(value));
    editor.a();
  }

  public final void setConfiguration(ConfigurationResponse configurationResponse) {
    c editor = this.preferences.l();
    editor.e(CONFIGURATION_KEY, gson.toJson(configurationResponse));
    editor.a();
  }

  public final void setCurrentCity(ConfigurationResponse.Cities value) {
    c editor = this.preferences.l();
    editor.e(CURRENT_CITY_KEY, gson.toJson(value));
    editor.a();
  }

  public final void setCurrentOrder(OrderWrapperRequest orderWrapperRequest) {
    c editor = this.preferences.l();
    editor.e(CURRENT_ORDER_KEY, gson.toJson(orderWrapperRequest));
    editor.a();
  }

  public final void setHash(String value) {
    c editor = this.preferences.l();
    editor.e(HASH_KEY, value);
    editor.a();
  }

  public final void setLabels(List<Labels> list) {
    c editor = this.preferences.l();
    editor.e(LABELS_KEY, gson.toJson(list));
    editor.a();
  }

  public final void setPickup(String isPickup) {
    c editor = this.preferences.l();
    editor.e(IS_PICKUP_KEY, isPickup);
    editor.a();
  }

  public final void setRestaurantBanner(ConfigurationResponse.SpotModel spotModel) {
    c editor = this.preferences.l();
    editor.e(RESTAURANT_BANNER_KEY, gson.toJson(spotModel));
    editor.a();
  }

  public final void setGiftPositions(GiftPositions position) {
    c editor = this.preferences.l();
    editor.e(SELECTED_GIFT_KEY, gson.toJson(position));
    editor.a();
  }

  public final void setSelectedPromo(Positions position) {
    c editor = this.preferences.l();
    editor.e(SELECTED_PROMO_KEY, gson.toJson(position));
    editor.a();
  }

  public final void setCurrentUser(UserResponse user) {
    c editor = this.preferences.l();
    editor.e(CURRENT_USER_KEY, gson.toJson(user));
    editor.a();
  }

}
