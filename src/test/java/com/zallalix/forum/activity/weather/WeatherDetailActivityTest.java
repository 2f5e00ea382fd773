/*
 * Opens the weather page for 北京 with the extras the city search sets. It waits for the header city
 * to load from the local test server, then checks the weather and clothing advice it shows.
 */
package com.zallalix.forum.activity.weather;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {

    /**
     * Holds the server returned by start for this test.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theChosenCitysWeatherComesFromTheServer() throws Exception {
        server = SiteClient.start();

        // as the city search opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class);
        intent.putExtra("city_name", "北京");
        intent.putExtra("change_city", true);
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        SiteClient.waitUntil(() -> "北京".contentEquals(activity.tvHeaderCity.getText()));
        // These texts come from the server's report for 北京. Both checks run only after the header
        // wait, so the response has been applied.
        assertEquals("晴", activity.tvHeaderWeather.getText().toString());
        assertEquals("穿衣: 外套", activity.tvAdviseClothes.getText().toString());
    }
}
