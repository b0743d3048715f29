/*
 * Holds a user's account record and implements Parcelable so it can be flattened into an Android
 * Parcel and rebuilt from it. writeToParcel writes the seven fields in declaration order, and
 * CREATOR reads them back positionally in that same order, so any field change must be mirrored in
 * both places.
 */
package com.garletra.plus.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    var id: String = "",
    var expire_date: String = "",
    var phone: String = "",
    var code: String = "",
    var latest_address: String = "",
    var latest_update: String = "",
    var token: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The first six reads use !!, so a null string in those slots throws; only token may
            // come back null, matching its nullable type.
            return UserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(expire_date)
        dest.writeString(phone)
        dest.writeString(code)
        dest.writeString(latest_address)
        dest.writeString(latest_update)
        dest.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }
}
