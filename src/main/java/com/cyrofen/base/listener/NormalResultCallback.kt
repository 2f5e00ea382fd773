/*
 * Request callback where onBefore and onAfter bracket the request, and onSuc or onFail carries its
 * outcome.
 */
package com.cyrofen.base.listener

interface NormalResultCallback<T> {
    fun onSuc(result: T)
    fun onFail(t: Throwable)
    fun onBefore() //在发送请求之前，可控制UI组件enable性等
    fun onAfter() //完成请求之后，可控制UI组件enable
}
