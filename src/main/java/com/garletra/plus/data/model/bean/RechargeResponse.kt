/*
 * Holds one recharge option; every field has a default, price is a BigDecimal, and selected starts
 * true.
 */
package com.garletra.plus.data.model.bean

import java.math.BigDecimal

data class RechargeResponse(
    var id: String = "",
    var price: BigDecimal = BigDecimal("0"),
    var delete_price: String = "",
    var name: String = "",
    var badge: String = "",
    var tip: String = "",
    var google_goods_id: String = "",
    var selected: Boolean = true,

    )
