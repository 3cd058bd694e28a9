/*
 * Gson payload for one offer: id, validity window, brand, address, category, cost and an allHours
 * count. Missing keys yield zero, empty strings or the current time.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Both times default to ZonedDateTime.now() at construction, so an offer without them starts and
 * ends at that moment.
 */
data class  NetworkMainOffersData (

    @SerializedName("id")
    val id : Int = 0,

    @SerializedName("timeStart")
    val  timeStart : ZonedDateTime? =ZonedDateTime.now() ,

    @SerializedName("timeEnd")
    val  timeEnd : ZonedDateTime? = ZonedDateTime.now(),

    @SerializedName("brandName")
    val  brandName :  String  = "",

    @SerializedName("brandImage")
    val  brandImage :  String = "",

    @SerializedName("address")
    val address : String  = "",

    @SerializedName("categoryName")
    val  categoryName : String   ="",

    @SerializedName("cost")
    val cost : Double  = 0.00,

    @SerializedName("allHours")
    val  allHours : Int = 0


)
