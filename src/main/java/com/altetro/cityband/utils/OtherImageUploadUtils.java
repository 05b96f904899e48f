package com.altetro.cityband.utils;

import com.altetro.cityband.bean.UploadImageBeanRtn;

import java.util.ArrayList;
import java.util.List;

/**
 * Start state of the photo upload grids.
 */
public class OtherImageUploadUtils {

    /** A new list holding one empty slot, the "add photo" item; uploads are inserted before it. */
    public static List<UploadImageBeanRtn.DataBean> initUploadData() {
        List<UploadImageBeanRtn.DataBean> list = new ArrayList<>();
        list.add(new UploadImageBeanRtn.DataBean());
        return list;
    }
}
