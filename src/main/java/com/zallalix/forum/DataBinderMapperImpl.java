/*
 * Resolves this module's layout resources to their generated Android data binding classes. A
 * static table turns each R.layout id into a local code from 1 to 7, and getDataBinder switches on
 * that code, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding. getLayoutId runs the other way, from tag to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps BR ids to property names through
 * InnerBrLookup. collectDependencies returns the mappers of the libraries this module depends on,
 * which the data binding framework also consults.
 */
package com.zallalix.forum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.binding.ActivityAboutUsBindingImpl;
import com.binding.ActivityPowerfulSearchBindingImpl;
import com.binding.ActivitySystemWebViewBindingImpl;
import com.binding.ActivityTestBindingImpl;
import com.binding.ActivityXiaoETongBindingImpl;
import com.binding.FragmentMyFansBindingImpl;
import com.binding.follow.FollowRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ID_ABOUT_US = 1;

  private static final int LAYOUT_ID_FOLLOW_RECOMMEND = 2;

  private static final int LAYOUT_ID_POWERFUL_SEARCH = 3;

  private static final int LAYOUT_ID_SYSTEM_WEBVIEW = 4;

  private static final int LAYOUT_ID_TEST = 5;

  private static final int LAYOUT_ID_XIAO_E_TONG = 6;

  private static final int LAYOUT_ID_MY_FANS = 7;

  /**
   * Holds one entry per layout code above. A new layout needs an entry here, a case in
   * getDataBinder and a key in InnerLayoutIdLookup, or it will not bind.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(R.layout.activity_about_us, LAYOUT_ID_ABOUT_US);
    layoutCodes.put(R.layout.activity_follow_recommend, LAYOUT_ID_FOLLOW_RECOMMEND);
    layoutCodes.put(R.layout.activity_powerful_search, LAYOUT_ID_POWERFUL_SEARCH);
    layoutCodes.put(R.layout.activity_system_webview, LAYOUT_ID_SYSTEM_WEBVIEW);
    layoutCodes.put(R.layout.activity_test, LAYOUT_ID_TEST);
    layoutCodes.put(R.layout.activity_xiao_e_tong, LAYOUT_ID_XIAO_E_TONG);
    layoutCodes.put(R.layout.fragment_my_fans, LAYOUT_ID_MY_FANS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.easemob.DataBinderMapperImpl());
    result.add(new com.quadalio.baidu.DataBinderMapperImpl());
    result.add(new com.quadalio.module.DataBinderMapperImpl());
    result.add(new com.quadalio.qfim.DataBinderMapperImpl());
    result.add(new com.quadalio.qfimage.DataBinderMapperImpl());
    result.add(new com.quadalio.taobaolibrary.DataBinderMapperImpl());
    result.add(new com.qianfanyidong.bury_point.DataBinderMapperImpl());
    result.add(new com.cyrofen.cache.DataBinderMapperImpl());
    result.add(new com.cyrofen.floatviewlib.DataBinderMapperImpl());
    result.add(new com.cyrofen.gdtlib.DataBinderMapperImpl());
    result.add(new com.cyrofen.livelib.DataBinderMapperImpl());
    result.add(new com.cyrofen.skinlibrary.DataBinderMapperImpl());
    result.add(new com.miterix.base.DataBinderMapperImpl());
    result.add(new com.miterix.dbhelper.DataBinderMapperImpl());
    result.add(new com.miterix.retrofitlibrary.DataBinderMapperImpl());
    result.add(new com.miterix.utilslibrary.DataBinderMapperImpl());
    result.add(new net.archeryc.pldroidvideo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_test gives 5, while a layout id from another module gives 0
    // and falls through to the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to check which variant of the layout was inflated, so a missing
      // tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_ABOUT_US: {
          // Matching is exact string equality on the "_0" variant tag. Any other tag throws rather
          // than binding a class whose fields would not fit the view tree.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_FOLLOW_RECOMMEND: {
          // This layout binds to FollowRecommendBindingImpl, whose name does not follow the
          // activity_ prefix used by the other layouts.
          if ("layout/activity_follow_recommend_0".equals(tag)) {
            return new FollowRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_POWERFUL_SEARCH: {
          if ("layout/activity_powerful_search_0".equals(tag)) {
            return new ActivityPowerfulSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_powerful_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_SYSTEM_WEBVIEW: {
          if ("layout/activity_system_webview_0".equals(tag)) {
            return new ActivitySystemWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_TEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_XIAO_E_TONG: {
          if ("layout/activity_xiao_e_tong_0".equals(tag)) {
            return new ActivityXiaoETongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiao_e_tong is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_MY_FANS: {
          if ("layout/fragment_my_fans_0".equals(tag)) {
            return new FragmentMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fans is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for any layout id that is not in layoutCodes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Unless that check throws, the method returns
      // null whether or not the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, and 0 is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids an unboxing NullPointerException when a tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table. For example, 0 gives
    // "_all", 6 gives "viewModel" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so both places must
     * change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_about_us_0", com.zallalix.forum.R.layout.activity_about_us);
      sKeys.put("layout/activity_follow_recommend_0", com.zallalix.forum.R.layout.activity_follow_recommend);
      sKeys.put("layout/activity_powerful_search_0", com.zallalix.forum.R.layout.activity_powerful_search);
      sKeys.put("layout/activity_system_webview_0", com.zallalix.forum.R.layout.activity_system_webview);
      sKeys.put("layout/activity_test_0", com.zallalix.forum.R.layout.activity_test);
      sKeys.put("layout/activity_xiao_e_tong_0", com.zallalix.forum.R.layout.activity_xiao_e_tong);
      sKeys.put("layout/fragment_my_fans_0", com.zallalix.forum.R.layout.fragment_my_fans);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Indexed by BR id from 0 to 6, where 0 is the "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "activityDelegate");
      sKeys.put(3, "delegate");
      sKeys.put(4, "itemModel");
      sKeys.put(5, "model");
      sKeys.put(6, "viewModel");
    }

    private InnerBrLookup() {}
  }
}
