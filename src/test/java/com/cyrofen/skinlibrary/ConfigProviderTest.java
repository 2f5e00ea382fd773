/*
 * Checks how the skin configuration is chosen. With no downloaded skin, the built-in config
 * supplies the main colour, the tab modules and the copy texts. A skin package at the manager's
 * apk path replaces that config but keeps the built-in one reachable as the old config.
 * installSkin writes a zip that holds only the config JSON under assets and then reloads
 * resources. The @After step deletes the package and reloads, so every test starts from the
 * built-in config. Colours or JSON that cannot be parsed fall back to defaults.
 */
package com.cyrofen.skinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigProviderTest {

    /**
     * The Robolectric application, shared by the apk path, the resource reload and every
     * ConfigHelper lookup.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void dropSkin() {
        SkinApkManager.deleteApk(context);
        ResourcesHelper.loadResource(context);
    }

    private void installSkin(String configJson) throws Exception {
        // A plain zip with a single entry, assets/ followed by the provider's config file name, is
        // all these checks place in the package.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SkinApkManager.getApkPath(context)))) {
            zip.putNextEntry(new ZipEntry("assets/" + ConfigProvider.CONFIG_FILE));
            zip.write(configJson.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // The reload is what lets the provider see the new package. getInstance is called only
        // after it in each test.
        ResourcesHelper.loadResource(context);
    }

    @Test
    public void builtInConfigGivesColourTabsAndWords() {
        ConfigProvider provider = ConfigProvider.getInstance(context);
        assertEquals(Color.parseColor("#507DAF"), ConfigHelper.getColorMainInt(context));
        assertEquals("社区", provider.getModuleByType("community").getTab_name());
        // Index 4 of the built-in module list has type my, so the built-in layout holds at least
        // five modules.
        assertEquals("my", provider.getConfig().getLayout_setting().getModules().get(4).getType());
        // An unknown tab type gives null and does not throw.
        assertNull(provider.getModuleByType("no_such_tab"));
        assertEquals("本地圈", ConfigHelper.getPaiName(context));
    }

    @Test
    public void downloadedSkinReplacesTheConfigButNotTheOldOne() throws Exception {
        installSkin("{\"base_setting\":{\"color_main\":\"#FF0000\"},"
                + "\"other_setting\":{\"copywriting\":{\"pai_name\":\"圈子\"}},"
                + "\"layout_setting\":{\"modules\":[{\"type\":\"tribe\",\"tab_name\":\"部落\"}]}}");
        ConfigProvider provider = ConfigProvider.getInstance(context);
        assertEquals(Color.RED, ConfigHelper.getColorMainInt(context));
        assertEquals("圈子", ConfigHelper.getPaiName(context));
        assertEquals("部落", provider.getModuleByType("tribe").getTab_name());
        // The skin's module list replaces the built-in one entirely, so community is gone even
        // though the skin named only tribe.
        assertNull(provider.getModuleByType("community"));
        assertEquals("#507DAF", provider.getOldConfig().getBase_setting().getColor_main());
        // words the skin leaves out keep their defaults
        assertEquals("匿名", ConfigHelper.getAnonymous(context));
    }

    @Test
    public void unreadableColourOrConfigFallsBackToDefaults() throws Exception {
        // The colour text does not parse, so getColorMain returns the default constant and not the
        // skin's text.
        installSkin("{\"base_setting\":{\"color_main\":\"not a colour\"}}");
        assertEquals(ConfigHelper.DEFAULT_COLOR_MAIN, ConfigHelper.getColorMain(context));
        installSkin("{ broken");
        // Broken JSON yields a config with zero modules, not the built-in list, while the main
        // colour still falls back to the default.
        assertEquals(0, ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().size());
        assertEquals(ConfigHelper.DEFAULT_COLOR_MAIN, ConfigHelper.getColorMain(context));
    }
}
