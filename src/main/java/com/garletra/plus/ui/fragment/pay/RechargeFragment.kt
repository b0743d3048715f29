/*
 * Shows the membership recharge screen: a three-column product grid from the pay view model, a
 * rolling text banner, and a Google Play Billing purchase flow. Opening the view connects a lazily
 * built BillingClient and retries failed setup with a growing delay. Once connected, it loads
 * SkuDetails into skuList. Submit matches the chosen product's google_goods_id against skuList and
 * launches the billing flow. The purchase listener acknowledges new purchases, and every success
 * path ends in actionAfterBuy, which runs on the UI thread and navigates back.
 */
package com.garletra.plus.ui.fragment.pay

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.garletra.plus.R
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.ext.init
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.weight.recyclerview.decoration.GridItemDecoration
import com.garletra.plus.data.model.bean.RechargeResponse
import com.garletra.plus.databinding.FragmentRechargeBinding
import com.garletra.plus.ui.adapter.RechargeAdapter
import com.garletra.plus.viewmodel.request.RequestPayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px

/*會員充值界面*/
class RechargeFragment : BaseFragment<BaseViewModel, FragmentRechargeBinding>() {
    private val requestPayViewModel: RequestPayViewModel by viewModels()
    /**
     * Set to the third product of the loaded list whenever the list has at least three items, and
     * its id is cached after any successful buy.
     */
    var foreverSku: RechargeResponse? = null
    private val mAdapter: RechargeAdapter by lazy { RechargeAdapter(arrayListOf()) }
    private val skuList: MutableList<SkuDetails> by lazy { arrayListOf() }

    private var mInterstitialAd: InterstitialAd? = null
    private var mAdIsLoading: Boolean = false
    /**
     * Counts connection attempts since the last successful setup and scales the retry delay;
     * submit also reads it to choose between reconnecting and re-querying.
     */
    var connectionCount = 0
    /**
     * Holds the purchaseTime of the most recently handled or already acknowledged purchase from
     * the purchase listener.
     */
    var purchaseTime = 0L
    /**
     * Keeps the last setup failure message, shown by submit once three or more attempts have been
     * made.
     */
    var connectionErrorStr = ""

    private val switchText: MutableList<Spanned> by lazy { arrayListOf() }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.includeHeader.headerBack.setOnClickListener { nav().navigateUp() }

        mDatabind.textSwitcherView.setSwitcherLayout(R.layout.item_switcher_view)
        // initView can run again on a recreated view while the same RecyclerView setup is applied,
        // so the count check keeps grid decorations from stacking.
        mDatabind.rechargeRecycler.init(GridLayoutManager(mActivity, 3), mAdapter).apply {
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridItemDecoration.Builder(activity)
                        .size(mActivity.dp2px(11)).margin(mActivity.dp2px(15), mActivity.dp2px(15))
                        .build()
                )
            }
        }
        // The selected flag is inverted: the tapped item gets false and all others true, and
        // submit buys the first item whose flag is false.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, rechargeResponse ->
                rechargeResponse.selected = index != position
            }
            mAdapter.notifyDataSetChanged()
        }

        // Sends the "sellpage" event through the pay view model as soon as the screen is built.
        requestPayViewModel.updateEvent("sellpage")

        // Loading stays up until onBillingSetupFinished dismisses it; a disconnect before setup
        // leaves it shown while retries run.
        showLoading("Connect to billing")
        connection()
        if (!mAdIsLoading && mInterstitialAd == null) {
            loadAd()
        }
    }

    /**
     * Product data is requested here rather than in initView, and it arrives through the observer
     * set in createObserver.
     */
    override fun lazyLoadData() {
        requestPayViewModel.productList()
    }

    override fun onResume() {
        super.onResume()
        // The banner animates only while the fragment is resumed and is stopped again in onPause.
        mDatabind.textSwitcherView.startPlay()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.textSwitcherView.stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection with the fragment, so billing callbacks need a live
        // fragment.
        billingClient.endConnection()
    }

    override fun createObserver() {
        requestPayViewModel.productListData.observe(
            viewLifecycleOwner
        ) { resultState ->
            parseState(
                resultState,
                {
                    // Marking the first product false makes it the default choice, following the
                    // inverted selected rule used by the click listener and submit.
                    if (it.isNotEmpty()) {
                        it[0].selected = false
                    }
                    if (it.size >= 3) {
                        foreverSku = it[2]
                    }
                    mAdapter.setList(it)
                    // The banner is rebuilt after every list update because its text picks random
                    // product names from the adapter data.
                    initSwitch()
                })
        }
    }

    /**
     * Fills skuList from the billing service and does not touch existing purchases. Both queries
     * run concurrently on IO and must succeed with a connected billingClient, otherwise a null
     * list is skipped.
     */
    suspend fun processPurchases() {
        skuList.clear()
        showLoading("Query sku")
        skuList.addAll(withContext(Dispatchers.IO) {
            val list = arrayListOf<SkuDetails>()
            // 查詢訂閱商品
            val subsQuery = async {
                val paramsSub = SkuDetailsParams.newBuilder()
                    .setSkusList(mutableListOf("location_month_vip", "location_quarter_vip"))
                    .setType(BillingClient.SkuType.SUBS)
                    .build()
                billingClient.querySkuDetails(paramsSub)
            }
            val inAppQuery = async {
                val paramsIn = SkuDetailsParams.newBuilder()
                    .setSkusList(mutableListOf("location_lifelong_vip"))
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
                billingClient.querySkuDetails(paramsIn)
            }
            // Subscription details are added before in-app details, so skuList order is month and
            // quarter subscriptions, then the lifelong item.
            subsQuery.await().skuDetailsList?.let { list.addAll(it) }

            inAppQuery.await().skuDetailsList?.let { list.addAll(it) }

            list
        })
        dismissLoading()
    }

    /**
     * Builds ten banner lines, each a masked number ending in a random three-digit value from 100
     * to 999 plus a random product name in green.
     */
    fun initSwitch() {
        if (mAdapter.data.isEmpty()) {
            return
        }
        switchText.clear()
        repeat(10) {
            var s = (100..999).random().toString()
            if (s.length == 1) {
                s = "00$s"
            } else if (s.length == 2) {
                s = "0$s"
            }
            switchText.add(
                Html.fromHtml(
                    "***-****-$s   Just Start a <font color=\"#1FD08C\">${
                        mAdapter.data.random().name
                    }</font> VIP"
                )
            )
        }
        mDatabind.textSwitcherView.setData(switchText)
    }

    private val acknowledgePurchaseResponseListener by lazy {
        AcknowledgePurchaseResponseListener { billingResult ->
            dismissLoading()
            // In the billing library, code 0 is OK and 1 is USER_CANCELED; any other code shows
            // its debug message only when it is non-empty.
            when (billingResult.responseCode) {
                0 -> {
                    actionAfterBuy()
                }
                1 -> {
                    showAd(false)
                }
                else -> {
                    billingResult.debugMessage.run {
                        if (isNotEmpty()) {
                            ToastUtils.showShort(billingResult.debugMessage)
                        }
                    }
                }
            }
        }
    }
    /**
     * Each call bumps connectionCount before starting the connection, so the first retry waits
     * 3000 ms, the second 6000 ms, and so on.
     */
    val connection: () -> Unit = {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                ++connectionCount
                billingClient.startConnection(billingClientStateListener)
            }
        }
    }

    private val billingClientStateListener by lazy {
        object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // The flow emits once, sleeps connectionCount times 3000 ms, and reconnects on
                // completion; launching it in lifecycleScope cancels the wait when the fragment is
                // destroyed.
                flow<String> {
                    emit("")
                    delay(connectionCount * 3000L)
                }.onCompletion {
                    connection()
                }.launchIn(lifecycleScope)
            }

            /**
             * Success resets the attempt counter and loads product details; any other result
             * records the message and retries with the same delay scheme.
             */
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                dismissLoading()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connectionCount = 0
                    lifecycleScope.launch {
                        processPurchases()
                    }
                } else {
                    connectionErrorStr = billingResult.debugMessage
                    flow<String> {
                        emit("")
                        delay(connectionCount * 3000L)
                    }.onCompletion {
                        connection()
                    }.launchIn(lifecycleScope)
                }
            }
        }
    }

    /**
     * Created on first use, by initView's connection call. enablePendingPurchases is set on the
     * builder, as the billing library requires before building.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(mActivity)
            .setListener { billingResult, list ->
                LogUtils.i(
                    "PurchasesUpdatedListener:${GsonUtils.toJson(billingResult)}===>${
                        GsonUtils.toJson(
                            list
                        )
                    }"
                )
                // Only an OK result with a non-empty list is processed; USER_CANCELED passes false
                // to showAd, and other codes show the non-empty debug message.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                    var hasBuySuccess = false
                    list.forEach {
                        // A purchase that is both PURCHASED and acknowledged counts as a success
                        // at once. Everything else, including pending ones, goes to handlePurchase
                        // for acknowledgement, whose listener calls actionAfterBuy on code 0.
                        if (it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged) {
                            purchaseTime = it.purchaseTime
                            hasBuySuccess = true
                        } else {
                            handlePurchase(it)
                        }
                    }
                    if (hasBuySuccess) {
                        actionAfterBuy()
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    showAd(false)
                } else {
                    billingResult.debugMessage.run {
                        if (isNotEmpty()) {
                            ToastUtils.showShort(billingResult.debugMessage)
                        }
                    }
                }
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * Shows loading until acknowledgePurchaseResponseListener dismisses it.
     */
    private fun handlePurchase(purchase: Purchase) {
        purchaseTime = purchase.purchaseTime
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        showLoading()
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams,
            acknowledgePurchaseResponseListener
        )
    }

    /**
     * Billing callbacks may arrive off the main thread, so toast, LiveData value assignment and
     * navigation are posted to the UI thread.
     */
    private fun actionAfterBuy() {
        ThreadUtils.runOnUiThread {
            ToastUtils.showShort("success")
            requestPayViewModel.updateEvent("buy_success")
            // foreverSku's id is stored whenever it is set, whatever product was bought.
            foreverSku?.let {
                CacheUtil.setForeverId(it.id)
            }
            // Posting the current time gives observers of acknowledgementDialogEvent a new value
            // on each success.
            eventViewModel.acknowledgementDialogEvent.value = System.currentTimeMillis()
            nav().navigateUp()
        }
    }

    /**
     * Bound to the layout through mDatabind.click, so its method names are referenced from the
     * binding.
     */
    inner class ProxyClick {
        //服務政策
        fun agreementTerms() {
            // Both policy links open the in-app web fragment with the page address passed under
            // the "url" key.
            nav().navigateAction(
                R.id.action_to_webFragment,
                bundleOf("url" to "https://docs.example/terms"))
        }

        //隱私權利
        fun agreementPrivacy() {
            nav().navigateAction(
                R.id.action_to_webFragment,
                bundleOf("url" to "https://docs.example/privacy"))
        }

        fun submit() {
            if (!mAdIsLoading && mInterstitialAd == null) {
                loadAd()
            }
            // The policy checkbox must be ticked before any billing work; the ad preload above
            // runs even when this check fails.
            if (!mDatabind.rechargeCheck.isChecked) {
                ToastUtils.showShort("Please read and agree the policy")
                return
            }
            // With no details loaded, a past attempt means the connection is not ready and is
            // restarted, otherwise details are re-queried; either way the loop below still runs on
            // the current empty list.
            if (skuList.isEmpty()) {
                if (connectionCount > 0) {
                    if (connectionCount >= 3) {
                        if (connectionErrorStr.isNotEmpty()) {
                            ToastUtils.showLong(connectionErrorStr)
                        }
                    }
                    showLoading("Connect to billing")
                    connection()
                } else {
                    lifecycleScope.launch {
                        processPurchases()
                    }
                }
            }
            // Takes the first product with selected false. A match in skuList launches the
            // purchase, a miss starts another detail query, and both cases end submit.
            for (product in mAdapter.data) {
                if (!product.selected) {
                    val findSku = skuList.find {
                        it.sku == product.google_goods_id
                    }
                    if (findSku != null) {
                        billingClient.launchBillingFlow(
                            mActivity,
                            BillingFlowParams.newBuilder().setSkuDetails(findSku).build()
                        )
                        return
                    }
                    lifecycleScope.launch {
                        processPurchases()
                    }
                    return
                }
            }
        }
    }

    private fun loadAd() {
    }

    private fun showAd(isGoBack: Boolean) {
    }
}
