package com.zallalix.forum.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.text.HtmlCompat;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.zallalix.forum.js.FunctionCallback_RichEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text editor of the publish pages: a WebView showing the site's editor page
 * (PublishInitConfig.edit_url, loaded by loadEditUrl). Each command calls the page's RE function
 * of the same name, arguments as JavaScript values (RE.setBold(), RE.insertAt(uid, name), ...).
 * The page answers through the "RichEditor" bridge: onTextChange(html) after each edit and
 * onStateChange("bold,h1,...") with the styles at the cursor. The plain text and its count are
 * worked out here from the HTML. Attachments and padding given before the page has loaded are
 * sent once it has.
 */
public class RichEditor extends WebView {

    public enum Type {BOLD, ITALIC, FORMATQUOTA, UNORDEREDLIST, ORDEREDLIST, H1, H2, H3, NONEDITABLE}

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int count);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int offsetY);
    }

    public interface OnUpDownMoveListener {
        void move();
    }

    private String mContents = "";
    private String editUrl;
    private boolean isReady;
    private boolean needTouchEvent;
    private float downY;
    private List<CommonAttachEntity> attaches;
    private int[] padding;
    private OnTextChangeListener textChangeListener;
    private AfterInitialLoadListener loadListener;
    private OnDecorationStateListener decorationStateListener;
    private OnScrollChangeCallBack scrollChangeCallBack;
    private OnUpDownMoveListener moveListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = url != null && url.equals(editUrl);
                if (padding != null) {
                    exec("setPadding", padding[0], padding[1], padding[2], padding[3]);
                }
                if (attaches != null) {
                    exec("setCommonAttachEntities", attaches);
                }
                if (loadListener != null) {
                    loadListener.onAfterInitialLoad(isReady);
                }
            }
        });
    }

    /** Calls RE.function(args...) in the page; strings and lists go in as JavaScript values. */
    private void exec(String function, Object... args) {
        StringBuilder js = new StringBuilder("RE.").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            js.append(i > 0 ? "," : "").append(JSON.toJSONString(args[i]));
        }
        FunctionCallback_RichEditor.loadJavaScript(this, js.append(");").toString());
    }

    /** JSON text (images, video) goes in as the object it describes. */
    private void execJson(String function, String json) {
        FunctionCallback_RichEditor.loadJavaScript(this, "RE." + function + "(" + json + ");");
    }

    private void onContentChanged(String html) {
        mContents = html == null ? "" : html;
        if (textChangeListener == null) {
            return;
        }
        textChangeListener.onTextChange(mContents);
        // Images and other embedded objects leave U+FFFC in the converted text; they are no text.
        String text = HtmlCompat.fromHtml(mContents, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replace("\uFFFC", "");
        textChangeListener.onTextChangeWithoutHtml(text);
        textChangeListener.onTextNumber(text.replaceAll("\\s", "").length());
    }

    private void onStateChanged(String state) {
        List<Type> types = new ArrayList<>();
        for (String name : TextUtils.split(state == null ? "" : state, ",")) {
            for (Type type : Type.values()) {
                if (type.name().equalsIgnoreCase(name.trim())) {
                    types.add(type);
                }
            }
        }
        if (decorationStateListener != null) {
            decorationStateListener.onStateChangeListener(state, types);
        }
    }

    /** Called by the editor page on its own thread; the listeners run on the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html) {
            post(() -> onContentChanged(html));
        }

        @JavascriptInterface
        public void onStateChange(final String state) {
            post(() -> onStateChanged(state));
        }
    }

    public void loadEditUrl(String url) {
        editUrl = url;
        isReady = false;
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        scrollChangeCallBack = callBack;
    }

    public void setMoveListener(OnUpDownMoveListener listener) {
        moveListener = listener;
    }

    /** True: the editor keeps its touch gestures, the parent does not take them over to scroll. */
    public void setNeedTouchEvent(boolean needTouchEvent) {
        this.needTouchEvent = needTouchEvent;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallBack != null) {
            scrollChangeCallBack.onScroll(t);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (needTouchEvent && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && moveListener != null
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            moveListener.move();
        }
        return super.onTouchEvent(event);
    }

    /** The padding goes inside the page, so views laid over its top scroll away with the content. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
        exec("setPadding", left, top, right, bottom);
    }

    public void setHtml(String html) {
        mContents = html == null ? "" : html;
        exec("setHtml", mContents);
    }

    /** The HTML as of the last change the page reported, or as last set. */
    public String getHtml() {
        return mContents;
    }

    /** Reads the page's content again and hands it to the text listener (text, plain text, count). */
    public void getText() {
        FunctionCallback_RichEditor.loadJavaScript(this, "RE.getHtml();", (ValueCallback<String>) value -> {
            Object html = value == null ? null : JSON.parse(value);
            if (html instanceof String) {
                onContentChanged((String) html);
            }
        });
    }

    /** The editor's images as a JSON array of attachments; "" when the page has none. */
    public void getAllImageList(ValueCallback<String> callback) {
        FunctionCallback_RichEditor.loadJavaScript(this, "RE.getAllImageList();", (ValueCallback<String>)
                value -> callback.onReceiveValue(value == null || "null".equals(value) ? "" : value));
    }

    public void setCommonAttachEntities(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        exec("setCommonAttachEntities", attaches);
    }

    public void focusEditor() {
        requestFocus();
        exec("focus");
    }

    public void undo() {
        exec("undo");
    }

    public void redo() {
        exec("redo");
    }

    public void setBold() {
        exec("setBold");
    }

    public void setItalic() {
        exec("setItalic");
    }

    public void setQuota() {
        exec("setQuota");
    }

    public void setBullets() {
        exec("setBullets");
    }

    public void setNumbers() {
        exec("setNumbers");
    }

    public void setHeading(int heading) {
        exec("setHeading", heading);
    }

    /** Deletes backwards from the cursor, as the emoji panel's delete key. */
    public void deleteContent() {
        exec("deleteContent");
    }

    public void insertExpression(String src, String alt, String title, int width, int height) {
        exec("insertExpression", src, alt, title, width, height);
    }

    /** imagesJson: a JSON array of FileResponse (w, h, host, name, thumbnail). */
    public void insertAllImages(String imagesJson) {
        execJson("insertAllImages", imagesJson);
    }

    /** videoJson: one FileResponse (w, h, host, poster, name). */
    public void insertVideo(String videoJson) {
        execJson("insertVideo", videoJson);
    }

    public void insertLink(String href, String title) {
        exec("insertLink", href, title);
    }

    public void insertAt(String uid, String nickname) {
        exec("insertAt", uid, nickname);
    }

    public void insertTopic(String direct, String title) {
        exec("insertTopic", direct, title);
    }

    /** A horizontal dividing line at the cursor. */
    public void insertLine() {
        exec("insertLine");
    }
}
