/*
 * Binds delivery options into item_delivery_option rows, showing each option's text. When the
 * colors set on the adapter include an address section with an active font color, that color is
 * parsed and applied to the text.
 */
package com.talvonix.base.ui.checkout.address;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;

public final class DeliveryOptionsAdapter extends BaseQuickAdapter<ConfigurationResponse.DeliveryModel.Options, BaseViewHolder> {
  private ConfigurationResponse.Colors colors;

  public DeliveryOptionsAdapter() {
    super(LayoutIds.item_delivery_option, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConfigurationResponse.DeliveryModel.Options item) {
    helper.setText(ViewIds.option_text, item.getText());
    TextView optionText = (TextView) helper.getView(ViewIds.option_text);
    // The coloring step runs only when option_text resolves to a view; the text has already been
    // set above.
    if (optionText != null) {
      ConfigurationResponse.Colors colors = this.colors;
      ConfigurationResponse.Adress adress;
      String fontColor;
      if (colors != null && (adress = colors.getAdress()) != null) {
        fontColor = adress.getFontColorActive();
      } else {
        fontColor = null;
      }
      if (fontColor != null)
      optionText.setTextColor(Color.parseColor(fontColor));
    }
  }

  /**
   * Read on each bind, so it must be set before rows are bound for its color to appear.
   */
  public void setColors(ConfigurationResponse.Colors colors) {
    this.colors = colors;
  }

  public void setColorsAndroid(ConfigurationResponse.ColorsAndroid colorsAndroid) {
  }

  public ConfigurationResponse.Colors getColors() {
    return colors;
  }

  public ConfigurationResponse.ColorsAndroid getColorsAndroid() {
    return null;
  }
}
