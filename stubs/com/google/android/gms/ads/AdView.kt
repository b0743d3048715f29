// Stand-in for Google Mobile Ads (com.google.android.gms.ads); ads are not rebuilt and none ever
// loads, so the banner stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The last request made; no ad is ever served for it. */
    var request: AdRequest? = null
        private set
    var isPaused = false
        private set

    fun loadAd(adRequest: AdRequest) {
        request = adRequest
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    fun destroy() {
        request = null
        removeAllViews()
    }
}
