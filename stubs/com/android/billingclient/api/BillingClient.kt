// Stand-in for Google Play Billing (com.android.billingclient.api); billing is not rebuilt. It
// answers unpaid: it connects, describes the SKUs asked for, and every purchase flow ends
// USER_CANCELED. Only a test's own BillingClient.simulatePurchase call reports a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import java.util.UUID

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class SkuDetails(val sku: String, val type: String)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class SkuDetailsParams(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        private var type = ""
        fun setSkusList(skusList: List<String>) = apply { skus = skusList.toList() }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class Purchase(
    val skus: List<String>,
    val purchaseToken: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val isAcknowledged: Boolean
) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

/** Results are delivered on the main thread, as the real client does. */
class BillingClient private constructor(context: Context, private val listener: PurchasesUpdatedListener) {
    private val main = Handler(context.mainLooper)

    @Volatile
    private var connected = false

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * A no-op, and build() never requires it; the library's build() throws when
         * enablePendingPurchases() was not called.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(context, listener ?: throw IllegalArgumentException("Please provide a valid listener"))
            .also { lastBuilt = it }
    }

    /**
     * Always answers OK and never calls onBillingServiceDisconnected; the library can report setup
     * errors such as BILLING_UNAVAILABLE.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    internal fun state() = if (connected) BillingResult(BillingResponseCode.OK)
    else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected")

    /**
     * activity and params are ignored and no purchase screen opens, unlike the library.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = state()
        if (result.responseCode == BillingResponseCode.OK) {
            main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null) }
        }
        return result
    }

    /**
     * Any token is acknowledged OK while connected; the library checks the token with Google Play.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val result = state()
        main.post { listener.onAcknowledgePurchaseResponse(result) }
    }

    companion object {
        @Volatile
        private var lastBuilt: BillingClient? = null

        fun newBuilder(context: Context) = Builder(context)

        /**
         * For tests only: the last built client reports a PURCHASED, unacknowledged purchase of
         * [sku] to its listener (on the main thread).
         */
        fun simulatePurchase(sku: String) {
            val client = lastBuilt ?: throw IllegalStateException("No BillingClient built")
            val purchase = Purchase(listOf(sku), UUID.randomUUID().toString(), System.currentTimeMillis(), Purchase.PurchaseState.PURCHASED, false)
            client.main.post { client.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
        }
    }
}

/**
 * Gives a detail for every SKU asked for, even unknown ones, with only id and type; the library
 * returns only the SKUs set up in Play Console, with their prices.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val result = state()
    if (result.responseCode != BillingClient.BillingResponseCode.OK) return SkuDetailsResult(result, null)
    return SkuDetailsResult(result, params.skusList.map { SkuDetails(it, params.skuType) })
}
