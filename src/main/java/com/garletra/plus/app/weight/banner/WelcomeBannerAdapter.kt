/*
 * The adapter for the first-run guide banner; each WelcomeBean becomes one banner_itemwelcome
 * page.
 */
package com.garletra.plus.app.weight.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garletra.plus.R
import com.garletra.plus.data.model.bean.WelcomeBean
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * The first-run guide pages (banner_itemwelcome): the picture in banner_image, its caption image
 * in banner_text.
 */
class WelcomeBannerAdapter : BaseBannerAdapter<WelcomeBean, WelcomeBannerViewHolder>() {

    /**
     * Every page uses this layout; viewType is ignored.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.banner_itemwelcome

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): WelcomeBannerViewHolder =
        WelcomeBannerViewHolder(itemView)

    override fun bindData(holder: WelcomeBannerViewHolder, data: WelcomeBean, position: Int, pageSize: Int) {
        // Both fields go to setImageResource, so stringId must name a drawable, not a string.
        holder.findViewById<ImageView>(R.id.banner_image).setImageResource(data.resId)
        holder.findViewById<ImageView>(R.id.banner_text).setImageResource(data.stringId)
    }
}
