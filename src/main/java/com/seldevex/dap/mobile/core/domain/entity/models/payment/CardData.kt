/*
 * Card model that can be passed through a Parcel and converted into a CardItem. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

import android.os.Parcel
import android.os.Parcelable
import java.time.YearMonth
import java.time.format.DateTimeFormatter

data class CardData (
    val expiredAt: YearMonth? = null,
    val openCardNumber: String? = "",
    var owner: String = "",
    var sms: String? = null,
    var uuid: String = "",
    var user: String = "",
    val paymentSystem: String = "",
    var id: Int = 0,
    var userId: Int = 0
    ): Parcelable {

    /**
     * The !! reads assume writeToParcel wrote non-null strings for owner, uuid, user and
     * paymentSystem; a null there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as YearMonth?,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * A null expiredAt gives a null expiresOn. The id, sms and user fields are not copied into the
     * CardItem.
     */
    fun fromCardData(pattern: String): CardItem {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return CardItem(
            token = uuid,
            expiresOn = expiredAt?.format(
                formatter
            ),
            number = openCardNumber,
            owner = owner,
            typePay = paymentSystem,
            userId = userId
        )
    }

    /**
     * drop(2) removes the first two characters. For example, "Visa" with "123456" gives "Visa ****
     * 3456", and a null number gives "Visa **** ".
     */
    fun getCardName(): String {
        val number = (openCardNumber ?: "").drop(2)
        return "$paymentSystem **** $number"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(expiredAt)
        parcel.writeString(openCardNumber)
        parcel.writeString(owner)
        parcel.writeString(sms)
        parcel.writeString(uuid)
        parcel.writeString(user)
        parcel.writeString(paymentSystem)
        parcel.writeInt(id)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CardData> {
        override fun createFromParcel(parcel: Parcel): CardData {
            return CardData(parcel)
        }

        override fun newArray(size: Int): Array<CardData?> {
            return arrayOfNulls(size)
        }
    }
}
