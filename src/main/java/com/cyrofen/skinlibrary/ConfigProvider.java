package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Base_setting;
import com.cyrofen.skinlibrary.bean.config.Config;
import com.cyrofen.skinlibrary.bean.config.Layout_setting;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Other_setting;
import com.cyrofen.skinlibrary.bean.config.Copywriting;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's look and tabs. The config is the JSON file {@value #CONFIG_FILE}: the skin package's
 * copy (assets/ of the package at {@link SkinApkManager#getApkPath}) when one has been downloaded,
 * else the copy built into the app's assets, which is also the "old" config. Missing sections read
 * as empty, so callers can walk the settings without null checks.
 */
public class ConfigProvider {

    public static final String CONFIG_FILE = "skin_config.json";
    private static final String THEME_BG = "theme_bg";
    private static ConfigProvider instance;

    private final Context context;
    private Config config;
    private Config oldConfig;

    private ConfigProvider(Context context) {
        this.context = context;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ConfigProvider(app);
        }
        return instance;
    }

    public synchronized Config getConfig() {
        if (config == null) {
            String json = readSkinConfig(SkinApkManager.getApkPath(context));
            config = json != null ? parse(json) : getOldConfig();
        }
        return config;
    }

    /**
     * The config built into the app, whatever skin is loaded.
     */
    public synchronized Config getOldConfig() {
        if (oldConfig == null) {
            oldConfig = parse(getJson(context.getAssets(), CONFIG_FILE));
        }
        return oldConfig;
    }

    /**
     * Forgets the config read so far; the next {@link #getConfig()} reads it again.
     */
    public synchronized void reload() {
        config = null;
    }

    /**
     * The first tab module of that type, or null.
     */
    public Module getModuleByType(String type) {
        for (Module module : getConfig().getLayout_setting().getModules()) {
            if (module != null && type != null && type.equals(module.getType())) {
                return module;
            }
        }
        return null;
    }

    /**
     * Whether the loaded skin brings a theme background picture.
     */
    public boolean isThemeBgEnable() {
        return ResourcesHelper.isSkinLoaded() && ResourcesHelper.getDrawableByResEntry(context, "drawable", THEME_BG) != null;
    }

    /**
     * Text of an asset file, or null when it cannot be read.
     */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static String readSkinConfig(String apkPath) {
        if (!new File(apkPath).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apkPath)) {
            ZipEntry entry = zip.getEntry("assets/" + CONFIG_FILE);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return readAll(in);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static Config parse(String json) {
        Config parsed = null;
        if (json != null) {
            try {
                parsed = JSON.parseObject(json, Config.class);
            } catch (RuntimeException e) {
                parsed = null;
            }
        }
        if (parsed == null) {
            parsed = new Config();
        }
        if (parsed.getBase_setting() == null) {
            parsed.setBase_setting(new Base_setting());
        }
        if (parsed.getOther_setting() == null) {
            parsed.setOther_setting(new Other_setting());
        }
        if (parsed.getOther_setting().getCopywriting() == null) {
            parsed.getOther_setting().setCopywriting(new Copywriting());
        }
        if (parsed.getLayout_setting() == null || parsed.getLayout_setting().getModules() == null) {
            parsed.setLayout_setting(new Layout_setting());
        }
        return parsed;
    }
}
