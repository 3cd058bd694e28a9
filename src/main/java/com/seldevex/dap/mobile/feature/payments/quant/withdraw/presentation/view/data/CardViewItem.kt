/*
 * Holds one payment card, prepared for display on the withdraw screen, and lets it travel between
 * Android components as a Parcelable. The secondary constructor builds an item from a CardData: it
 * formats the expiry with a pattern the caller supplies and maps the payment system name to a
 * drawable. All properties can only be set inside the class. equals and hashCode compare all nine
 * properties, and the order of writes in writeToParcel must match the order of reads in Creator.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The expiresOn default is evaluated each time an instance is created, so a default item holds the
 * month current at that moment.
 */
class CardViewItem(
    id: Int = 0,
    owner: String = "",
    token: String = "",
    expiresOn: YearMonth = YearMonth.now(),
    expiresOnText: String = "",
    number: String = "",
    numberText: String = "",
    paymentText: String = "",
    paymentImage: Int = R.drawable.ic_empty_card
) : Parcelable {
    var id: Int = id
        private set
    var owner: String = owner
        private set
    var token: String = token
        private set
    var expiresOn: YearMonth = expiresOn
        private set
    var expiresOnText: String = expiresOnText
        private set
    var number: String = number
        private set
    var numberText: String = numberText
        private set
    var paymentText: String = paymentText
        private set
    @DrawableRes
    var paymentImage: Int = paymentImage
        private set

    /**
     * Runs the primary constructor with its defaults first, then overwrites every property. A null
     * openCardNumber becomes an empty string, and a null expiredAt becomes the current month,
     * which is then formatted like a real expiry.
     */
    constructor(card: CardData, pattern: String, numberText: String) : this() {
        val number = card.openCardNumber ?: ""
        // ofPattern throws IllegalArgumentException for an invalid pattern, so the caller must
        // pass one that DateTimeFormatter accepts.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val expiredAt = card.expiredAt ?: YearMonth.now()
        val expiresOnText = expiredAt.format(formatter)
        // The match is exact and case-sensitive. For example, "VISA" gives ic_visa, but "visa" or
        // any unknown name falls back to ic_empty_card.
        val paymentImage = when (card.paymentSystem) {
            "MIR" -> R.drawable.ic_mir
            "VISA" -> R.drawable.ic_visa
            "MASTERCARD" -> R.drawable.ic_mastercard
            else -> R.drawable.ic_empty_card
        }
        expiresOn = expiredAt
        this.expiresOnText = expiresOnText
        this.number = number
        this.numberText = numberText
        // Kotlin's uppercase() does not depend on the device locale, so the same owner name always
        // gives the same text.
        owner = card.owner.uppercase()
        this.paymentImage = paymentImage
        // Keeps the raw system name even when the image has fallen back to the empty-card
        // drawable.
        paymentText = card.paymentSystem
        id = card.id
        token = card.uuid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardViewItem) return false
        if (id != other.id) return false
        if (owner != other.owner) return false
        if (token != other.token) return false
        if (expiresOn != other.expiresOn) return false
        if (expiresOnText != other.expiresOnText) return false
        if (number != other.number) return false
        if (numberText != other.numberText) return false
        if (paymentText != other.paymentText) return false
        return paymentImage == other.paymentImage
    }

    /**
     * Combines the same fields as equals, so equal items get equal hashes; the multiply-and-add
     * may overflow Int and simply wraps.
     */
    override fun hashCode(): Int {
        var result = id
        result = result * 31 + owner.hashCode()
        result = result * 31 + token.hashCode()
        result = result * 31 + expiresOn.hashCode()
        result = result * 31 + expiresOnText.hashCode()
        result = result * 31 + number.hashCode()
        result = result * 31 + numberText.hashCode()
        result = result * 31 + paymentText.hashCode()
        result = result * 31 + paymentImage
        return result
    }

    override fun toString(): String {
        return "CardViewItem(id=$id, owner=$owner, token=$token, expiresOn=$expiresOn, " +
            "expiresOnText=$expiresOnText, number=$number, numberText=$numberText, " +
            "paymentText=$paymentText, paymentImage=$paymentImage)"
    }

    /**
     * Writes the fields in the exact order Creator reads them, so reordering either side corrupts
     * the restored item. The YearMonth is stored through Java serialization.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(owner)
        parcel.writeString(token)
        parcel.writeSerializable(expiresOn)
        parcel.writeString(expiresOnText)
        parcel.writeString(number)
        parcel.writeString(numberText)
        parcel.writeString(paymentText)
        parcel.writeInt(paymentImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardViewItem> = Creator()
    }

    class Creator : Parcelable.Creator<CardViewItem> {
        override fun createFromParcel(parcel: Parcel): CardViewItem {
            // Each readString()!! throws if the parcel holds null where a string was written.
            return CardViewItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as YearMonth,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardViewItem?> {
            return arrayOfNulls(size)
        }
    }
}
