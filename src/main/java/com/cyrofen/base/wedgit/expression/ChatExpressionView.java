/*
 * Builds a single seven-column RecyclerView that holds two kinds of cell: text cells for every
 * smiley in the shared expression data, followed by picture cells for big smileys. Each init
 * overload stores a target (a text box or listeners) and calls load. load refills the smiley list
 * directly and, only when a big-smiley listener is set, asks the data manager for all data and
 * refills the big-smiley list in its callback. The adapter reads both lists directly: positions
 * below the smiley count are smileys, and the rest index into the big-smiley list.
 */
package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.base.wedgit.expression.entity.TopDataInterface;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Smiley panel under a text box: the smileys of the expression data (ExpressionDataManager), seven
 * a row. A tap on one types its name into the attached text box at the cursor, or hands it to the
 * listener when one is given. Given a big-smiley listener, the big smileys (the site's and the user's
 * stickers, ExpressionDataManager's from face/categories) follow the smileys as pictures; a tap hands
 * one to that listener.
 */
public class ChatExpressionView extends android.widget.LinearLayout {
    /**
     * The only child, added in the constructor so that it exists before any init call.
     */
    private final RecyclerView grid;
    /**
     * Backing lists read by the adapter; smileys come first and big smileys after them.
     */
    private final List<EveryExpression> expressions = new ArrayList<>();
    private final List<EveryBigSmileExpression> bigSmiles = new ArrayList<>();
    /**
     * Used only when no expression listener is set.
     */
    private EditText editText;
    private GetDataListener<EveryExpression> expressionListener;
    private GetDataListener<EveryBigSmileExpression> bigSmileListener;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        grid = new RecyclerView(context);
        // Seven columns apply to both cell kinds, so big smileys also sit seven to a row.
        grid.setLayoutManager(new GridLayoutManager(context, 7));
        grid.setAdapter(new ExpressionAdapter());
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Smileys are typed into this text box; big smileys go to the listener.
     */
    public void init(FragmentManager fragmentManager, EditText editText, GetDataListener<EveryBigSmileExpression> bigSmileListener) {
        // The fragment manager is not used. This overload sets the text box but leaves
        // expressionListener as it was, so a listener stored by an earlier init still wins in
        // choose.
        this.editText = editText;
        this.bigSmileListener = bigSmileListener;
        load();
    }

    public void init(FragmentManager fragmentManager, GetDataListener<EveryExpression> expressionListener) {
        // Without a big-smiley listener, load skips the big smileys and only text smileys appear.
        init(fragmentManager, expressionListener, null);
    }

    public void init(FragmentManager fragmentManager, GetDataListener<EveryExpression> expressionListener, GetDataListener<EveryBigSmileExpression> bigSmileListener) {
        this.expressionListener = expressionListener;
        this.bigSmileListener = bigSmileListener;
        load();
    }

    public void setup(FragmentManager fragmentManager, GetDataListener<EveryExpression> expressionListener, GetDataListener<EveryBigSmileExpression> bigSmileListener) {
        init(fragmentManager, expressionListener, bigSmileListener);
    }

    /**
     * Lets go of the text box and the listeners.
     */
    public void release() {
        // Clears references only; the lists and the grid stay. After this, a tap on either cell
        // kind does nothing.
        editText = null;
        expressionListener = null;
        bigSmileListener = null;
    }

    private void load() {
        // Cleared first, so repeated init calls do not duplicate entries.
        expressions.clear();
        List<ExpressionClassification> categories = ExpressionDataManager.getInstance().getCategories();
        if (categories != null) {
            for (ExpressionClassification category : categories) {
                // A category whose list is null is skipped. A null categories list leaves the grid
                // with no smileys.
                if (category.getAllExpression() != null) {
                    expressions.addAll(category.getAllExpression());
                }
            }
        }
        grid.getAdapter().notifyDataSetChanged();
        if (bigSmileListener != null) {
            // The callback's list is filtered down to big smileys; any other TopDataInterface
            // items, such as ExpressionClassification entries, are dropped.
            ExpressionDataManager.getInstance().loadAllData(true, all -> {
                // Cleared inside the callback, so each delivery replaces the big smileys rather
                // than appending to them.
                bigSmiles.clear();
                for (TopDataInterface item : all) {
                    if (item instanceof EveryBigSmileExpression) {
                        bigSmiles.add((EveryBigSmileExpression) item);
                    }
                }
                grid.getAdapter().notifyDataSetChanged();
            });
        }
    }

    /**
     * The listener takes priority over the text box. With neither set, or with a smiley that has
     * no name, the tap does nothing.
     */
    private void choose(EveryExpression expression) {
        if (expressionListener != null) {
            expressionListener.getData(expression);
        } else if (editText != null && expression.getName() != null) {
            // getSelectionStart is -1 when the box has no selection, so the clamp inserts at the
            // start. With the cursor at 3 in "hello", a name "ab" gives "helablo".
            int start = Math.max(editText.getSelectionStart(), 0);
            editText.getText().insert(start, expression.getName());
        }
    }

    private class ExpressionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // With 30 smileys and 4 big smileys the grid has 34 cells: positions 0 to 29 are text
            // and 30 to 33 are pictures.
            return expressions.size() + bigSmiles.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a text cell and type 1 a picture cell. onCreateViewHolder and
            // onBindViewHolder rely on the same split.
            return position < expressions.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells are 44 dp tall; at density 3 that is 132 pixels.
            int size = (int) (44 * parent.getResources().getDisplayMetrics().density);
            if (viewType == 1) {
                ImageView picture = new ImageView(parent.getContext());
                picture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(picture) {
                };
            }
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions past the smileys index the big smileys after subtracting the smiley count;
            // with 30 smileys, position 31 is bigSmiles[1].
            if (position >= expressions.size()) {
                EveryBigSmileExpression bigSmile = bigSmiles.get(position - expressions.size());
                ImageLoader.INSTANCE.loadUrl((ImageView) holder.itemView, "" + bigSmile.getUrl());
                // The click listener is set again on every bind, because recycled cells keep the
                // old one. It reads bigSmileListener at click time.
                holder.itemView.setOnClickListener(v -> {
                    if (bigSmileListener != null) {
                        bigSmileListener.getData(bigSmile);
                    }
                });
                return;
            }
            EveryExpression expression = expressions.get(position);
            ((TextView) holder.itemView).setText(expression.getName());
            // choose decides between the listener and the text box at tap time, not at bind time.
            holder.itemView.setOnClickListener(v -> choose(expression));
        }
    }
}
