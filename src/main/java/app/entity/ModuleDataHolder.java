/*
 * Wraps one ModuleDataEntity.DataEntity given at construction; the reference is stored, not
 * copied, and can be swapped through setData.
 */
package app.entity;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

public class ModuleDataHolder {
    public ModuleDataEntity.DataEntity data;

    public ModuleDataHolder(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }

    public ModuleDataEntity.DataEntity getData() {
        return data;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }
}
