package com.altetro.cityband.bean;

/**
 * @className: BillType
 * @description: 全部订单状态
 */
public class BillType {
    /**
     * Statuses are string codes, so compare them with equals(), not ==.
     */
    public static final String FOR_LOADING = "1";//待装货
    public static final String FOR_UNLOAD = "2";//待卸货
    public static final String IS_REPEAL = "3";//已撤单
    public static final String FOR_INSPECTION = "4";//待验收
    public static final String IS_COMPLETE = "5";//已完成
}
