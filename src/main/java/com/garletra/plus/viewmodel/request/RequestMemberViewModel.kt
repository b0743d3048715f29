/*
 * Loads a paged member list and route positions through apiService and publishes the results to
 * observers through LiveData. getMemberData keeps a page counter: a refresh resets it to 1, each
 * successful response advances it, and on refresh the first page gets a "Me" entry built from the
 * cached last location, inserted at the front. myRoute and friendRoute parse the same way: on a
 * success response they turn the "positions" JSON array into RouteLocation objects and post them
 * to routeList, which both methods share and overwrite. Failures show a short toast instead.
 */
package com.garletra.plus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.garletra.plus.app.network.ListDataUiState
import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.MemberResponse
import com.garletra.plus.data.model.bean.RouteLocation
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class RequestMemberViewModel : BaseViewModel() {
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each successful
     * response, so once page 1 has loaded it holds 2.
     */
    private var pageNo = 1
    var memberDataState: MutableLiveData<ListDataUiState<MemberResponse>> = MutableLiveData()
    private val gson by lazy { Gson() }
    var routeList = MutableLiveData<ArrayList<RouteLocation>>()

    fun getMemberData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        requestNoCheck(
            {
                apiService.friendList(pageNo)
            },
            {
                // The counter advances before hasMore is computed. With total_pages 3, after page
                // 3 loads pageNo is 4, so hasMore is false.
                pageNo++
                if (isRefresh) {
                    // With no cached location, the "Me" entry gets empty address and date strings.
                    val lastLocation = CacheUtil.getLastLocation()
                    val address = lastLocation?.address ?: ""
                    val latestUpdate = lastLocation?.date ?: ""
                    // 将 MemberResponse 添加到数据列表中
                    it.data.add(
                        0, MemberResponse(
                            "",
                            "Me",
                            address,
                            latestUpdate
                        )
                    )
                }
                val uiState = ListDataUiState(
                    isSuccess = it.isSucces,
                    isRefresh = isRefresh,
                    isEmpty = it.isSucces && it.data.isEmpty(),
                    hasMore = pageNo <= it.meta.pagination.total_pages,
                    isFirstEmpty = isRefresh && it.data.isEmpty(),
                    listData = it.data
                )
                memberDataState.value = uiState
            },
            {
                // The error state carries an empty list rather than null, and it keeps the refresh
                // flag so observers can tell a failed reload from a failed next page.
                memberDataState.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = it.errorMsg,
                    listData = arrayListOf<MemberResponse>()
                )
            }
        )
    }

    fun myRoute(startTime: String, endTime: String) {
        requestNoCheck(
            { apiService.myRoute(startTime, endTime) },
            {
                // A response not marked successful only shows its message; routeList keeps its
                // previous value.
                if (!it.isSucces) {
                    ToastUtils.showShort(it.responseMsg)
                    return@requestNoCheck
                }
                val list = arrayListOf<RouteLocation>()
                // A missing "positions" key still posts an empty list, which replaces any earlier
                // route.
                if (it.data.has("positions")) {
                    val positionsArray = it.data.get("positions").asJsonArray
                    for (position in positionsArray) { // 直接通过for循环来添加项
                        list.add(gson.fromJson(position, RouteLocation::class.java))
                    }
                }
                routeList.value = list
            },
            {
                ToastUtils.showShort(it.errorMsg)
            },
            false
        )
    }

    /**
     * This works like myRoute but for the given friend. Both write to the same routeList, so
     * whichever response arrives last is what observers see.
     */
    fun friendRoute(friendId: String, startTime: String, endTime: String) {
        requestNoCheck(
            { apiService.friendRoute(friendId, startTime, endTime) },
            {
                if (!it.isSucces) {
                    ToastUtils.showShort(it.responseMsg)
                    return@requestNoCheck
                }
                val list = arrayListOf<RouteLocation>()
                if (it.data.has("positions")) {
                    val positionsArray = it.data.get("positions").asJsonArray
                    for (position in positionsArray) { // 直接通过for循环来添加项
                        list.add(gson.fromJson(position, RouteLocation::class.java))
                    }
                }
                routeList.value = list
            },
            {
                ToastUtils.showShort(it.errorMsg)
            },
            false
        )
    }
}
