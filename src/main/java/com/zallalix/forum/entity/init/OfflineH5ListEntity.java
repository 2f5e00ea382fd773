/*
 * Holds a list of domain strings alongside a list of OfflineH5Entity items, kept as the exact list
 * references passed to the setters.
 */
package com.zallalix.forum.entity.init;

import java.util.List;

public class OfflineH5ListEntity {

    private List<String> domains;
    private List<OfflineH5Entity> list;

    public List<String> getDomains() {
        return domains;
    }

    public List<OfflineH5Entity> getList() {
        return list;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public void setList(List<OfflineH5Entity> list) {
        this.list = list;
    }


}
