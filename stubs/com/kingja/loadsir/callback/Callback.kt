// Stand-in for LoadSir's callbacks (com.kingja.loadsir): a view state shown from a layout.
package com.kingja.loadsir.callback

import android.view.View

abstract class Callback {
    /** Layout id of this state's view. */
    abstract fun onCreateView(): Int

    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
