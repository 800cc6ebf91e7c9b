/*
 * Feeds a banner view pager. Each page is a full-size, center-cropped ImageView built in code, and
 * Glide loads the banner's picture URL into it.
 */
package com.tellerel.core.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.Banner
import com.zhpan.bannerview.BaseBannerAdapter

/** Each banner page is its image. */
class BannerAdapter : BaseBannerAdapter<Banner, BaseViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return BaseViewHolder(image)
    }

    override fun bindData(holder: BaseViewHolder, data: Banner, position: Int) {
        // The cast holds because createViewHolder builds every holder around an ImageView. Glide
        // fills the view once the image arrives.
        Glide.with(holder.itemView.context).load(data.bannerPicture).into(holder.itemView as ImageView)
    }
}
