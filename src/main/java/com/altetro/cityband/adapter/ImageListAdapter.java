/*
 * Shows each string in the list as an image loaded through GlideUtils, taking row views the base
 * adapter has already inflated and capping the list at three rows.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.utils.GlideUtils;

import java.util.List;

public class ImageListAdapter extends BaseRecyclerViewAdapter<String> {
    public ImageListAdapter(Context context, List<String> lst, int layoutId) {
        super(context, lst, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View inflate, int viewType) {
        return new MyHolder(inflate);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder)holder;
        // The first argument comes from the base class's reference, and the string at position is
        // passed straight to GlideUtils as the image source.
        GlideUtils.showImage(reference.get(),datas.get(position),viewHolder.imageView);
    }

    /**
     * At most three images are shown, and never more rows than datas holds.
     */
    @Override
    public int getItemCount() {
        return Math.min(3, super.getItemCount());
    }

    public final static class MyHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;

        public MyHolder(View inflate) {
            super(inflate);
            // The image view is looked up once per holder, so binding needs no findViewById for
            // each row.
            imageView = inflate.findViewById(R.id.image_view);
        }
    }
}
