/*
 * Pages through a list of files at full size and lets the user select or deselect the shown one in
 * the shared PictureSelector, whose selectedFiles the album also reads. init binds the views,
 * reads the list and the limit, then wires the pager, the selection strip and the buttons.
 * showCurrent refreshes the counter, check box, commit label and strip after every page change or
 * toggle. current is the one index into files that all of these use.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.rlayout.RTextView;

import java.util.List;

/**
 * Full-size pages over PictureSelector's pendingFiles, opened at extra "position" (limit extra
 * "max_size"). The check box selects or deselects the shown picture in selectedFiles, the strip
 * below shows the selection and jumps to a picture; back returns RESULT_OK so the album refreshes.
 */
public class NewFilePhotoSeeSelectedActivity extends BaseActivity {
    RelativeLayout toolbar;
    RelativeLayout rl_finish;
    Button btn_commit;
    MultiTouchViewPager viewpager;
    TextView tv_current_select;
    RelativeLayout rel_select;
    CheckBox cb_seclect;
    RecyclerView recyclerView;
    LinearLayout ll_bottom;
    LinearLayout ll_orginal_pic;
    ImageView iv_show_orginal;
    RTextView tv_edit;
    TextView tv_select;
    RelativeLayout rl_select;

    /**
     * files is the paged list, maxSize comes from the extra or else the selector's own limit, and
     * current is the shown page's index.
     */
    public PictureSelector selector;
    public List<FileEntity> files;
    public int maxSize;
    public int current;
    public NewFilePhotoSeeSelected_RecyclerView_Adapter stripAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(layoutId());
        bindViews();
        selector = PictureSelector.InstanceHolder.getInstance();
        files = pageFiles();
        maxSize = getIntent().getIntExtra("max_size", selector.getMaxNum());
        // A negative position becomes 0; a position at or past the end closes the screen below.
        current = Math.max(0, getIntent().getIntExtra("position", 0));
        // With nothing to show, finish() is called and init returns before any listener is wired.
        if (files == null || files.isEmpty() || current >= files.size()) {
            finish();
            return;
        }
        NewFilePhotoSeeSelectedAdapter pagerAdapter = new NewFilePhotoSeeSelectedAdapter(this, this, files, files.get(current).getPath());
        pagerAdapter.setListener(position -> {
            // A tap on the picture hides or shows the bars.
            int visibility = toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            toolbar.setVisibility(visibility);
            ll_bottom.setVisibility(visibility);
        });
        viewpager.setAdapter(pagerAdapter);
        stripAdapter = new NewFilePhotoSeeSelected_RecyclerView_Adapter(this, selector.selectedFiles);
        stripAdapter.setListener(position -> {
            // The strip lists the selection, not the pages, so its index is mapped to the
            // picture's place in files; a selected file that is not paged here is ignored.
            int index = files.indexOf(selector.selectedFiles.get(position));
            if (index >= 0) {
                viewpager.setCurrentItem(index, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(stripAdapter);
        // Keeps current in step with swipes, so toggles and edits act on the page being shown.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showCurrent();
            }
        });
        viewpager.setCurrentItem(current, false);
        // Called directly as well, because selecting the page the pager already shows fires no
        // page change.
        showCurrent();
        showOriginal();
        rl_finish.setOnClickListener(v -> onBackPressed());
        (rl_select != null ? rl_select : rel_select).setOnClickListener(v -> toggleCurrent());
        ll_orginal_pic.setOnClickListener(v -> {
            selector.compress = !selector.compress;
            showOriginal();
        });
        tv_edit.setOnClickListener(v -> {
            // Editing needs the shown picture to be selected: it is selected first, and if the
            // limit refuses it, nothing opens.
            if (!selector.selectedFiles.contains(files.get(current)) && !toggleCurrent()) {
                return;
            }
            NewEditPicListActivity.naveToActivity(this);
        });
        btn_commit.setOnClickListener(v -> {
            // With nothing selected, commit takes the shown picture; if the limit refuses it,
            // commit reports the empty selection.
            if (selector.selectedFiles.isEmpty()) {
                toggleCurrent();
            }
            NewPhotoActivity.commit(this, selector);
        });
    }

    public int layoutId() {
        return R.layout.activity_new_file_photo_see_selected;
    }

    public void bindViews() {
        new NewFilePhotoSeeSelectedActivity_ViewBinding(this);
    }

    /** The pictures paged through: the album's images handed over in pendingFiles. */
    public List<FileEntity> pageFiles() {
        return selector.pendingFiles;
    }

    /**
     * Selects the shown picture, or deselects it when it is selected; false when the limit
     * refuses it.
     */
    public boolean toggleCurrent() {
        // For example, with maxSize 9 and 9 already selected, adding a tenth shows the tip and
        // returns false and the selection is unchanged; removing always succeeds.
        FileEntity file = files.get(current);
        if (selector.selectedFiles.contains(file)) {
            selector.selectedFiles.remove(file);
        } else {
            if (selector.selectedFiles.size() >= maxSize) {
                Toast.makeText(this, getString(R.string.add_image_tips, maxSize + ""), Toast.LENGTH_SHORT).show();
                return false;
            }
            selector.selectedFiles.add(file);
        }
        showCurrent();
        return true;
    }

    public void showCurrent() {
        FileEntity file = files.get(current);
        // Page counter, 1-based: the third of twelve pictures shows "3/12".
        tv_current_select.setText((current + 1) + "/" + files.size());
        cb_seclect.setChecked(selector.selectedFiles.contains(file));
        int count = selector.selectedFiles.size();
        // With 2 of 9 selected, the button shows the count and the limit in parentheses; with none
        // selected, it shows the plain label.
        btn_commit.setText(count > 0 ? "完成(" + count + "/" + maxSize + ")" : "完成");
        // The strip is hidden while the selection is empty.
        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        stripAdapter.setSelectedPath(file.getPath());
    }

    public void showOriginal() {
        // When compress is true, the unselected icon is shown, so the icon marks the original-size
        // choice.
        iv_show_orginal.setImageResource(selector.compress ? R.mipmap.picture_unselected : R.mipmap.pictures_selected);
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK, so the caller refreshes whether or not the selection changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
