/*
 * Feeds a grid or list of emoji icons. Each cell is a bare ImageView sized from itemSize, and
 * ImageLoader fills its drawable from the Emojicon's resource id. Cells are recycled through the
 * ViewHolder kept in the view's tag, and updateItems swaps the list and asks the view to redraw.
 */
package emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyrofen.base.entity.emoji.Emojicon;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    public final Context context;
    public List<Emojicon> items;
    public int itemSize;

    public EmojiAdapter(Context context, List<Emojicon> items, int itemSize) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never meet a null list; the
        // same rule holds in updateItems.
        this.items = items != null ? items : new ArrayList<Emojicon>(0);
        this.itemSize=itemSize;
    }

    public void updateItems(List<Emojicon> items, int itemSize) {
        this.items = items != null ? items : new ArrayList<Emojicon>(0);
        notifyDataSetChanged();
        this.itemSize=itemSize;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder h;
        // Only newly created cells read itemSize; a recycled cell keeps the size and padding it
        // was given when it was created.
        if (convertView == null) {
            h = new ViewHolder();
            h.icon = new ImageView(context);
            convertView = h.icon;
           //每个表情的边长为总尺寸的 1/11
           int size=itemSize/ 11;
           // With itemSize 1100 each side is 100, and the padding of 10 on every side leaves 80
           // for the icon; integer division turns 1099 into 99.
           convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
           convertView.setPadding(10,10,10,10);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        ImageLoader.INSTANCE.loadResource(h.icon, items.get(i).getResId());
        return convertView;
    }

    public static class ViewHolder {
        public ImageView icon;
    }
}
