/*
 * Builds and manages the module adapters of an info-flow list. On top of the base class it turns
 * module types 110 (one post) and 503 (screen ad) into adapters. When collecting is enabled, it
 * can put a favorites header ahead of a post module. It can also insert a row of related searches
 * under a tapped post once the server answers. It controls whether the footer row is shown,
 * empties the ad views of ad modules and reports where the screen-ad modules sit; as an Observer
 * it only logs when notified.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.quadalio.module.adapter.a_503.InfoFlowScreenAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.adapter.CollectTopAdapter;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.apiservice.PowerfulSearchService;
import com.cyrofen.base.entity.BaseEntity;
import com.quadalio.module.adapter.a_110.InfoFlowSingleAdapter;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import java.util.Observable;
import java.util.Observer;

/**
 * 类描述: 信息流适配器
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter implements Observer {
    /**
     * Passed to each screen-ad adapter made afterwards; setAdIndex accepts only positive values.
     */
    public int adIndex;
    /**
     * Overwritten by each screen-ad module parsed, so it holds the position of the last one.
     */
    public int position;
    public Context context;
    /**
     * When true, addSingleData first checks each module for favorite data.
     */
    public boolean collectEnabled = false;
    public int isCollect;
    /** Set by setShowFoot; false by default, since the base constructor already asks for the footer. */
    private boolean hideFoot;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
        this.context = context;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> infoFlowAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 110:
                InfoFlowListEntity infoFlowListEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntity != null) {
                    QfModuleAdapter singleAdapter = new InfoFlowSingleAdapter(context, infoFlowListEntity);
                    singleAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(singleAdapter);
                }
                break;
            case 503:
                QfAdEntity qfAdEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    position = qfAdEntity.getPosition();
                    // The screen-ad adapter receives this adapter and the list still being built,
                    // not the finished adapter list.
                    QfModuleAdapter singleAdapter = new InfoFlowScreenAdapter(context, qfAdEntity,adIndex,this,infoFlowAdapters);
                    singleAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(singleAdapter);
                }
                break;
        }
    }

    @Override
    public void addSingleData(ModuleItemEntity moduleItemEntity) {
        // The favorites header goes in before super.addSingleData adds the module itself, so it
        // sits right above it. Any exception while building the header is dropped, and the module
        // is still added.
        try {
            if (collectEnabled) {
                InfoFlowListEntity flowListEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                // Only a post module that carries favorite data gets the header.
                if(flowListEntity != null && flowListEntity.getFavorite() != null){
                    CollectTopAdapter collectTopAdapter = new CollectTopAdapter(context, flowListEntity);
                    getAdapters().add(collectTopAdapter);
                }
            }
        }catch (Exception e){

        }
        super.addSingleData(moduleItemEntity);
    }

    /**
     * After a tap on a post of the list: asks for the searches related to it (search/relate-search,
     * by its title and id) and shows them as one row under the post's module.
     */
    public void insertSearchRecommend(String from, int position, final QfModuleAdapter moduleAdapter) {
        // Only post modules have a title and id to search by; any other module is skipped.
        if (!(moduleAdapter.getModuleData() instanceof InfoFlowListEntity)) {
            return;
        }
        InfoFlowListEntity post = (InfoFlowListEntity) moduleAdapter.getModuleData();
        ApiClient.getInstance().create(PowerfulSearchService.class).getSearchRecommendData(post.getTitle(), post.getId())
                .enqueue(new ApiCallback<BaseEntity<List<String>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<String>> response) {
                        // The module is looked up again when the answer arrives, since the list
                        // may have changed meanwhile. If the module is gone or the answer is
                        // empty, nothing is inserted.
                        int index = getAdapters().indexOf(moduleAdapter);
                        if (index < 0 || response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        InfoFlowListEntity row = new InfoFlowListEntity();
                        row.setTitle("相关搜索");
                        // Terms are joined with two spaces, so [a, b, c] becomes "a  b  c".
                        row.setDesc(TextUtils.join("  ", response.getData()));
                        getAdapters().add(index + 1, new InfoFlowSingleAdapter(context, row));
                        // The adapter list is handed back to the base class before the refresh, so
                        // the new row gets laid out.
                        setQfAdapters(getAdapters());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<String>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<String>> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Empties the ad containers of the list's ad modules (before the list is filled anew).
     */
    public void destoryNativeExpressADView() {
        for (InfoFlowGdtAdapter gdtAdapter : findAdaptersByType(InfoFlowGdtAdapter.class)) {
            if (gdtAdapter.getAdHolder() != null && gdtAdapter.getAdHolder().getViewGroup() != null) {
                gdtAdapter.getAdHolder().getViewGroup().removeAllViews();
            }
        }
    }

    /** Whether the list shows its footer row (hidden on an empty first page). */
    public void setShowFoot(boolean showFoot) {
        hideFoot = !showFoot;
        // Rebuilds so the base class reads needCommonAdapter again and adds or drops the footer.
        rebuild();
    }

    @Override
    public boolean needCommonAdapter() {
        return !hideFoot;

    }

    public int[] getScreenPositions() {

        // Returns the positions of every screen-ad adapter in the list, as found by the base
        // class.
        return findAdaptersPositionByType(InfoFlowScreenAdapter.class);
    }

    public void setAdIndex(int adIndex) {
        // A value of 0 or less leaves the previous index in place; for example, setAdIndex(3) then
        // setAdIndex(0) keeps 3.
        if(adIndex>0){
            this.adIndex = adIndex;
        }
    }

    public void setCollectEnabled(boolean collectEnabled) {
        this.collectEnabled = collectEnabled;
    }

    /** 1 when the list is the user's collections. */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void update(Observable observable, Object o) {
        // The notification's argument is not read; the call is only logged.
        LogUtils.debug("CloudAdTest", "接收到广告数据成功的回调");
    }

}
