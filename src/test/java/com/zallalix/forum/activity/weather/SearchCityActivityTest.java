/*
 * Drives the city search end to end against a local test server: a weather page opens on 北京, its
 * add button starts the search screen, and typed text lists matching cities, or a not-found row.
 * Choosing a city opens that city's weather page, whose 15-day view fills from the server.
 * Robolectric only records the intents that clicks start, so each screen is built by hand from the
 * recorded intent, in the order the user would reach it. The second test picks two cities and
 * deletes them from the search screen with a swipe gesture, then reopens the search to check that
 * the deletions stick.
 */
package com.zallalix.forum.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aCityFoundByNameShowsItsWeatherAndItsFifteenDays() throws Exception {
        SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class).putExtra("city_name", "北京");
        WeatherDetailActivity weather = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        // Waits until the header shows the city, so the first page has loaded before its add
        // button is used.
        SiteClient.waitUntil(() -> "北京".contentEquals(weather.tvHeaderCity.getText()));

        weather.findViewById(R.id.iv_add_city).performClick();
        // The click only records the intent; building the search activity from it passes along
        // whatever extras the weather page set.
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class,
                shadowOf(weather).getNextStartedActivity()).setup().get();
        search.et_input_city.requestFocus();
        // A name with no match should fill the results with the not-found row rather than leave
        // them empty.
        search.et_input_city.setText("火星");
        SiteClient.waitUntil(() -> SiteClient.shows(search.rv_city, "未找到该城市"));
        // A single character is enough to list 上海 among the matches.
        search.et_input_city.setText("上");
        SiteClient.waitUntil(() -> SiteClient.shows(search.rv_city, "上海"));
        // The click-listener filter picks the clickable row itself, not just a text view inside it
        // that shows the name.
        SiteClient.find(search.rv_city, v -> v.hasOnClickListeners() && SiteClient.shows(v, "上海")).performClick();

        WeatherDetailActivity shanghai = Robolectric.buildActivity(WeatherDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> "上海".contentEquals(shanghai.tvHeaderCity.getText()));
        assertEquals("多云", shanghai.tvHeaderWeather.getText().toString());

        shanghai.findViewById(R.id.tv_see_15_day).performClick();
        Weather15DayActivity days = Robolectric.buildActivity(Weather15DayActivity.class,
                shadowOf(shanghai).getNextStartedActivity()).setup().get();
        View view = days.findViewById(R.id.weather15DayView);
        // The view fills its days list after the response arrives, so the check waits for all 15
        // entries before reading them.
        SiteClient.waitUntil(() -> fifteen((Weather15DayView) view).size() == 15);
        List<Weather15DayEntity.DataEntity> fifteen = fifteen((Weather15DayView) view);
        // Each day its own report: the sky and the temperatures change.
        assertEquals(List.of("多云", "阴", "小雨", "多云", "晴"), fifteen.subList(0, 5).stream().map(Weather15DayEntity.DataEntity::getWeather).collect(java.util.stream.Collectors.toList()));
        // Each temperature is a low~high range; only the first two days are checked.
        assertEquals(List.of("7~14℃", "8~15℃"), List.of(fifteen.get(0).getTemperature(), fifteen.get(1).getTemperature()));
    }

    /** The cities chosen from the search are listed on the search screen; deleted there one after the other (the first row, then the one left), none is listed, nor on the next visit. */
    @Test
    public void theChosenCitiesDeletedOneAfterTheOtherLeaveTheList() throws Exception {
        SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class).putExtra("city_name", "北京");
        WeatherDetailActivity weather = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        SiteClient.waitUntil(() -> "北京".contentEquals(weather.tvHeaderCity.getText()));
        // Each choice opens a new weather page. The second search starts from the 上海 page, so both
        // cities end up chosen.
        WeatherDetailActivity shanghai = choose(weather, "上", "上海");
        choose(shanghai, "北", "北京");

        SearchCityActivity search = search(shanghai);
        // rv_content holds the chosen cities, while rv_city holds the search results.
        SiteClient.waitUntil(() -> SiteClient.shows(search.rv_content, "上海") && SiteClient.shows(search.rv_content, "北京"));
        // The first row is swiped open to reveal its delete button, and then that button is
        // tapped.
        SiteClient.tap(swipedOpen(search.rv_content.getChildAt(0)).findViewById(R.id.tv_delete));
        SiteClient.waitUntil(() -> search.rv_content.getChildCount() == 1);
        // The remaining row could be either city, so its name is read here and the final check
        // uses that name.
        String left = ((android.widget.TextView) search.rv_content.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        SiteClient.pause();
        SiteClient.tap(swipedOpen(search.rv_content.getChildAt(0)).findViewById(R.id.tv_delete));
        // Runs the pending main-thread work so the second deletion shows up in the list before the
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The message lists the rows still shown, to help when the assertion fails.
        assertTrue(SiteClient.texts(search.rv_content).toString(), !SiteClient.shows(search.rv_content, left));

        // A fresh search screen shows whether the deletions were saved beyond the screen that made
        // them.
        SearchCityActivity again = search(shanghai);
        SiteClient.pause();
        assertTrue(!SiteClient.shows(again.rv_content, "上海") && !SiteClient.shows(again.rv_content, "北京"));
    }

    /** The weather page's add button: the search screen. */
    /** The user swipes the row to the left: its 删除 slides in from the right edge. */
    private static View swipedOpen(View row) {
        // The gesture goes to the sliding layout inside the row, which handles the swipe.
        View slide = row.findViewById(R.id.sdv_layout);
        long start = android.os.SystemClock.uptimeMillis();
        float y = slide.getHeight() / 2f;
        // The swipe starts 20 px from the right edge and moves 40 px left every 16 ms for five
        // steps. It lifts 200 px left of the start, so on a 1080 px wide row it runs from 1060 to
        // 860.
        float x = slide.getWidth() - 20;
        slide.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            slide.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        slide.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Advancing the main looper one second lets the slide animation finish before the delete
        // button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return row;
    }

    private static SearchCityActivity search(WeatherDetailActivity weather) {
        weather.findViewById(R.id.iv_add_city).performClick();
        return Robolectric.buildActivity(SearchCityActivity.class, shadowOf(weather).getNextStartedActivity()).setup().get();
    }

    /** From the weather page, the city found by the text typed, chosen: its weather page. */
    private static WeatherDetailActivity choose(WeatherDetailActivity weather, String typed, String city) throws Exception {
        SearchCityActivity search = search(weather);
        search.et_input_city.requestFocus();
        search.et_input_city.setText(typed);
        SiteClient.waitUntil(() -> SiteClient.shows(search.rv_city, city));
        SiteClient.pause();
        SiteClient.find(search.rv_city, v -> v.hasOnClickListeners() && SiteClient.shows(v, city)).performClick();
        WeatherDetailActivity chosen = Robolectric.buildActivity(WeatherDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> city.contentEquals(chosen.tvHeaderCity.getText()));
        return chosen;
    }

    /**
     * Reads the private days field through Robolectric reflection, since the view exposes no
     * getter for its entries.
     */
    private static List<Weather15DayEntity.DataEntity> fifteen(Weather15DayView view) {
        return ReflectionHelpers.getField(view, "days");
    }
}
