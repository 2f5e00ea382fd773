package event;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The data of a short post's detail page, loaded once for the pages that show it.
 */
public class PaiDetailLoadedEvent {
    private final ModuleDataEntity.DataEntity data;

    public PaiDetailLoadedEvent(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }

    public ModuleDataEntity.DataEntity getData() {
        return data;
    }
}
