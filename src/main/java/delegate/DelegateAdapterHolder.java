package delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A delegate adapter made for a list together with the sub-adapters it holds, as the plate
 * creator hands them back to the module that shows them.
 */
public class DelegateAdapterHolder {
    public final RecyclerView.Adapter<?> adapter;
    public final List<? extends RecyclerView.Adapter> adapters;

    public DelegateAdapterHolder(RecyclerView.Adapter<?> adapter, List<? extends RecyclerView.Adapter> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }
}
