/*
 * Each banner page gets one CENTER_CROP ImageView from createView, and updateUI loads the banner's
 * image into that same view.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.aldera.wwyyz.entity.HomeInfo;
import com.aldera.wwyyz.framework.utils.GlideUtils;

/**
 * One banner page: the banner's image.
 */
public class NetworkImageHolderView implements Holder<HomeInfo.BannersBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, HomeInfo.BannersBean data) {
        // Relies on createView having already run on this holder, since imageView is only set
        // there.
        GlideUtils.loadImage(context, imageView, data.getImgUrl());
    }
}
