package lib.forum.app.event;

import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.List;

/**
 * The result of the column editor: the columns, whether they were edited, the column to show and
 * why the editor closed.
 */
public class ColumnResult2Event {
    public HomeColumnsEntity columnsEntity;
    public List<ColumnEditEntity> columns;
    public boolean edit;
    public int currentPosition;
    public String closeType;

    public HomeColumnsEntity getColumnsEntity() {
        return columnsEntity;
    }

    public List<ColumnEditEntity> getColumns() {
        return columns;
    }

    public boolean isEdit() {
        return edit;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getCloseType() {
        return closeType;
    }
}
