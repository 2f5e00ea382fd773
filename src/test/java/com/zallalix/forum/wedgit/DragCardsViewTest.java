/*
 * Fills a DragCardsView with three users through PaiFriendMeetAdapter and lays it out at a fixed
 * 1080 by 1600 size. It then throws the top card with swipeRight and swipeLeft. The fling listener
 * acts as the host: on each removed card it logs like or dislike, drops the first user from the
 * shared list and notifies the adapter, so the next user becomes the top card. After each swipe,
 * settle runs the looper and lays the view out again before the top name is read.
 */
package com.zallalix.forum.wedgit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;
import com.zallalix.forum.fragment.pai.adapter.PaiFriendMeetAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragCardsViewTest {

    /**
     * Sets only a name, which nameOnTop reads back from tv_name, and an age string.
     */
    private static PaiFriendMeetList user(String name) {
        PaiFriendMeetList user = new PaiFriendMeetList();
        user.setUser_name(name);
        user.setAge("20岁");
        return user;
    }

    /** The like and dislike buttons throw the top card out; the host drops it and the next shows. */
    @Test
    public void swipingThrowsTheTopCardOutAndShowsTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PaiFriendMeetList> users = new ArrayList<>(List.of(user("A"), user("B"), user("C")));
        PaiFriendMeetAdapter adapter = new PaiFriendMeetAdapter(activity, users);
        List<String> events = new ArrayList<>();
        DragCardsView cards = new DragCardsView(activity);
        activity.setContentView(cards);
        cards.setAdapter(adapter);
        // Two new ImageViews are passed as the swipe buttons; they are never added to the screen.
        cards.setSwipeButtons(new ImageView(activity), new ImageView(activity));
        cards.setFlingListener(new DragCardsView.OnFlingListener() {
            @Override public void onDragEnd() { }
            @Override public void onAdapterAboutToEmpty(int itemsInAdapter) { events.add("low " + itemsInAdapter); }
            // The list shrinks here before the low-count event arrives, which is why the expected
            // log reads like then "low 2" (three users minus one), and dislike then "low 1".
            @Override public void onCardRemoved(boolean isLike) {
                events.add(isLike ? "like" : "dislike");
                users.remove(0);
                adapter.notifyDataSetChanged();
            }
            @Override public void onDragProgress(double progress) { }
            @Override public void onLeftDragProgress(double progress) { }
            @Override public void onRightDragProgress(double progress) { }
        });
        // Measures and places the view so its cards have a size before the first read and the
        // first swipe.
        layout(cards);
        assertEquals("A", nameOnTop(cards));

        cards.swipeRight();
        settle(cards);
        assertEquals("B", nameOnTop(cards));
        cards.swipeLeft();
        settle(cards);

        assertEquals(List.of("like", "low 2", "dislike", "low 1"), events);
        assertEquals("C", nameOnTop(cards));
    }

    /**
     * Exact specs force the size to 1080 by 1600 pixels regardless of the parent.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }

    /**
     * Runs main-looper tasks due within one second of fake time, then lays out again so the cards
     * from the refreshed adapter are placed.
     */
    private static void settle(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(view);
    }

    /**
     * getFirstCard is read as the card on top; its tv_name holds the user name set in user().
     */
    private static String nameOnTop(DragCardsView cards) {
        return ((TextView) cards.getFirstCard().findViewById(R.id.tv_name)).getText().toString();
    }
}
