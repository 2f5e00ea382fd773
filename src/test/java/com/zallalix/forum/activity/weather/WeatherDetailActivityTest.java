package com.zallalix.forum.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quadalio.qfim.http.converter.FastJsonConverterFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theChosenCitysWeatherComesFromTheServer() throws Exception {
        server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));

        // as the city search opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class);
        intent.putExtra("city_name", "北京");
        intent.putExtra("change_city", true);
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !"北京".contentEquals(activity.tvHeaderCity.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("北京", activity.tvHeaderCity.getText().toString());
        assertEquals("晴", activity.tvHeaderWeather.getText().toString());
        assertEquals("穿衣: 外套", activity.tvAdviseClothes.getText().toString());
    }
}
