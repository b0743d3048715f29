package com.garletra.plus.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The server's JSON wrapper: code 200 means success; meta carries the paging of list calls.
 */
data class ApiResponse<T>(val code: Int, val message: String, val data: T, val meta: Meta) :
    BaseResponse<T>() {

    override fun isSucces() = code == 200

    override fun getResponseCode() = code

    override fun getResponseData() = data

    override fun getResponseMsg() = message
}

data class Meta(val pagination: Pagination)

data class Pagination(val total_pages: Int)
