/*
 * Renders forum markup into styled text in three passes over one builder: mentions are replaced by
 * their names first, which shortens the text; smiley tokens are then found in that shortened text
 * and covered with images; last, "#name#" runs are coloured when the tags name that topic. The
 * smiley lookup is built once from the expression data and cached in a static map. Almost every
 * public formatter passes its text into the same render call, and the remaining helpers extract
 * mentions and topics or build reply, tag, barrage and link text.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.pai.PublishMatchTopicEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.zallalix.forum.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.AssetUtils;
import mention.ImageItem;
import router.Navigator;

/**
 * Turns the forum's text markup into what a text view shows: mentions
 * ("[qf_at=uid]name[/qf_at]") become the coloured name, smileys (their name or value, e.g.
 * "[s:12]") become their image at the text's size, and the topics a text carries ("#name#") are
 * coloured. The many forms below are those the screens call; the flags and ids they pass beside
 * the text, the tags and the colour don't change the result.
 */
public class DigitsUtils {

    /**
     * Group 1 is the user id and group 2 the shown name; the lazy match keeps two mentions on one
     * line apart, so "[qf_at=7]Ann[/qf_at] hi [qf_at=9]Bo[/qf_at]" yields two matches rather than
     * one spanning both.
     */
    public static final Pattern AT_PATTERN = Pattern.compile("\\[qf_at=(\\d+)\\](.*?)\\[/qf_at\\]");
    /**
     * The topic name cannot hold '#' or a line break, so "#a#b#" matches only "#a#", and the next
     * search starts after its closing '#'.
     */
    public static final Pattern TOPIC_PATTERN = Pattern.compile("#([^#\\n]+)#");
    /**
     * Any bracketed run of 1 to 20 characters without inner brackets is a smiley candidate, such
     * as "[s:12]"; in "[[x]]" only the inner "[x]" matches.
     */
    public static final Pattern BRACKET_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,20}\\]");
    /**
     * At least six characters that start and end with a digit, with digits or hyphens between:
     * "0571-8888" matches, "12345" is too short.
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile("\\d[\\d-]{4,}\\d");

    /**
     * Null until the first smileys() call; after that the same map is kept for the process, so a
     * load that failed or found nothing leaves an empty map that is never retried.
     */
    private static Map<String, String> smileys;

    /** Smiley name and value -> the image's path (an asset under qfsmails/ or a downloaded file). */
    private static synchronized Map<String, String> smileys() {
        // The method is synchronized so that two threads rendering at once build the map only
        // once.
        if (smileys == null) {
            Map<String, String> map = new HashMap<>();
            try {
                // Both the name and the value of each expression map to the same image, so text
                // can carry either form.
                for (ExpressionClassification category : ExpressionDataManager.getInstance().getCategories()) {
                    for (EveryExpression expression : category.allExpression) {
                        map.put(expression.getName(), expression.getLocalSmilePath());
                        map.put(expression.getValue(), expression.getLocalSmilePath());
                    }
                }
            } catch (Exception e) {
                // no smiley list here: smileys stay text
            }
            smileys = map;
        }
        return smileys;
    }

    private static ImageSpan smileySpan(Context context, String path, int size) {
        // A path starting with '/' is an absolute file on the device; anything else is read as an
        // asset path. A bitmap that fails to load gives null, and the caller then leaves the token
        // as text.
        Bitmap bitmap = path.startsWith("/") ? BitmapFactory.decodeFile(path) : AssetUtils.loadBitmapFromAssets(context, path);
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // The image is drawn as a square of the given side in pixels, whatever the bitmap's own
        // size.
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }

    private static int textSize(TextView textView) {
        // Smileys are 1.2 times the text size, so 40 px text gives 48 px images; without a
        // TextView, 48 px is used.
        return textView == null ? 48 : (int) (textView.getTextSize() * 1.2f);
    }

    private static List<String> topicNames(Object tags) {
        List<String> names = new ArrayList<>();
        try {
            // Tags may already be a list, or a JSON array string parsed into topic entities; any
            // other type or an empty string gives no list. Only topic entities in the list add a
            // name.
            List<?> list = tags instanceof List ? (List<?>) tags
                    : tags instanceof String && !TextUtils.isEmpty((String) tags) ? JSON.parseArray((String) tags, TopicEntity.DataEntity.class) : null;
            if (list != null) {
                for (Object tag : list) {
                    if (tag instanceof TopicEntity.DataEntity) {
                        names.add(((TopicEntity.DataEntity) tag).getName());
                    }
                }
            }
        } catch (Exception e) {
            // tags that are no topic list colour nothing
        }
        return names;
    }

    private static void colour(SpannableStringBuilder builder, int start, int end, int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The text with its markup shown: mentions, smileys, and the topics of tags. */
    public static SpannableStringBuilder render(Context context, TextView textView, CharSequence text, Object tags, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher at = AT_PATTERN.matcher(builder.toString());
        // Counts the characters that earlier replacements removed, because the matcher runs over
        // the original string while the builder shrinks.
        int removed = 0;
        while (at.find()) {
            // Example: in "[qf_at=7]Ann[/qf_at] [qf_at=9]Bo[/qf_at]" the first match spans 0 to 20
            // and becomes "Ann", so removed is 17; the second match starts at 21 in the original
            // and at 21 - 17 = 4 in the builder.
            int start = at.start() - removed;
            String name = at.group(2);
            builder.replace(start, at.end() - removed, name);
            colour(builder, start, start + name.length(), color);
            removed += at.group().length() - name.length();
        }
        // Smileys are matched against the text after mention replacement, so their offsets line up
        // with the builder.
        Map<String, String> map = smileys();
        Matcher smiley = BRACKET_PATTERN.matcher(builder.toString());
        while (smiley.find()) {
            String path = map.get(smiley.group());
            // A bracket token with no known smiley, such as "[b]", stays plain text; a known one
            // keeps its characters under the image span.
            ImageSpan span = path == null ? null : smileySpan(context, path, textSize(textView));
            if (span != null) {
                builder.setSpan(span, smiley.start(), smiley.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        List<String> topics = topicNames(tags);
        // Only topics named in the tags are coloured, so a "#word#" typed without a matching tag
        // stays plain.
        Matcher topic = TOPIC_PATTERN.matcher(builder.toString());
        while (topic.find()) {
            if (topics.contains(topic.group(1))) {
                colour(builder, topic.start(), topic.end(), color);
            }
        }
        return builder;
    }

    private static SpannableStringBuilder render(Context context, TextView textView, CharSequence text) {
        // Without tags no topic is coloured; mentions get color_507daf.
        return render(context, textView, text, null, R.color.color_507daf);
    }

    /** The text without markup: a mention is its name. */
    public static String formatContent(String text) {
        // Replaces each mention with group 2, so "hi [qf_at=7]Ann[/qf_at]" gives "hi Ann".
        return text == null ? "" : AT_PATTERN.matcher(text).replaceAll("$2");
    }

    public static String trimTitle(String title) {
        return title == null ? "" : title.trim();
    }

    /** Whether the text is digits only (an empty text is). */
    public static boolean isDigits(String text) {
        return TextUtils.isDigitsOnly(text);
    }

    /** The ids of the users a text mentions, in order. */
    public static List<String> getUidList(String text) {
        List<String> uids = new ArrayList<>();
        Matcher matcher = AT_PATTERN.matcher(text == null ? "" : text);
        while (matcher.find()) {
            // Ids stay strings, and a user mentioned twice appears twice.
            uids.add(matcher.group(1));
        }
        return uids;
    }

    public static List<ImageItem> parseAtUsers(String text) {
        List<ImageItem> users = new ArrayList<>();
        Matcher matcher = AT_PATTERN.matcher(text == null ? "" : text);
        while (matcher.find()) {
            ImageItem item = new ImageItem();
            // An id too long for an int makes parseInt throw NumberFormatException, which ends the
            // whole call.
            item.userId = Integer.parseInt(matcher.group(1));
            item.nickname = matcher.group(2);
            users.add(item);
        }
        return users;
    }

    /** The topics ("#name#") typed into a post, with where each stands. */
    public static PublishMatchTopicEntity matchTopic(Context context, TextView textView, String text) {
        PublishMatchTopicEntity entity = new PublishMatchTopicEntity();
        List<TopicEntity.DataEntity> topics = new ArrayList<>();
        Matcher matcher = TOPIC_PATTERN.matcher(text == null ? "" : text);
        while (matcher.find()) {
            TopicEntity.DataEntity topic = new TopicEntity.DataEntity();
            topic.setName(matcher.group(1));
            // Positions are in the raw text and include both '#' signs, end exclusive: "go #run#
            // now" gives 3 and 8.
            topic.setStartPosition(matcher.start());
            topic.setEndPosition(matcher.end());
            topics.add(topic);
        }
        // The plain text is stored unchanged; no spans are added here.
        entity.setSpannableString(text);
        entity.setTopics(topics);
        return entity;
    }

    /** A smiley picked in the panel, as the text to insert: its name shown as its image. */
    public static SpannableStringBuilder parseExpression(Context context, String name, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(name == null ? "" : name);
        String path = smileys().get(name);
        // The same 1.2 scale as textSize, applied to the size the caller passes.
        ImageSpan span = path == null ? null : smileySpan(context, path, (int) (size * 1.2f));
        if (span != null) {
            // The image covers the whole name; a name with no smiley comes back as plain text.
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** Each place the name stands in the text opens the url when tapped. */
    public static void addRedirectLink(final Context context, TextView textView, SpannableStringBuilder span, String name, final String url, int colorRes) {
        if (TextUtils.isEmpty(name) || span == null) {
            return;
        }
        int color = ContextCompat.getColor(context, colorRes);
        String text = span.toString();
        // Each search resumes after the previous hit, so overlapping hits are not linked: the name
        // "aa" in "aaa" is linked only at 0.
        for (int start = text.indexOf(name); start >= 0; start = text.indexOf(name, start + name.length())) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Navigator.openUrl(context, url);
                }
            }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            colour(span, start, start + name.length(), color);
        }
        // Tapping a ClickableSpan has no effect without a link movement method; the TextView must
        // be non-null here.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The numbers in a hint (a phone number to call) in the colour. */
    public static SpannableStringBuilder applyHintColor(Context context, TextView textView, SpannableStringBuilder text, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        // Each run of digits found in the text is coloured; the spans already on the builder stay.
        Matcher matcher = DIGITS_PATTERN.matcher(text.toString());
        while (matcher.find()) {
            colour(text, matcher.start(), matcher.end(), color);
        }
        return text;
    }

    /** A tag ("置顶", "精华" ...) in colour before the title. */
    public static SpannableStringBuilder getTagTitle(Context context, String tag, String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tag + " ");
        // Only the tag is coloured, not the space after it; the title is rendered without a
        // TextView, so its smileys are 48 px.
        colour(builder, 0, tag.length(), ContextCompat.getColor(context, R.color.color_507daf));
        return builder.append(render(context, null, title));
    }

    /** "user 回复 toUser：content", the names coloured; without toUser the content alone. */
    public static SpannableStringBuilder formatReplyContent(Context context, TextView textView, String user, String toUser, String content, boolean showUser, boolean showSmiley) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int color = ContextCompat.getColor(context, R.color.color_507daf);
        if (!TextUtils.isEmpty(user)) {
            builder.append(user);
            colour(builder, 0, user.length(), color);
            // A space goes before "回复 " when there is a target, else a colon ends the name: "A",
            // "B", "hi" gives "A 回复 B：hi", and without "B" it gives "A：hi".
            builder.append(TextUtils.isEmpty(toUser) ? "：" : " ");
        }
        if (!TextUtils.isEmpty(toUser)) {
            builder.append("回复 ");
            int start = builder.length();
            builder.append(toUser);
            colour(builder, start, builder.length(), color);
            builder.append("：");
        }
        return builder.append(render(context, textView, content));
    }

    public static SpannableStringBuilder formatReplyContent(Context context, TextView textView, String toUser, String content, boolean showUser, boolean showSmiley) {
        // Passes no author, so the line starts with "回复 B：" when a target is given.
        return formatReplyContent(context, textView, null, toUser, content, showUser, showSmiley);
    }

    /** A live room's barrage line: level, name and content (as the adapter joined them), then the gift count. */
    public static void setBarrageText(Context context, String level, String userName, String content, boolean isGift, String giftUrl, String giftStr, TextView textView) {
        // Content already begins with the level and the name, so both are coloured by position in
        // the rendered text; markup inside that prefix would shift those positions.
        SpannableStringBuilder builder = render(context, textView, content);
        // For example, level "Lv3 " and name "Ann" colour 0 to 4 and 4 to 7.
        int nameStart = TextUtils.isEmpty(level) ? 0 : level.length();
        if (!TextUtils.isEmpty(level)) {
            colour(builder, 0, nameStart, ContextCompat.getColor(context, R.color.color_15bfff));
        }
        // The length check keeps the name span inside the text when the content is shorter than
        // level plus name.
        if (!TextUtils.isEmpty(userName) && builder.length() >= nameStart + userName.length()) {
            colour(builder, nameStart, nameStart + userName.length(), ContextCompat.getColor(context, R.color.color_507daf));
        }
        if (isGift && giftStr != null) {
            // The gift text is appended plain, after rendering, so markup in it is not parsed.
            builder.append(giftStr);
        }
        textView.setText(builder);
    }

    public static SpannableStringBuilder formatText(Context context, TextView textView, String text) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder formatText(Context context, TextView textView, String text, boolean clickable, boolean showSmiley) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder formatText(Context context, TextView textView, String text, String display, boolean clickable, Object tags, int from, int type, boolean showTopic) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView textView, String text) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView textView, String text, boolean clickable, boolean showSmiley) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView textView, String text, String display, boolean clickable, Object tags, int from, int type, boolean showTopic) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView textView, String text, boolean clickable, Object tags, String from, int type, int uid, boolean showTopic, int colorRes, boolean bold) {
        // The only forms that pass the caller's own colour resource through; the others use
        // color_507daf.
        return render(context, textView, text, tags, colorRes);
    }

    public static SpannableStringBuilder buildContentText(Context context, TextView textView, String text, boolean clickable, Object tags, int from, int type, int uid, boolean showTopic, int colorRes, boolean bold) {
        return render(context, textView, text, tags, colorRes);
    }

    public static SpannableStringBuilder buildContentText(Context context, TextView textView, String text, String display, boolean clickable, Object tags, int from, int type, boolean showTopic) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder parseContent(Context context, TextView textView, String text, String display, boolean clickable, Object tags, int from, int type, boolean showTopic) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder getContentSpannable(Context context, TextView textView, String text, String display, boolean clickable, Object tags, int from, int type, boolean showTopic) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder parseRichContent(Context context, boolean clickable, TextView textView, String text, String display, Object tags, int from, int type, int uid, boolean showTopic, int maxLines) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder getContentWithTags(Context context, boolean clickable, TextView textView, String text, String display, Object tags, int from, int type, int uid, boolean showTopic, int maxLines) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder toSpannableWithOptions(Context context, boolean clickable, TextView textView, String text, String display, Object tags, int from, int type, int uid, boolean showTopic, int maxLines) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder buildPostText(Context context, boolean clickable, TextView textView, String text, String display, Object tags, int from, int type, int uid, boolean showTopic, int maxLines) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder buildTitleText(Context context, TextView textView, String text, String display, boolean clickable, Object tags, int from, int uid, boolean showTopic) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder buildRetweetText(Context context, boolean clickable, TextView textView, String text, List<TopicEntity.DataEntity> topics, boolean showTopic, int from, Object images) {
        // The topic list goes in as the tags object and is taken by the List branch of topicNames.
        return render(context, textView, text, topics, R.color.color_507daf);
    }

    public static SpannableStringBuilder getUserNameWithTags(Context context, boolean clickable, TextView textView, String name, Object tags) {
        // A user name goes through the same passes as post text, so mentions and smileys in it
        // render too.
        return render(context, textView, name, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder formatQuote(Context context, TextView textView, String text, Object tags, boolean clickable, boolean showSmiley) {
        return render(context, textView, text, tags, R.color.color_507daf);
    }

    public static SpannableStringBuilder formatDisplayText(Context context, TextView textView, String text, boolean clickable, boolean showSmiley) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder formatTitle(Context context, TextView textView, String text) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder buildSpannable(Context context, TextView textView, String text) {
        return render(context, textView, text);
    }

    public static SpannableStringBuilder toSpannable(Context context, TextView textView, String text) {
        // Renders with no tags, so only mentions and smileys change.
        return render(context, textView, text);
    }
}
