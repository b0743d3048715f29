/*
 * A LoadSir state page that inflates layout_empty; showEmpty shows it.
 */
package com.garletra.plus.app.weight.loadCallBack

import com.garletra.plus.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_empty
}
