/*
 * Holds a web page's title and URL, both empty until set.
 */
package com.garletra.plus.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewModel: BaseViewModel() {

    var showTitle: String = ""

    var url: String = ""
}
