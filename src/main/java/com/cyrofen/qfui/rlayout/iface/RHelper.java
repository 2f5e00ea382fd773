package com.cyrofen.qfui.rlayout.iface;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * <p>
 * Description: 自定义 Layout 辅助类
 * </p>
 *
 */
public interface RHelper<T extends RBaseHelper> {
    /**
     * Gives the helper that carries this layout's custom drawing state.
     */
    public T getHelper();
}
