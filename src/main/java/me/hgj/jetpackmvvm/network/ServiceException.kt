package me.hgj.jetpackmvvm.network

//请求异常 运行时异常
class ServiceException(val code: Int, val msg: String,val json:String) : RuntimeException()
