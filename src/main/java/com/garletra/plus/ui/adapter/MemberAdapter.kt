/*
 * Binds each MemberResponse to one item_member row, showing its phone, latest update time and
 * latest address; the list animation is chosen once, at construction, from
 * SettingUtil.getListMode.
 */
package com.garletra.plus.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garletra.plus.R
import com.garletra.plus.app.ext.setAdapterAnimation
import com.garletra.plus.app.util.SettingUtil
import com.garletra.plus.data.model.bean.MemberResponse

class MemberAdapter(data: MutableList<MemberResponse>) :
    BaseQuickAdapter<MemberResponse, BaseViewHolder>(R.layout.item_member, data) {

    init {
        //初始化动画
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: MemberResponse) {
        // The phone value is shown in the view with id item_property_name.
        holder.setText(R.id.item_property_name, item.phone)
            .setText(R.id.item_member_time, item.latest_update)
            .setText(R.id.item_member_location, item.latest_address)
    }
}
