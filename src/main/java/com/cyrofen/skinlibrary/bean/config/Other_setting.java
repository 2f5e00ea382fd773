/*
 * Groups the copy texts, global icons, system switches, web page settings and a font size flag.
 * The four object fields start as new instances, so chains like ConfigHelper's
 * getOther_setting().getCopywriting() work on a fresh config. A setter given null breaks that.
 */
package com.cyrofen.skinlibrary.bean.config;

/**
 * Copy texts, global icons, system switches, web page settings and the default font size.
 */
public class Other_setting {

    private Copywriting copywriting = new Copywriting();
    private Global_icon global_icon = new Global_icon();
    /**
     * This is the System class of this package, not java.lang.System; within the package it hides
     * the java.lang one.
     */
    private System system = new System();
    private H5 h5 = new H5();
    private int font_size_flag;

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
    }

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }

    public System getSystem() {
        return system;
    }

    public void setSystem(System system) {
        this.system = system;
    }

    public H5 getH5() {
        return h5;
    }

    public void setH5(H5 h5) {
        this.h5 = h5;
    }

    public int getFont_size_flag() {
        return font_size_flag;
    }

    public void setFont_size_flag(int font_size_flag) {
        this.font_size_flag = font_size_flag;
    }
}
