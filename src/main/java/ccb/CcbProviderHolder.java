/*
 * Keeps one process-wide ICcbProvider in static fields: getProvider returns the registered
 * provider if there is one, and otherwise a NoOpCcbProvider that is built on first need and then
 * reused.
 */
package ccb;

import com.cyrofen.base.ccb.ICcbProvider;

/**
 * CCB Provider 持有者
 * 
 * 未注册 Provider 时返回空实现
 */
public class CcbProviderHolder {
    
    public static ICcbProvider provider;
    public static NoOpCcbProvider noOpProvider;
    
    /**
     * 获取CCB Provider
     * 
     * 已注册时返回注册的Provider；否则返回空实现
     */
    public static ICcbProvider getProvider() {
        // Calling setProvider with null sends later calls back to the no-op fallback.
        if (provider != null) {
            return provider;
        }
        
        // 返回空实现（未注册时）
        if (noOpProvider == null) {
            noOpProvider = new NoOpCcbProvider(0);
        }
        return noOpProvider;
    }
    
    /**
     * 注册CCB Provider
     */
    public static void setProvider(ICcbProvider p) {
        provider = p;
    }
}
