/*
 * Holds a page title and URL as plain, non-observable strings.
 */
package com.garletra.plus.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeViewModel: BaseViewModel() {

    var showTitle: String = ""

    var url: String = ""
}
