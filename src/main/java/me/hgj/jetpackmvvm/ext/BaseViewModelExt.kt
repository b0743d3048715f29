package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.ExceptionHandle
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Shows the state of a request: the loading dialog (or onLoading) while it runs, then its data or
 * its error.
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> if (onLoading != null) onLoading() else showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * Runs a checked request and posts its state to resultState; with isShowDialog a Loading state
 * comes first.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    try {
        val response = withContext(Dispatchers.IO) { block() }
        resultState.value = if (response.isSucces()) ResultState.Success(response.responseData)
        else ResultState.Error(AppException(response.responseCode, response.responseMsg))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        resultState.value = ResultState.Error(ExceptionHandle.handleException(e))
    }
}

/**
 * Runs a checked request: success gets the data, error a failed response or any failure.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestNoCheck(block, {
    if (!it.isSucces()) throw AppException(it.responseCode, it.responseMsg)
    success(it.responseData)
}, error, isShowDialog, loadingMessage)

/**
 * Runs a request and hands the raw response to success; any failure, also one thrown by success,
 * goes to error.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    try {
        val response = withContext(Dispatchers.IO) { block() }
        if (isShowDialog) loadingChange.dismissDialog.value = false
        success(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (isShowDialog) loadingChange.dismissDialog.value = false
        error(ExceptionHandle.handleException(e))
    }
}
