/*
 * Search bar built from an inflated layout with a text field, a clear icon, a back icon and a
 * label that switches between search and cancel. A text watcher keeps the label, the mTypeSearch
 * mode and the clear icon in step with whether the field is empty, and forwards every change to
 * OnSearchListener. Tapping the label runs a search in TYPE_SEARCH mode. In TYPE_CANCEL mode it
 * finishes the activity given through setActivity, so that call is needed for cancel to close
 * anything. setBgType switches between two background and margin styles.
 */
package com.zallalix.forum.wedgit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

public class SearchForumBar extends LinearLayout {

    /**
     * Kept for string lookups, resources and the toast, since the default-hint check compares
     * against a string resource.
     */
    public final Context context;
    public LinearLayout contentLayout;
    public RelativeLayout editLayout;
    public EditText searchEditText;
    public ImageView backView;
    public ImageView cancelView;
    public TextView mSearchTxt;
    /**
     * Starts as TYPE_SEARCH, but setListeners overwrites it with TYPE_CANCEL during construction,
     * so a new bar is always in cancel mode.
     */
    public int mTypeSearch = TYPE_SEARCH;
    public OnSearchListener searchListener;
    public OnSearchBackListener backListener;
    public static final int TYPE_SEARCH = 1000;
    public static final int TYPE_CANCEL = 1001;

    public static final int BG_TYPE_DEFAULT = 0;
    public static final int BG_TYPE_POWERFUL = 1;

    public EditText getSearchEditText() {
        return searchEditText;
    }

    /**
     * Activity that a tap on the label finishes in cancel mode; while null, that tap does nothing.
     */
    public Activity activity;
    public int bgType = BG_TYPE_DEFAULT;


    public SearchForumBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @SuppressLint("NewApi")
    public final void initViews() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this bar as root attaches the layout's children directly, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.forum_searchbar, this);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        editLayout=findViewById(R.id.rl_content_edit);
        searchEditText = (EditText) findViewById(R.id.edit);
        mSearchTxt = (TextView) findViewById(R.id.search);
        cancelView = (ImageView) findViewById(R.id.cancel);
        backView = (ImageView) findViewById(R.id.iv_search_back);
        // The editor action and the label tap compare the hint against this same string to decide
        // whether the hint is a real keyword or just the placeholder.
        searchEditText.setHint(R.string.search_forum);
        setListeners();
    }

    public String getSearchText() {
        return searchEditText.getText().toString();
    }

    public TextView getmSearchTxt() {
        return mSearchTxt;
    }

    public int getmTypeSearch() {
        return mTypeSearch;
    }

    public void setmTypeSearch(int mTypeSearch) {
        this.mTypeSearch = mTypeSearch;
    }

    /**
     * setText runs the watcher synchronously, which for non-empty text switches to search mode;
     * the two lines after it then restore cancel mode. text must be non-null because its length is
     * read to put the cursor at the end.
     */
    public void setSearchText(String text) {
        searchEditText.setText(text);
        searchEditText.setSelection(text.length());
        mSearchTxt.setText(R.string.cancel);
        mTypeSearch = TYPE_CANCEL;
    }

    /**
     * setText("") fires the watcher, which calls onClean and onTextChange("") and hides the clear
     * icon before cancel mode is set here.
     */
    public void clearSearch() {
        searchEditText.setText("");
        mSearchTxt.setText(R.string.cancel);
        mTypeSearch = TYPE_CANCEL;
    }

    public void setCancelMode() {
        if (mSearchTxt != null) {
            mSearchTxt.setText(R.string.cancel);
            mTypeSearch = TYPE_CANCEL;
        }
    }

    public final void setListeners() {
        // The field is empty at construction, so the bar starts in cancel mode and the label reads
        // cancel.
        mSearchTxt.setText(R.string.cancel);
        mTypeSearch = TYPE_CANCEL;
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, deleting the only character of "a" calls onClean first and then
                // onTextChange(""); typing "a" into an empty field calls only onTextChange("a").
                if (StringUtils.isEmpty(s.toString())) {
                    if (searchListener != null) {
                        searchListener.onClean();
                    }
                    mSearchTxt.setText(R.string.cancel);
                    mTypeSearch = TYPE_CANCEL;
                    cancelView.setVisibility(GONE);

                } else {
                    mSearchTxt.setText(R.string.search);
                    mTypeSearch = TYPE_SEARCH;
                    cancelView.setVisibility(VISIBLE);
                }

                if (searchListener != null) {
                    searchListener.onTextChange(s.toString());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search action sends the typed text, or else the hint if it is
                // non-empty and not the default hint. Returning false leaves the default IME
                // handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                    if (!StringUtils.isEmpty(searchEditText.getText().toString())) {
                        searchListener.onSearch(searchEditText.getText().toString());
                    } else if (!StringUtils.isEmpty(searchEditText.getHint().toString())
                            && !context.getString(R.string.search_forum).equals(searchEditText.getHint().toString())) {
                        searchListener.onSearch(searchEditText.getHint().toString());
                    }
                }
                return false;
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });
        mSearchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search mode holds only while the field has text, because the watcher sets it
                // exactly then.
                if (mTypeSearch == TYPE_SEARCH) {//search
                    // The toast appears only when the field is empty and the hint is still the
                    // default placeholder; a custom hint set by the caller is searched instead.
                    if (StringUtils.isEmpty(searchEditText.getText().toString())
                            && context.getString(R.string.search_forum).equals(searchEditText.getHint().toString())) {
                        Toast.makeText(context, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (searchListener != null) {
                            if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                                searchListener.onSearch(searchEditText.getText().toString());
                            } else {
                                searchListener.onSearch(searchEditText.getHint().toString());
                            }
                        }
                        // After a search the label reads cancel, so the next tap finishes the
                        // activity unless the text is edited again. This also happens when no
                        // listener is set.
                        mSearchTxt.setText(R.string.cancel);
                        mTypeSearch = TYPE_CANCEL;
                    }
                } else {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        // The back icon only notifies backListener and finishes nothing itself.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public void setBgType(int viewType) {
        bgType = viewType;
        // The cast requires the cancel icon's parent to give it margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cancelView.getLayoutParams();
        // Any value other than BG_TYPE_POWERFUL, including BG_TYPE_DEFAULT, takes the default
        // branch; its place before the case does not change matching.
        switch (bgType) {
            default:
                contentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_eeeeee));
                editLayout.setBackground(context.getDrawable(R.drawable.input));
                layoutParams.setMarginEnd(DensityUtils.dp2px(context,0));
                break;
            case BG_TYPE_POWERFUL:
                contentLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                editLayout.setBackground(context.getDrawable(R.drawable.bg_powerful_search_edit_line));
                // 12 dp is converted to pixels, for example 36 px at a density of 3.
                layoutParams.setMarginEnd(DensityUtils.dp2px(context,12));
                break;
        }
        // Reapplying the params makes the changed end margin take effect in the next layout.
        cancelView.setLayoutParams(layoutParams);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.searchListener = onSearchListener;
    }

    public void setOnSearchBackListener(OnSearchBackListener OnSearchBackListener) {
        this.backListener = OnSearchBackListener;
    }

    public void setSearchBack(boolean isShow) {
        if (isShow) {
            backView.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon gives up its space.
            backView.setVisibility(GONE);
        }
    }


    public interface OnSearchListener {
        void onClean();

        void onSearch(String keyword);

        void onTextChange(String word);
    }

    public interface OnSearchBackListener {
        void onBack();
    }
}
