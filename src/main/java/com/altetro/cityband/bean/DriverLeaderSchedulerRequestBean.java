/*
 * Request body for a fleet leader's scheduling: the order id and a list of ChildItemsBean, each
 * pairing a car and a driver with a trip count.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 车队长调度请求体
 */
public class DriverLeaderSchedulerRequestBean {
    private String id;
    /**
     * The setter keeps the caller's list reference, so later edits to that list show up in the
     * request.
     */
    private List<ChildItemsBean> childItems;

    public void setId(String id) {
        this.id = id;
    }

    public void setChildItems(List<ChildItemsBean> childItems) {
        this.childItems = childItems;
    }

    public static class ChildItemsBean {
        private String cardId;//车辆id
        private String driverId;
        /**
         * An int, unlike the double dispatchAmount in DispatchesBean, so only whole trip counts
         * can be sent here.
         */
        private int dispatchAmount;//趟数

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDispatchAmount(int dispatchAmount) {
            this.dispatchAmount = dispatchAmount;
        }
    }
}
