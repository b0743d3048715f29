/*
 * Holds one guide page's view; WelcomeBannerAdapter finds views through it.
 */
package com.garletra.plus.app.weight.banner

import android.view.View
import com.garletra.plus.data.model.bean.WelcomeBean
import com.zhpan.bannerview.BaseViewHolder

class WelcomeBannerViewHolder(view: View) : BaseViewHolder<WelcomeBean>(view)
