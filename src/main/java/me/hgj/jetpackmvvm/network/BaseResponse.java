package me.hgj.jetpackmvvm.network;

/**
 * The wrapper every checked response has. Written in Java so Kotlin callers can use both
 * isSucces() and the responseCode / responseMsg / responseData property forms.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
