package forum.model;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for a list of module items.
 */
public class ModuleItemHolder {
    /**
     * Starts as an empty list, so getItems never returns null unless setItems(null) is called.
     */
    public List<ModuleItemEntity> items = new ArrayList<>();

    /**
     * Gets items.
     *
     * @return the items
     */
    public List<ModuleItemEntity> getItems() {
        // Returns the live list; adding to it changes this holder's contents.
        return items;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<ModuleItemEntity> items) {
        // Replaces the list reference; null is accepted and breaks the non-null default.
        this.items = items;
    }
}
