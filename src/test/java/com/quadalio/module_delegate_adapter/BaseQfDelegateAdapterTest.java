/*
 * Checks how the info-flow delegate adapter turns a page of head and feed items into module
 * adapters, in page order, with an optional footer row. The anonymous subclass in adapter() sets
 * the footer through needCommonAdapter and builds modules in addExtraSingleData. There, only type
 * 1 becomes a two-row TitleModule, and any other type adds nothing. getInfoFlowEntity maps an
 * item's data map onto a plain class, and gives null when the data is null or not an object.
 */
package com.quadalio.module_delegate_adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQfDelegateAdapterTest {

    /** A module of `rows` rows holding the item's "title". */
    public static class TitleModule extends QfModuleAdapter<String, RecyclerView.ViewHolder> {
        /**
         * getModuleData returns the title, which is how the assertions tell the modules apart.
         */
        final String title;
        final int rows;

        public TitleModule(String title, int rows, int line) {
            this.title = title;
            this.rows = rows;
            // line is a field inherited from QfModuleAdapter, filled here from the item's line.
            this.line = line;
        }

        @Override
        public String getModuleData() {
            return title;
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // Gives each module its own LinearLayoutHelper, so its rows stack in one column.
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // The row count per module, from which the item-count assertions are worked out.
            return rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A bare View holder is enough, because binding does nothing.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
    }

    /**
     * The target class for getInfoFlowEntity: its public title field takes the data map's title
     * entry.
     */
    public static class Title {
        public String title;
    }

    private static ModuleItemEntity item(int type, String title, int line) {
        // The data is a Map, so converting it to Title reads the title key.
        Map<String, Object> data = new HashMap<>();
        data.put("title", title);
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(type);
        item.setData(data);
        item.setLine(line);
        return item;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private BaseQfDelegateAdapter adapter(boolean footer) {
        // Each adapter gets a new view pool and layout manager, and the footer flag is captured
        // from the argument.
        return new BaseQfDelegateAdapter(context, new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(context)) {
            @Override
            public boolean needCommonAdapter() {
                return footer;
            }

            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItem) {
                // only type 1 is known to this list
                if (moduleItem.getType() == 1) {
                    // Items made by item() always carry title, so for them this conversion is not
                    // null.
                    Title title = getInfoFlowEntity(moduleItem.getData(), Title.class);
                    adapters.add(new TitleModule(title.title, 2, moduleItem.getLine()));
                }
            }
        };
    }

    @Test
    public void pagesBecomeModulesInOrderWithTheFooterLast() {
        BaseQfDelegateAdapter adapter = adapter(true);
        ModuleDataEntity.DataEntity page = new ModuleDataEntity.DataEntity();
        page.setHead(Arrays.asList(item(1, "head", 0)));
        page.setFeed(Arrays.asList(item(1, "a", 0), item(99, "unknown", 0), item(1, "b", 0)));
        adapter.addData(page);

        // The head item plus the two known feed items make 3 modules, head first. Type 99 is
        // skipped, so 4 items give 3 modules.
        assertEquals(3, adapter.getAdapters().size());
        assertEquals("head", adapter.getAdapters().get(0).getModuleData());
        assertEquals("b", adapter.getAdapters().get(2).getModuleData());
        // Only the single head item counts toward the head count.
        assertEquals(1, adapter.getHeadCount());
        // Three modules of 2 rows each plus one footer row: 3 * 2 + 1 = 7.
        assertEquals(3 * 2 + 1, adapter.getItemCount());

        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        assertEquals(BaseQfDelegateAdapter.FOOTER_NO_MORE, adapter.getFooterState());
        // footerText is static and turns a footer state into its display text.
        assertEquals("没有更多了", BaseQfDelegateAdapter.footerText(adapter.getFooterState()));

        adapter.cleanData();
        // After cleanData only the footer row is left, and an adapter without a footer reports 0.
        assertEquals(1, adapter.getItemCount());
        assertEquals(0, adapter(false).getItemCount());
    }

    @Test
    public void entityConversionGivesNullWhenTheDataDoesNotFit() {
        assertEquals("x", BaseQfDelegateAdapter.getInfoFlowEntity(item(1, "x", 0).getData(), Title.class).title);
        // Both null data and a plain string yield null and do not throw.
        assertNull(BaseQfDelegateAdapter.getInfoFlowEntity(null, Title.class));
        assertNull(BaseQfDelegateAdapter.getInfoFlowEntity("not an object", Title.class));
    }

}
