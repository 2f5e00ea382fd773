/*
 * Keeps a node's child list and expanded flag behind the IExpandable contract. The list is created
 * by the first addSubItem call, so every read checks it for null first. setSubItems and
 * getSubItems hand the same list object in and out rather than a copy.
 */
package expandable;

import com.cyrofen.qfui.recycleview.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableItem<T> implements IExpandable<T> {
    public List<T> subItems;
    public boolean expanded=false;


    public void addSubItemAt(int index, T subItem) {
        // An index that is out of range appends instead, including a negative index or one equal
        // to the size: with three children, index 3 or -1 both add the item at the end.
        if (subItems==null || index<0 || index>=subItems.size()) {
            addSubItem(subItem);
        }else{
            subItems.add(index,subItem);
        }
    }

    public void addSubItem(T subItem) {
        if (subItems==null) {
            subItems=new ArrayList<>();
        }
        subItems.add(subItem);
    }

    public boolean containsSubItem(T subItem) {
        return subItems!=null && subItems.contains(subItem);
    }

    /**
     * 获取某个二级节点
     * @param position 位置索引
     */
    public T  getSubItem(int position){
        // A position at or past the size returns null, as does an empty or absent list.
        if (hasSubItems() && position<subItems.size()){
            return subItems.get(position);
        }
        return null;
    }

    /**
     * 获取某个二级节点的位置索引
     * @param subItem 二级节点
     * @return -1 if this item does not exist in this list.
     */
    public int indexOfSubItem(T subItem) {
        return subItems!=null?subItems.indexOf(subItem):-1;
    }

    /**
     * 是否具有二级节点
     */
    public boolean hasSubItems(){
        return (subItems != null && subItems.size()>0);
    }


    public boolean removeSubItemAt(int index) {
        if (subItems!=null && index>=0 && index<subItems.size()){
            subItems.remove(index);
            return true;
        }
        return false;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public boolean removeSubItem(T subItem) {
        // List.remove(Object) removes only the first child that is equal to the argument and
        // returns false when there is none.
        return subItems!=null && subItems.remove(subItem);
    }

    public void setSubItems(List<T> subItems) {
        this.subItems = subItems;
    }


    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded=expanded;
    }


}
