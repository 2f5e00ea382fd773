/*
 * Implements the QQ provider hook by marking permission granted on the Tencent SDK.
 */
package buildconfig

import com.cyrofen.base.qq.IQQProvider
import com.tencent.tauth.Tencent

class QQProviderImpl : IQQProvider {
    override fun initQQ() {
        Tencent.setIsPermissionGranted(true)
    }
}
