/*
 * Holds one list request's result for the UI: success flag or error text, refresh and paging
 * flags, and that page's items.
 */
package com.garletra.plus.app.network

data class ListDataUiState<out T>(

    //请求是否成功
    val isSuccess:Boolean,
    //异常消息
    val errMessage:String = "",
    //是否是刷新
    val isRefresh:Boolean=false,
    //集合数据是否为空
    val isEmpty:Boolean=false,
    //是否还有下一页
    val hasMore:Boolean=false,
    //是否是首次加载为空
    val isFirstEmpty: Boolean = false,
    //本次请求的集合数据
    val listData:ArrayList<@UnsafeVariance T> = arrayListOf()
)
