package com.zallalix.forum.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.H5PayWebActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The one video player is the process's: the page's player is let go with the test. */
    @After
    public void releaseThePlayer() {
        // The page plays through one player held by PlayMedia3Util.INSTANCE for the whole process.
        // Releasing it stops a finished test's page from leaving it in use for the next one.
        PlayMedia3Util.INSTANCE.release();
    }

    @Test
    public void buyingAPaidVideoMakesAnOrderWhoseAlipayPageTakesNoMoneySoItStaysUnbought() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PayContentVideoDetailActivity video = open();
        SiteClient.pause();
        // Tapping the pay text on the player starts the pay screen. The wait is for that start to
        // be recorded.
        video.playVideoView.payText.performClick();
        SiteClient.waitUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
        // The controller is kept so the pay screen can later be taken through pause, stop and
        // destroy.
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, shadowOf(video).getNextStartedActivity()).setup();
        PayActivity pay = payScreen.get();
        // The order rows come from the site, so its title is awaited before the price is checked.
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, "购买视频《夜市小吃合集》"));
        assertTrue(SiteClient.shows(pay.recyclerView, "9.90元"));
        SiteClient.pause();
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.btn_pay).performClick();
        SiteClient.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(H5PayWebActivity.class.getName(), web.getComponent().getClassName());
        // The order is paid through a web page whose address contains pay/h5. No money is taken in
        // the test.
        assertTrue(web.getStringExtra("url").contains("pay/h5"));
        pay.finish();
        payScreen.pause().stop().destroy(); // the page leaves the app's event bus

        PayContentVideoDetailActivity again = open();
        // With the order never paid, the page reopened still counts no buyers.
        assertTrue(SiteClient.shows(again.playVideoView, "0人已购买"));
    }

    @Test
    public void aLikeFromTheLikeButtonCountsAndASecondTapTakesItBack() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PayContentVideoDetailActivity video = open();
        // With no likes, the counter shows the word 点赞 instead of a number.
        assertEquals("点赞", video.praiseCountView.getText().toString());
        SiteClient.pause();
        video.praiseButton.performClick();
        SiteClient.waitUntil(() -> "1".contentEquals(video.praiseCountView.getText()));

        // Reopening the page reads the like back from the site, not from the first page's state.
        PayContentVideoDetailActivity again = open();
        assertEquals("1", again.praiseCountView.getText().toString());
        assertTrue(again.videoInfo.getIs_like());
        SiteClient.pause();
        // The like is taken back through the bottom bar's layout, a second control for the same
        // action.
        again.bottomPraiseLayout.performClick();
        SiteClient.waitUntil(() -> "点赞".contentEquals(again.praiseCountView.getText()));
        // A third opening confirms the site no longer records the like.
        assertFalse(open().videoInfo.getIs_like());
    }

    @Test
    public void aCommentIsListedAndCountedItsLikeCountsAndItsRepliesOpenUnderIt() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PayContentVideoDetailActivity video = open();
        SiteClient.pause();
        video.commentLayout.performClick();
        SiteClient.waitUntil(() -> video.commentView != null && video.commentView.getDialog() != null);
        // An empty comment is refused with the 请输入内容 toast.
        send(video, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(video, "看饿了");
        // The comment is awaited both in the list and in the counter.
        SiteClient.waitUntil(() -> SiteClient.shows(video.recyclerView, "看饿了") && "1".contentEquals(video.commentCountView.getText()));

        // Liking the comment through its zan layout raises that comment's own count to 1.
        SiteClient.find(video.recyclerView, v -> v.getId() == R.id.layout_zan_item_video_comment).performClick();
        TextView likes = (TextView) SiteClient.find(video.recyclerView, v -> v.getId() == R.id.tv_zannum_item_video_comment);
        SiteClient.waitUntil(() -> "1".contentEquals(likes.getText()));
        // Tapping the comment's text opens the reply box again, now for a reply to that comment.
        SiteClient.find(video.recyclerView, v -> v.getId() == R.id.tv_content_item_video_comment).performClick();
        SiteClient.waitUntil(() -> video.commentView.getDialog() != null);
        send(video, "哪家最好吃");
        // Replies add to the page's comment total, so one comment plus one reply reads 2.
        SiteClient.waitUntil(() -> "2".contentEquals(video.commentCountView.getText()));

        PayContentVideoDetailActivity again = open();
        // After reopening, both the comment and its like count are read back from the site.
        SiteClient.waitUntil(() -> SiteClient.shows(again.recyclerView, "看饿了") && "1".contentEquals(likes(again).getText()));
        assertEquals("2", again.commentCountView.getText().toString());
        SiteClient.pause();
        SiteClient.find(again.recyclerView, v -> v.getId() == R.id.tv_video_reply).performClick();
        // The replies open in a DialogFragment tagged "1". Its 1条回复 header is awaited before its
        // texts are searched.
        SiteClient.waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("1") != null
                && SiteClient.shows(((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("1")).getDialog().getWindow().getDecorView(), "1条回复"));
        View replies = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("1")).getDialog().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.texts(replies).stream().anyMatch(text -> text.contains("哪家最好吃")));
    }

    @Test
    public void aCommentShowsWhenItWasWrittenAndTheVideosAuthorIsMarked() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        comment(open(), "看饿了");
        SiteClient.logIn("小林", "lin123");
        // The minute is taken just before and just after 小林's comment is written. If the minute
        // turns during the request, the shown time matches after instead of before.
        String before = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date());
        comment(open(), "谢谢观看");
        String after = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date());

        PayContentVideoDetailActivity again = open();
        SiteClient.waitUntil(() -> SiteClient.shows(again.recyclerView, "谢谢观看") && SiteClient.shows(again.recyclerView, "看饿了"));
        // The video's author, 小林, gets (作者) after her name, and 阿杰 is listed without it.
        assertTrue(SiteClient.shows(again.recyclerView, "小林(作者)") && SiteClient.shows(again.recyclerView, "阿杰"));
        String time = ((TextView) SiteClient.find(again.recyclerView, v -> v.getId() == R.id.tv_time_item_video_comment)).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(after));
    }

    @Test
    public void aVideoTheSiteNoLongerHasShowsTheFailureView() throws Exception {
        SiteClient.start();
        // a row of the video list whose video was taken down since
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class).putExtra("videoId", "99");
        PayContentVideoDetailActivity video = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();
        // A failed load shows the retry text, here with (1) in it.
        SiteClient.waitUntil(() -> SiteClient.shows(video.getWindow().getDecorView(), "加载失败，点击重试（1）"));
    }

    /** Opens the reply box from the comment bar and sends the text. */
    private static void comment(PayContentVideoDetailActivity video, String text) throws InterruptedException {
        SiteClient.pause();
        video.commentLayout.performClick();
        SiteClient.waitUntil(() -> video.commentView != null && video.commentView.getDialog() != null);
        send(video, text);
        // Waits until the text is listed, so the caller sees the comment stored.
        SiteClient.waitUntil(() -> SiteClient.shows(video.recyclerView, text));
    }

    private static TextView likes(PayContentVideoDetailActivity video) {
        // Returns the first comment like counter found in the list.
        return (TextView) SiteClient.find(video.recyclerView, v -> v.getId() == R.id.tv_zannum_item_video_comment);
    }

    /** Types the text into the open reply box and taps 发送. */
    private static void send(PayContentVideoDetailActivity video, String text) {
        // Callers must have opened commentView's dialog first. An empty text is typed as is, which
        // is how the empty-comment toast is reached.
        View box = video.commentView.getDialog().getWindow().getDecorView();
        ((EditText) SiteClient.find(box, v -> v instanceof EditText)).setText(text);
        SiteClient.find(box, v -> v instanceof Button && "发送".contentEquals(((Button) v).getText())).performClick();
    }

    /** The paid video's page as the video list opens it. */
    private static PayContentVideoDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class).putExtra("videoId", "1");
        PayContentVideoDetailActivity video = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();
        // The paywall text is drawn from the video's price, so seeing it means the page has its
        // data.
        SiteClient.waitUntil(() -> SiteClient.shows(video.playVideoView, "9.90元解锁内容"));
        return video;
    }
}
