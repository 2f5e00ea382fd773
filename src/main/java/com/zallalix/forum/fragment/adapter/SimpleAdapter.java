/*
 * Shows a list of TestBean names in two styles chosen by the parity of each bean's address. Even
 * addresses use one layout with a blue background, and odd ones a second layout with an orange
 * background. getItemViewType picks the style, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the text and colour on the holder's matching pair of views. The list
 * is kept as passed in, with no copy.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.TestBean;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<TypedViewHolder> {
    public List<TestBean> testBeans;
    public LayoutInflater inflater;
    public static final int TYPE_BLUE = 0;
    public static final int TYPE_ORANGE = 1;
    public Context context;

    public SimpleAdapter(Context context, List<TestBean> testBeans) {
        this.context = context;
        this.testBeans = testBeans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TypedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_BLUE gets the second layout.
        if (viewType == TYPE_BLUE) {
            View view = inflater.inflate(R.layout.item_simpleadapter, parent, false);
            return new TypedViewHolder(view, viewType);
        } else {
            View view = inflater.inflate(R.layout.item_simpleadapter2, parent, false);
            return new TypedViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(TypedViewHolder holder, int position) {
        // The type is worked out again from the bean, so the views filled here match the layout
        // created for that same type.
        switch (getItemViewType(position)) {
            case TYPE_BLUE:
                holder.firstText.setText(testBeans.get(position).getName());
                holder.firstView.setBackgroundColor(context.getResources().getColor(R.color.holo_blue_bright));
                break;
            case TYPE_ORANGE:
                holder.secondText.setText(testBeans.get(position).getName());
                holder.secondView.setBackgroundColor(context.getResources().getColor(R.color.holo_orange_light));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return testBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: address 4 leaves remainder 0 and gives blue, while 3 gives orange. So does -3,
        // since its remainder of -1 is also not 0.
        if (testBeans.get(position).getAddress() % 2 == 0) {
            return TYPE_BLUE;
        } else {
            return TYPE_ORANGE;
        }
    }
}
