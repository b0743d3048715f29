package com.garletra.plus.data.model.bean

/**
 * A jump request; action names what to open.
 */
data class JumpBean(val action: String = "")
