/*
 * Shared id-to-string map; getGroupName returns an empty string while the map is unset or lacks
 * the id.
 */
package com.zallalix.forum.qfim.sync

object GroupNameCache {
    var groupNames : Map<String,String>? = null;
    fun getGroupName(emGroupId : String) : String{
        return if(groupNames != null && groupNames!!.containsKey(emGroupId)){
            groupNames!!.get(emGroupId)!!
        }else{
            ""
        }
    }
}
