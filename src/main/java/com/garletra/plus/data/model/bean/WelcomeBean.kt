/*
 * Pairs two Int values, resId and stringId, both required at construction.
 */
package com.garletra.plus.data.model.bean

data class WelcomeBean(val resId: Int, val stringId: Int)
