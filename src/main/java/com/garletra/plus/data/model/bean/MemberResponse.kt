/*
 * One member record; any field missing from the JSON stays an empty string.
 */
package com.garletra.plus.data.model.bean

data class MemberResponse(
    var id: String = "",
    var phone: String = "",
    var latest_address: String = "",
    var latest_update: String = ""
)
