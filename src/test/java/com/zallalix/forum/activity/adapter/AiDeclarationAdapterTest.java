/*
 * Binds a single AI-declaration mark to a real row view and checks the text it shows and how
 * selecting toggles. The adapter's list is submitted first, then a holder is created and bound at
 * position 0. Choosing the same mark id twice clears the selection back to 0.
 */
package com.zallalix.forum.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.AiDeclarationItem;
import com.zallalix.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiDeclarationAdapterTest {

    @Test
    public void rowShowsTheMarkAndChoosingItAgainClearsTheChoice() {
        AiDeclarationItem item = new AiDeclarationItem();
        item.setMark("AI generated");
        item.setMark_id(3);
        AiDeclarationAdapter adapter = new AiDeclarationAdapter();
        adapter.submitList(Collections.singletonList(item));

        // A plain FrameLayout serves as parent, and view type 0 is the only one used.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("AI generated", ((TextView) holder.itemView.findViewById(R.id.tv_tips)).getText().toString());
        // With nothing selected yet, the row's bubble image is hidden.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.img_paopao).getVisibility());

        adapter.toggleSelect(3);
        assertEquals(3, adapter.getSelectedMarkId());
        // Choosing the selected id again unselects it, so the result reads 0.
        adapter.toggleSelect(3);
        assertEquals(0, adapter.getSelectedMarkId());
    }
}
