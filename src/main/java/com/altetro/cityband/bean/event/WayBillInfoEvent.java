/*
 * Immutable event pairing the tapped waybill row with its button label. Receivers choose the
 * loading or unloading flow by comparing the label text.
 */
package com.altetro.cityband.bean.event;

import com.altetro.cityband.bean.BillBean;

/**
 * 运单装车/卸车按钮点击：type 为按钮文字
 */
public class WayBillInfoEvent {
    private BillBean.DataBean.RecordsBean recordsBean;
    private String type;

    public WayBillInfoEvent(BillBean.DataBean.RecordsBean recordsBean, String type) {
        this.recordsBean = recordsBean;
        this.type = type;
    }

    public BillBean.DataBean.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public String getType() {
        return type;
    }
}
