/*
 * Turns a ModuleTopConfig.Builder into a ModuleTopConfig and installs it on a ClassicModuleTopView
 * in one static call.
 */
package app.module.config;

import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;

import moduletop.ModuleTopConfig;

/**
 * Module 组件相关的配置绑定器
 */
public final class ModuleTopViewConfigBinder {

    public static void bindConfig(ModuleTopConfig.Builder config, ClassicModuleTopView topView) {
        topView.setConfig(new ModuleTopConfig(config));
    }
}
