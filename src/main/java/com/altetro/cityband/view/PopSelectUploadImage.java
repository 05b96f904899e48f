/*
 * Bottom sheet that offers the camera or the photo album as an image source. It passes the choice,
 * together with the type given at construction, to an optional ClickListener. Any of its three
 * buttons closes the sheet.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.altetro.cityband.R;

public class PopSelectUploadImage extends BottomSheetDialog {
    private ClickListener mListener;
    private int type;


    /**
     * This constructor sets no layout and binds no views, so the buttons exist only with the
     * two-argument constructor, and type stays 0.
     */
    public PopSelectUploadImage(@NonNull Context context) {
        super(context);
    }


    public PopSelectUploadImage(@NonNull Context context, int type) {
        super(context);
        this.setContentView(R.layout.pop_select_upload);
        ButterKnife.bind(this);
        this.type = type;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_camera, R.id.tv_photo_album})
    public void onViewClicked(View view) {
        // The cancel id has no case, so it falls through to cancel without any callback.
        switch (view.getId()) {
            case R.id.tv_camera:
                // The listener is optional; without one, a tap only closes the sheet.
                if (mListener != null) {
                    mListener.selectCamera(type);
                }
                break;
            case R.id.tv_photo_album:
                if (mListener != null) {
                    mListener.selectPhotoAlbum(type);
                }
                break;
        }
        this.cancel();
    }

    public interface ClickListener {
        void selectCamera(int type);

        void selectPhotoAlbum(int type);
    }

    public void setOnClickListener(ClickListener listener) {
        this.mListener = listener;
    }
}
