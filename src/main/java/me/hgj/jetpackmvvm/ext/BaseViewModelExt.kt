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
 * Shows the state of a request: the loading dialog while it runs, then its data or its error.
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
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
): Job {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    return requestNoCheck(block, {
        resultState.value = if (it.isSucces()) ResultState.Success(it.responseData)
        else ResultState.Error(AppException(it.responseCode, it.responseMsg))
    }, { resultState.value = ResultState.Error(it) })
}

/**
 * Runs a checked request: success gets the data, error a failed response or any failure.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false
): Job = requestNoCheck(block, {
    if (!it.isSucces()) throw AppException(it.responseCode, it.responseMsg)
    success(it.responseData)
}, error, isShowDialog)

/**
 * Runs a request and hands the raw response to success; any failure, also one thrown by success,
 * goes to error.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = "请求网络中..."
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
