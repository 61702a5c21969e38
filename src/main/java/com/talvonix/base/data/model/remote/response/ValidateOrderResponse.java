package com.talvonix.base.data.model.remote.response;

import java.util.List;

/** Answer of order_validate: an error message, and the order as the server priced it (promocode, gift, positions). */
public final class ValidateOrderResponse {
    private String errorMessage;
    private Order order;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Order getOrder() {
        return order;
    }

    public static final class Order {
        private String promocode;
        private Integer giftId;
        private List<PositionItem> positions;

        public String getPromocode() {
            return promocode;
        }

        public Integer getGiftId() {
            return giftId;
        }

        public List<PositionItem> getPositions() {
            return positions;
        }
    }
}
