package me.hgj.jetpackmvvm.network

/**
 * A failed request: errCode is the server's code or an [Error] code, errorMsg the text to show.
 */
class AppException(val errCode: Int, error: String?, throwable: Throwable? = null) :
    Exception(error, throwable) {

    val errorMsg: String = error ?: Error.UNKNOWN.msg
}
