package com.cyrofen.base.qq

/**
 * The QQ SDK as the app starts it (QQProviderImpl), apart from the share and login calls.
 */
interface IQQProvider {
    fun initQQ()
}
