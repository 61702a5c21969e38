/*
 * Binds a mixed list of delivery addresses and pickup addresses into one row layout. For a
 * delivery address it builds one text line from locality, street and building plus any non-empty
 * entrance, floor and comment. It also applies colors from the configuration objects set on the
 * adapter and shows the delete icon. When the address carries delivery conditions, it can show a
 * denial message and a delivery-price line. A pickup address shows only its address text, with the
 * delete icon, error line and delivery line hidden. The color and locale fields are read on every
 * bind, so a change only reaches rows bound afterwards.
 */
package com.talvonix.base.ui.checkout.address;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.util2.CommonUtilsKt;

import common.view.extensions.ViewUtils;

public final class AddressListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
  /**
   * Supplies the currency appended after each price in the delivery line.
   */
  private ConfigurationResponse.Locale locale;
  /**
   * Source of the comment, error and delete-icon colors.
   */
  private ConfigurationResponse.ColorsAndroid colorsAndroid;
  /**
   * Source of the address text color, shared by delivery and pickup rows.
   */
  private ConfigurationResponse.Colors colors;

  public AddressListAdapter() {
    // Every row uses item_address, and no initial data list is passed.
    super(LayoutIds.item_address, null);
  }

  public void setColorsAndroid(ConfigurationResponse.ColorsAndroid colorsAndroid) {
    this.colorsAndroid = colorsAndroid;
  }

  public void setColors(ConfigurationResponse.Colors colors) {
    this.colors = colors;
  }

  public void setLocale(ConfigurationResponse.Locale locale) {
    this.locale = locale;
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Items of any other type bind nothing.
    if (item instanceof UserResponse.Addresses) {
      UserResponse.Addresses addresses = (UserResponse.Addresses) item;
      // optional parts appended after the main address line
      CharSequence entrance = addresses.getEntrance();
      // details collects ", part" pieces in the order entrance, floor, comment, skipping null or
      // empty ones. For example, entrance "2", no floor and comment "code 15" give ", 2, code 15".
      String details;
      if (entrance != null && entrance.length() != 0) {
        details = ", " + addresses.getEntrance();
      } else {
        details = "";
      }
      CharSequence floor = addresses.getFloor();
      if (floor != null && floor.length() != 0) {
        details = details + ", " + addresses.getFloor();
      }
      CharSequence comment = addresses.getComment();
      if (comment != null && comment.length() != 0) {
        details = details + ", " + addresses.getComment();
      }

      // The line has four shapes, chosen by whether building and locality exist. For example,
      // locality "Springfield", street "Main St", building "5" and details ", 2" give
      // "Springfield,  Main St, 5 , 2".
      if (addresses.getBuilding() == null) {
        if (addresses.getLocality() != null) {
          helper.setText(ViewIds.address_text, addresses.getLocality() + ", " + addresses.getStreet() + " " + details);
        } else {
          helper.setText(ViewIds.address_text, addresses.getStreet() + " " + details);
        }
      } else if (addresses.getLocality() != null) {
        helper.setText(ViewIds.address_text, addresses.getLocality() + ",  " + addresses.getStreet() + ", " + addresses.getBuilding() + " " + details);
      } else {
        helper.setText(ViewIds.address_text, addresses.getStreet() + ", " + addresses.getBuilding() + " " + details);
      }

      TextView addressText = (TextView) helper.getView(ViewIds.address_text);
      ConfigurationResponse.Colors colors = this.colors;
      ConfigurationResponse.Adress adress;
      String addressColor;
      // Color comes from the address section of colors; if any level is missing, setTextColor is
      // not called and the text keeps its current color.
      if (colors != null && (adress = colors.getAdress()) != null) {
        addressColor = adress.getFontColorActive();
      } else {
        addressColor = null;
      }
      if (addressColor != null)
      addressText.setTextColor(Color.parseColor(addressColor));

      int deliveryTextId = ViewIds.delivery_text;
      TextView deliveryText = (TextView) helper.getView(deliveryTextId);
      ConfigurationResponse.ColorsAndroid commentColors = this.colorsAndroid;
      ConfigurationResponse.ColorsAndroid.AddressBlank commentBlank;
      String commentColor;
      // Delivery-line color comes from the Android address-blank section, with the same skip when
      // any level is absent.
      if (commentColors != null && (commentBlank = commentColors.getAdressBlank()) != null) {
        commentColor = commentBlank.getFontColorComment();
      } else {
        commentColor = null;
      }
      if (commentColor != null)
      deliveryText.setTextColor(Color.parseColor(commentColor));

      int errorTextId = ViewIds.error_text;
      TextView errorText = (TextView) helper.getView(errorTextId);
      ConfigurationResponse.ColorsAndroid errorColors = this.colorsAndroid;
      ConfigurationResponse.ColorsAndroid.AddressBlank errorBlank;
      String errorColor;
      // Error-line color follows the same lookup; the error color field is read instead of the
      // comment one.
      if (errorColors != null && (errorBlank = errorColors.getAdressBlank()) != null) {
        errorColor = errorBlank.getFontColorError();
      } else {
        errorColor = null;
      }
      if (errorColor != null)
      errorText.setTextColor(Color.parseColor(errorColor));

      int deleteIconId = ViewIds.delete_icon;
      ImageView deleteIcon = (ImageView) helper.getView(deleteIconId);
      ConfigurationResponse.ColorsAndroid iconColors = this.colorsAndroid;
      ConfigurationResponse.ColorsAndroid.AddressBlank iconBlank;
      String iconColor;
      if (iconColors != null && (iconBlank = iconColors.getAdressBlank()) != null) {
        iconColor = iconBlank.getColorIconDel();
      } else {
        iconColor = null;
      }
      // SRC_IN replaces the icon's own colors with the tint while keeping its shape.
      if (iconColor != null)
      deleteIcon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
      // The delete icon is shown for every delivery address, because pickup rows hide it on the
      // same layout.
      ViewUtils.show((ImageView) helper.getView(deleteIconId));

      // a recycled row keeps no error or delivery text of the address it showed before
      ViewUtils.hide(helper.getView(errorTextId));
      // Both lines start hidden, so an address without delivery conditions shows neither.
      ViewUtils.hide(helper.getView(deliveryTextId));
      if (addresses.getDeliveryConditions() != null) {
        UserResponse.DeliveryConditions conditions = addresses.getDeliveryConditions();
        // A non-null denial text is shown as the error line.
        if ((conditions != null ? conditions.getDenied() : null) != null) {
          ViewUtils.show(helper.getView(errorTextId));
          UserResponse.DeliveryConditions deniedConditions = addresses.getDeliveryConditions();
          helper.setText(errorTextId, deniedConditions != null ? deniedConditions.getDenied() : null);
        } else {
          ViewUtils.hide(helper.getView(errorTextId));
        }

        UserResponse.DeliveryConditions sumConditions = addresses.getDeliveryConditions();
        // A delivery sum of exactly 0 hides the price line. Otherwise the free-from sum and the
        // delivery sum are each formatted, followed by a space and the currency, and passed as the
        // two arguments of the delivery_conditions string.
        if (sumConditions != null && sumConditions.getDeliverySum() == 0.0F) {
          ViewUtils.hide(helper.getView(deliveryTextId));
        } else {
          Context context = getContext();
          int formatId = ResourceIds.delivery_conditions;
          Object[] formatArgs = new Object[2];
          UserResponse.DeliveryConditions freeConditions = addresses.getDeliveryConditions();
          StringBuilder freeBuilder = new StringBuilder().append(freeConditions != null
                  ? CommonUtilsKt.formatPrice(freeConditions.getFreeFromSum()) : null).append(' ');
          ConfigurationResponse.Locale freeLocale = this.locale;
          formatArgs[0] = freeBuilder.append(freeLocale != null ? freeLocale.getCurrency() : null).toString();
          UserResponse.DeliveryConditions priceConditions = addresses.getDeliveryConditions();
          StringBuilder priceBuilder = new StringBuilder().append(priceConditions != null
                  ? CommonUtilsKt.formatPrice(priceConditions.getDeliverySum()) : null).append(' ');
          ConfigurationResponse.Locale priceLocale = this.locale;
          formatArgs[1] = priceBuilder.append(priceLocale != null ? priceLocale.getCurrency() : null).toString();
          helper.setText(deliveryTextId, context.getString(formatId, formatArgs));
          ViewUtils.show(helper.getView(deliveryTextId));
        }
      }
    } else if (item instanceof UserResponse.PickupAddresses) {
      // Pickup rows reuse the same layout but fill in only the address text.
      int addressTextId = ViewIds.address_text;
      helper.setText(addressTextId, ((UserResponse.PickupAddresses) item).getAddress());
      TextView addressText = (TextView) helper.getView(addressTextId);
      String addressColor = null;
      ConfigurationResponse.Colors colors = this.colors;
      if (colors != null) {
        ConfigurationResponse.Adress adress = colors.getAdress();
        if (adress != null) {
          addressColor = adress.getFontColorActive();
        }
      }

      if (addressColor != null)
      addressText.setTextColor(Color.parseColor(addressColor));
      // All three views are hidden explicitly, because a recycled row may come from a delivery
      // address that showed them.
      ViewUtils.hide((ImageView) helper.getView(ViewIds.delete_icon));
      ViewUtils.hide(helper.getView(ViewIds.error_text));
      ViewUtils.hide(helper.getView(ViewIds.delivery_text));
    }
  }
}
