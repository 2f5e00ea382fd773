package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void dropSkin() {
        SkinApkManager.deleteApk(context);
        ResourcesHelper.loadResource(context);
    }

    @Test
    public void theLoginScreenOpensAndAFinishedLoginClosesIt() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        activity.finishActivity();
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
    }

    @Test
    public void theLoginStyleComesFromTheSkinAndIsTheBackgroundOneWithoutASetting() throws Exception {
        // the built-in config asks for the style without a background image
        assertEquals("1", LoginActivity.getLoginStyle(context));

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SkinApkManager.getApkPath(context)))) {
            zip.putNextEntry(new ZipEntry("assets/skin_config.json"));
            zip.write("{\"base_setting\":{\"color_main\":\"#FF0000\"}}".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ResourcesHelper.loadResource(context);
        assertEquals("2", LoginActivity.getLoginStyle(context));
    }
}
