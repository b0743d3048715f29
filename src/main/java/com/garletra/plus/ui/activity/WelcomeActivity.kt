/*
 * Shows the launch screen. On first run it shows a three-page guide that cannot be swiped; its
 * last page clears the first-run flag and opens MainActivity. Otherwise a five-step countdown
 * opens MainActivity when it reaches zero. An ad-loaded event cancels that countdown and asks the
 * application to show its ad, and MainActivity opens once the ad completes. MainActivity opens at
 * once if the application is not an AppWithAd.
 */
package com.garletra.plus.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.garletra.plus.R
import com.garletra.plus.app.AppWithAd
import com.garletra.plus.app.base.BaseActivity
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.util.CommonUtil
import com.garletra.plus.app.weight.banner.WelcomeBannerAdapter
import com.garletra.plus.app.weight.banner.WelcomeBannerViewHolder
import com.garletra.plus.data.model.bean.WelcomeBean
import com.garletra.plus.databinding.ActivityWelcomeBinding
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    /**
     * Stays null on first run, since the countdown only starts for returning users.
     */
    private var mCountdownJob: Job? = null //启动页倒计时
    private lateinit var mViewPager: BannerViewPager<WelcomeBean, WelcomeBannerViewHolder>
    private var resList = arrayOf(
        WelcomeBean(R.mipmap.yindaoye_1_photo, R.mipmap.ic_wel_1),
        WelcomeBean(R.mipmap.yindaoye_2_photo, R.mipmap.ic_wel_2),
        WelcomeBean(R.mipmap.yindaoye_3_photo, R.mipmap.ic_wel_3)
    )

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(false)
            statusBarDarkFont(!CacheUtil.isFirst())
            init()
        }
        // When the activity is brought to the front of an existing task, it closes at once and
        // skips setup, so neither the guide nor the countdown runs again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        mDatabind.setClick(ProxyClick())

        mViewPager = findViewById(R.id.bannerView)

        if (CacheUtil.isFirst()) {
            mDatabind.welcomeBg.visible()
            mDatabind.welcomeJoin.visible()
            mDatabind.welcomeImage.gone()
            // With swiping off, pages change only through ProxyClick.next.
            mViewPager.setUserInputEnabled(false)
            mViewPager.setIndicatorVisibility(View.GONE)
            mViewPager.setAdapter(WelcomeBannerAdapter())
            mViewPager.setLifecycleRegistry(lifecycle)
            mViewPager.create(resList.toList())
        } else {
            // The callback acts only when it receives 0. The job is kept so that an ad-loaded
            // event can cancel it.
            mCountdownJob = CommonUtil.countDownCoroutines(5, lifecycleScope, {
                if (it == 0) {
                    jumpMain()
                }
            })
        }
    }

    override fun createObserver() {
        eventViewModel.adLoadedEvent.observeInActivity(this) {
            // Cancelling first stops the countdown from also calling jumpMain while the ad is
            // showing. On first run the job is null, so nothing is cancelled.
            mCountdownJob?.cancel()
            val application = application as? AppWithAd
            if (application == null) {
                loge("Failed to cast application to App.")
                // Could not show ad, go straight to the main screen.
                jumpMain()
                return@observeInActivity
            }
            application.showAdIfAvailable(
                this,
                object : AppWithAd.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        jumpMain()
                    }
                })
        }
    }

    fun jumpMain() {
        startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
        finish()
        // Applied after startActivity and finish so that the switch to MainActivity fades.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    inner class ProxyClick {
        /**
         * 下一页
         */
        fun next() {
            // Example with 3 pages: items 0 and 1 move on to the next page. On item 2 the
            // first-run flag is set to false and MainActivity opens, so the guide is skipped on
            // later launches.
            if (mViewPager.currentItem != mViewPager.data.size - 1) {
                mViewPager.setCurrentItem(mViewPager.currentItem + 1, true)
            } else {
                CacheUtil.setFirst(false)
                jumpMain()
            }
        }
    }
}
