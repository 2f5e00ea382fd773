/*
 * Provides this module's data binding mapper, though it registers no layouts of its own. Its
 * layout-name map and tag-required table are empty, so both getDataBinder overloads return null
 * and getLayoutId returns 0. The base adapters mapper is reported as a dependency, and BR ids
 * resolve through BrIds, whose only entry maps 0 to "_all".
 */
package com.yc.monitorfilelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips the tag check, and only the first view's tag is tested. An empty
    // SparseIntArray returns its default of 0 here, so the condition is false.
    if(null != views && views.length != 0 && 0 < tagRequiredLayouts.get(layoutId)) {
      Object tag = views[0].getTag();
      if(null == tag) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The && short-circuits, so view.getTag() runs only for layouts marked tag-required.
    if(0 < tagRequiredLayouts.get(layoutId) && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry.
    return BrIds.namesById.get(localId);
  }
  
  
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
    
    private LayoutIds() {
    }
  }
  
  @Override
  public int getLayoutId(String key) {
    // A null key and an unknown name both yield 0.
    if(null == key) {
      return 0;
    }
    Integer localId =  LayoutIds.layoutIdsByName.get(key);
    return (null != localId)? localId: 0;
  }
  
  public static class BrIds {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      namesById.put(0, "_all");
    }
    
    private BrIds() {
    }
  }
  
}
