/*
 * Request body for a cargo owner's dispatch. It holds the order id, company and user, and a list
 * of DispatchInfo entries, one for each car and driver assignment. Each entry repeats a companyId
 * and names who dispatched it, which goods it covers, and its each and times counts.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 货主调度请求体
 */
public class DispatchBeanReq {
    private String id;
    private String companyId;
    private String userId;
    /**
     * Null until setDispatchInfos is called; the setter keeps the given list reference.
     */
    private List<DispatchInfo> dispatchInfos;

    public void setId(String id) {
        this.id = id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDispatchInfos(List<DispatchInfo> dispatchInfos) {
        this.dispatchInfos = dispatchInfos;
    }

    public static class DispatchInfo {
        private String carId;
        /**
         * Separate from the outer companyId; the setters do not keep the two in step.
         */
        private String companyId;
        private String dispatchById;
        private String driverId;
        private String goodsId;
        /**
         * each and times are plain ints that read 0 until set; no range is checked in this class.
         */
        private int each;
        private int times;

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setDispatchById(String dispatchById) {
            this.dispatchById = dispatchById;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setEach(int each) {
            this.each = each;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
