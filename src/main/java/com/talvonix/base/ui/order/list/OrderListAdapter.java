/*
 * Binds each active order to a list row showing its number, status name and a time label built
 * from its delivery time. The delivery time string is parsed with a fixed pattern. The day is
 * shown as the "today" string when the date matches the current year and day of year, and as a
 * day-and-month label otherwise. Pickup orders and "created" orders then overwrite the time text,
 * and "unpaid" orders hide it.
 */
package com.talvonix.base.ui.order.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.util.storage.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListAdapter extends BaseQuickAdapter<ActiveOrderResponse, BaseViewHolder> {
  /**
   * The three formatters use the device locale and are reused for every row, so binding must stay
   * on one thread.
   */
  private final SimpleDateFormat dateFormat;
  private final SimpleDateFormat dateTimeFormat;
  private final SimpleDateFormat timeFormat;

  public OrderListAdapter(AppPreferences appPreferences) {
    super(LayoutIds.orderItemLayout, null);
    // The server's deliveryTime must match this pattern exactly, or parse throws ParseException.
    this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    this.dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, ActiveOrderResponse activeOrderResponse) {
    try {
      String day;
      // A failed parse is rethrown unchecked through sneakyThrow, so one malformed row aborts
      // binding.
      Date deliveryDate = this.dateTimeFormat.parse(activeOrderResponse.getDeliveryTime());
      Calendar now = Calendar.getInstance();
      Calendar deliveryCalendar = Calendar.getInstance();
      deliveryCalendar.setTime(deliveryDate);
      // Year and day of year are both compared, so the same calendar day in a different year still
      // gets the day-and-month label.
      if (deliveryCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && deliveryCalendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
        day = getContext().getString(ResourceIds.today);
      } else {
        day = this.dateFormat.format(deliveryDate);
      }
      // Sets the order number, status name and delivery time text, and hides the time row when the
      // status is "unpaid".
      baseViewHolder.setText(ViewIds.orderNumber, getContext().getString(ResourceIds.orderNumberFormat, String.valueOf(activeOrderResponse.getId()))).setText(ViewIds.orderStatus, activeOrderResponse.getStatusName()).setText(ViewIds.orderTime, getContext().getString(ResourceIds.deliveryTimeFormat, day, this.timeFormat.format(deliveryDate))).setGone(ViewIds.orderTime, Intrinsics.areEqual(activeOrderResponse.getStatus(), "unpaid"));
      Boolean isPickupApp = activeOrderResponse.getIsPickupApp();
      // Throws when the pickup flag is missing, so every row needs it set.
      Intrinsics.checkNotNull(isPickupApp);
      if (isPickupApp) {
        // For pickup orders the delivery wording is replaced with the pickup format, using the
        // same day and time.
        baseViewHolder.setText(ViewIds.orderTime, getContext().getString(ResourceIds.pickupTimeFormat, day, this.timeFormat.format(deliveryDate)));
      }
      // Runs last, so for a "created" order its status text replaces either time wording.
      if (Intrinsics.areEqual(activeOrderResponse.getStatus(), "created")) {
        baseViewHolder.setText(ViewIds.orderTime, getContext().getString(ResourceIds.orderCreatedStatus));
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions such as ParseException without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
