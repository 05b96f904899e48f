/*
 * Popup that loads one image from a string source with Glide, shows loading and error
 * placeholders, and closes when the image is tapped. The one-argument constructor only inflates
 * and binds the layout, so it leaves the image empty and without the tap-to-close handler.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altetro.cityband.R;

import razerdp.basepopup.BasePopupWindow;

public class PopShowBigImage extends BasePopupWindow {
    @BindView(R.id.iv_big_img)
    ImageView ivBigImage;

    public PopShowBigImage(Context context) {
        super(context);
        setContentView(onCreateContentView());

        // Must follow setContentView so that the image view can be found in the inflated content.
        ButterKnife.bind(this, getContentView());
    }



    public PopShowBigImage(Context context, String img){
        super(context);
        setContentView(onCreateContentView());

        ButterKnife.bind(this, getContentView());

        Glide.with(context).load(img).placeholder(R.mipmap.icon_image_load).error(R.mipmap.icon_image_error).into(ivBigImage);

        ivBigImage.setOnClickListener(view -> {
            this.dismiss();
        });

    }

    /**
     * Inflates the popup layout through the BasePopupWindow helper; both constructors call it.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_show_big_image);
    }
}
