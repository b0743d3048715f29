/*
 * Turns any request failure into an AppException whose code and message the UI can show.
 */
package me.hgj.jetpackmvvm.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Codes and texts for failures that carry no server code; handleException uses each of the four.
 */
enum class Error(val code: Int, val msg: String) {
    UNKNOWN(1000, "Request failed, please try again later"),
    PARSE_ERROR(1001, "Data could not be read, please try again later"),
    NETWORK_ERROR(1002, "Network error, please check your connection"),
    TIMEOUT_ERROR(1006, "Network timeout, please try again later"),
}

/**
 * Branch order matters: SocketTimeoutException and MalformedJsonException are IOExceptions, so
 * they are checked before the IOException branch. An AppException, such as the one request throws
 * for a failed response, passes through with its own code. An HTTP 404 keeps 404 as errCode,
 * paired with the network message.
 */
object ExceptionHandle {

    /**
     * Maps any failure of a request to the AppException shown to the user.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is ServiceException -> AppException(e.code, e.msg, e)
        is HttpException -> AppException(e.code(), Error.NETWORK_ERROR.msg, e)
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            AppException(Error.PARSE_ERROR.code, Error.PARSE_ERROR.msg, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR.code, Error.TIMEOUT_ERROR.msg, e)
        is IOException -> AppException(Error.NETWORK_ERROR.code, Error.NETWORK_ERROR.msg, e)
        else -> AppException(Error.UNKNOWN.code, Error.UNKNOWN.msg, e)
    }
}
