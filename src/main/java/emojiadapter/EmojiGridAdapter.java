/*
 * Fills an AbsListView grid with emoji cells. Each cell is an ImageView one seventh of the given
 * screen width square, showing the Emojicon's drawable resource or, lacking one, its path loaded
 * by Glide. A convertView that is already an ImageView is reused.
 */
package emojiadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrofen.base.entity.emoji.Emojicon;

import java.util.List;

/**
 * One page of the emoji keyboard: seven square cells a row, each the emoji's picture (its drawable,
 * or the picture file at its path).
 */
public class EmojiGridAdapter extends BaseAdapter {

    private static final int COLUMNS = 7;
    private final Context context;
    private final List<Emojicon> emojis;
    private final int cellSize;

    public EmojiGridAdapter(Context context, List<Emojicon> emojis, int screenWidth) {
        this.context = context;
        this.emojis = emojis;
        // Integer division drops leftover pixels: a 1080 px width gives 154 px cells (7 × 154 =
        // 1078).
        this.cellSize = screenWidth / COLUMNS;
    }

    @Override
    public int getCount() {
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public Emojicon getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // A fifth of the cell goes on each side: a 154 px cell gets 30 px padding, leaving a 94 px
        // picture.
        int padding = cellSize / 5;
        view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        view.setPadding(padding, padding, padding, padding);
        Emojicon emoji = getItem(position);
        // A resId of 0 marks an emoji with no bundled drawable, so it falls to its path.
        if (emoji.getResId() != 0) {
            view.setImageResource(emoji.getResId());
        } else {
            Glide.with(context).load(emoji.getPath()).into(view);
        }
        return view;
    }
}
