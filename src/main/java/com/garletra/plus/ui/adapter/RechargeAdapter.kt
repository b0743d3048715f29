/*
 * Binds each RechargeResponse to an item_recharge row with its badge, name, prices and optional
 * tip, strikes through the original price, and copies the item's selected flag onto four views so
 * their drawables can show it.
 */
package com.garletra.plus.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garletra.plus.R
import com.garletra.plus.app.ext.removeZero
import com.garletra.plus.data.model.bean.RechargeResponse

class RechargeAdapter(data: MutableList<RechargeResponse>) :
    BaseQuickAdapter<RechargeResponse, BaseViewHolder>(R.layout.item_recharge, data) {

    override fun convert(holder: BaseViewHolder, item: RechargeResponse) {
        // Both prices get a "$ " prefix after passing through removeZero. The tip view is hidden
        // whenever the tip is blank, and this is reset on every bind.
        holder.setText(R.id.recharge_item_per, item.badge)
            .setText(R.id.recharge_item_during, item.name)
            .setText(R.id.recharge_item_price, "$ ${removeZero(item.price.toString())}")
            .setText(R.id.recharge_item_origin, "$ ${removeZero(item.delete_price)}")
            .setText(R.id.recharge_item_tip,item.tip)
            .setGone(R.id.recharge_item_tip,item.tip.isBlank())
        holder.getView<TextView>(R.id.recharge_item_origin).apply {
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // Selection is written on every bind, true or false, so a recycled row never keeps the
        // previous item's state.
        holder.getView<View>(R.id.recharge_item_root).isSelected = item.selected
        holder.getView<View>(R.id.recharge_item_during).isSelected = item.selected
        holder.getView<View>(R.id.recharge_item_price).isSelected = item.selected
        holder.getView<View>(R.id.recharge_item_origin).isSelected = item.selected
    }
}
