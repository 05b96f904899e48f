package com.altetro.cityband.bean.event;

/**
 * 装卸车完成后刷新运单列表
 */
public class BillRefreshEvent {
}
