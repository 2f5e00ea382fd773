/*
 * Reconciles column lists sent by the server with the column records kept in DataStore, and merges
 * lists of module items. filterColumns and mergeColumnConfig both change the HomeColumnsEntity
 * passed in and return that same object. filterColumns drops columns whose type
 * isSupportedColumnType rejects and stamps flags and the owner id onto the rest. mergeColumnConfig
 * rebuilds the recommend and others lists against locally stored columns and then replaces the
 * stored rows for that owner. mergeModuleItems removes from a new page of items those that repeat
 * an earlier item of the same kind.
 */
package com.zallalix.forum.util

import app.data.DataStore
import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.entity.home.HomeColumnsEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity
import com.miterix.dbhelper.model.ColumnEditEntity
import preference.PreferenceHelper
import org.apache.commons.lang3.StringUtils

object ColumnModuleHelper {

    fun getSelectCityAdcode(): String {
        return PreferenceHelper.getInstance().getString("select_city_adcode", "") ?: ""
    }

    fun mergeColumnConfig(
        supportColumns: HomeColumnsEntity?,
        belongId: String,
        isCid: Boolean
    ): HomeColumnsEntity? {
        if (supportColumns == null) {
            return null
        }
        // Columns are matched everywhere below with contains, indexOf and ==, so equality is
        // whatever ColumnEditEntity.equals defines.
        val localColumns = DataStore.listColumnsByBelong(belongId, isCid)
        val localNormalColumns = DataStore.listNormalColumnsByBelong(belongId, isCid)
        val otherColumns = DataStore.listOtherColumns(belongId, isCid)
        // These casts need ArrayList instances, and a null list makes the cast throw; they change
        // the entity's own lists, not copies.
        val topLocalColumns = supportColumns.topped as ArrayList<ColumnEditEntity>
        val recommendNetColumns = supportColumns.recommend as ArrayList<ColumnEditEntity>
        val othersNetColumns = supportColumns.others as ArrayList<ColumnEditEntity>
        val mergeNormalColumns = ArrayList<ColumnEditEntity>()
        val mergeOthersColumns = ArrayList<ColumnEditEntity>()
        // Local normal columns come first, in their stored order, while they are still offered by
        // the server and are not topped. For example, local [B, A] and server recommend [A, B, C]
        // give [B, A, C] after the next loop.
        for (i in localNormalColumns.indices) {
            val columnEditEntity = localNormalColumns[i]
            if ((recommendNetColumns.contains(columnEditEntity) || othersNetColumns.contains(
                    columnEditEntity
                )) && !topLocalColumns.contains(columnEditEntity)
            ) {
                // A recommended column the user has locally among the other columns is skipped
                // here; the loop over recommendNetColumns then places it.
                if (recommendNetColumns.contains(columnEditEntity) && !otherColumns.contains(
                        columnEditEntity
                    )
                ) {
                    for (index in recommendNetColumns.indices) {
                        if (recommendNetColumns[index] == columnEditEntity) {
                            // The server's instance is added in place of the local one, so server
                            // fields win while the local position is kept.
                            mergeNormalColumns.add(recommendNetColumns[index])
                        }
                    }
                } else if (othersNetColumns.contains(columnEditEntity)) {
                    for (index in othersNetColumns.indices) {
                        if (othersNetColumns[index] == columnEditEntity) {
                            // A column the server lists under others but the user keeps as normal
                            // stays normal and is marked as recommended.
                            othersNetColumns[index].is_recommend = 1
                            mergeNormalColumns.add(othersNetColumns[index])
                        }
                    }
                }

            }
        }

        // Server-recommended columns not yet placed are appended. A column whose local record
        // among the other columns is marked deleted moves to others with its recommend flag
        // cleared.
        for (i in recommendNetColumns.indices) {
            val columnEditEntity = recommendNetColumns[i]
            if (!mergeNormalColumns.contains(columnEditEntity)) {
                if (otherColumns.contains(columnEditEntity)) {
                    val columnEditEntity1 = otherColumns[otherColumns.indexOf(columnEditEntity)]
                    if (columnEditEntity1.is_delete()) {
                        columnEditEntity.is_recommend = 0
                        columnEditEntity.setIs_delete(true)
                        mergeOthersColumns.add(columnEditEntity)
                        continue
                    }
                }
                mergeNormalColumns.add(columnEditEntity)
            }
        }
        // The remaining server "others" columns go to others, carrying a local deleted mark over
        // in the same way.
        for (i in othersNetColumns.indices) {
            val columnEditEntity = othersNetColumns[i]
            if (mergeOthersColumns.contains(columnEditEntity) || mergeNormalColumns.contains(
                    columnEditEntity
                )
            ) {
                continue
            }
            if (otherColumns.contains(columnEditEntity)) {
                val columnEditEntity1 = otherColumns[otherColumns.indexOf(columnEditEntity)]
                if (columnEditEntity1.is_delete()) {
                    columnEditEntity.is_recommend = 0
                    columnEditEntity.setIs_delete(true)
                }
            }
            mergeOthersColumns.add(columnEditEntity)
        }

        // Repeated entries in either input list can add the same column more than once above, so
        // only the first of each is kept.
        val deduplicationNormalList = ArrayList<ColumnEditEntity>()
        for (columnEditEntity in mergeNormalColumns) {
            if (!deduplicationNormalList.contains(columnEditEntity)) {
                deduplicationNormalList.add(columnEditEntity)
            }
        }
        supportColumns.recommend = deduplicationNormalList
        supportColumns.others = mergeOthersColumns
        // Deleting before saving makes the stored rows for this owner exactly the merged result.
        DataStore.deleteColumnsByBelong(belongId, isCid)
        DataStore.saveHomeColumnsBelong(supportColumns, belongId, isCid)

        return supportColumns
    }

    /**
     * Type 10 is always rejected and type 13 only when showChannel is false. Any other type must
     * appear in ColumnEditEntity.allTypes.
     */
    fun isSupportedColumnType(col_type: Int, showChannel: Boolean): Boolean {
        if (col_type == 10) {
            return false
        }
        if (col_type == 13 && !showChannel) {
            return false
        }
        return ColumnEditEntity.allTypes.contains(col_type)
    }

    /**
     * StringUtils.join writes null elements as empty text, so [1, null, 3] with ',' gives "1,,3".
     */
    fun joinList(list: List<*>, separator: Char): String? {
        return StringUtils.join(list.toTypedArray(), separator)
    }

    fun mergeModuleItems(oldItems: List<ModuleItemEntity?>?,
                         newItems: List<ModuleItemEntity?>?
    ): ArrayList<ModuleItemEntity> {
        // If either list is null or empty, newItems is returned as it is when it is an ArrayList,
        // otherwise as a copy; a null newItems gives an empty list.
        if (oldItems == null || oldItems.isEmpty() || newItems == null || newItems.isEmpty()) {
            if (newItems == null) {
                return ArrayList()
            }
            return newItems as? ArrayList<ModuleItemEntity> ?: ArrayList(newItems as Collection<ModuleItemEntity>)
        }
        var dataList: ArrayList<ModuleItemEntity> = ArrayList()

        try {
            dataList.addAll(newItems as Collection<ModuleItemEntity>)
            val removeList: MutableList<ModuleItemEntity> = ArrayList()
            for (itemOld in oldItems) {
                for (item in newItems) {
                    // Only items of types 109 to 113 are compared, and only with an old item of
                    // the same type. Null items are never removed.
                    if (itemOld != null && itemOld.type == 109 && item != null && item.type == 109 ||
                        itemOld != null && itemOld.type == 110 && item != null && item.type == 110 ||
                        itemOld != null && itemOld.type == 111 && item != null && item.type == 111 ||
                        itemOld != null && itemOld.type == 112 && item != null && item.type == 112 ||
                        itemOld != null && itemOld.type == 113 && item != null && item.type == 113
                    ) {
                        // getIntValue yields 0 when "id" is absent, so two items of the same type
                        // that both lack an id also count as equal. Example: old [{109, id 5}] and
                        // new [{109, 5}, {109, 6}, {200, 5}] give [{109, 6}, {200, 5}].
                        if ((itemOld.data as JSONObject).getIntValue("id") == (item.data as JSONObject).getIntValue("id")) {
                            removeList.add(item)
                        }
                    }
                }
            }
            dataList.removeAll(removeList)

        } catch (e: Exception) {
            // If any step throws, for example when data is not a JSONObject, the new list is
            // returned unfiltered.
            dataList = newItems as ArrayList<ModuleItemEntity>
        }
        return dataList
    }

    fun filterColumns(
        response: HomeColumnsEntity?,
        belongId: String,
        showChannel: Boolean
    ): HomeColumnsEntity? {
        if (response == null) {
            return null
        }

        val allTop = ArrayList<ColumnEditEntity>()
        val allRecommend = ArrayList<ColumnEditEntity>()
        val allOthers = ArrayList<ColumnEditEntity>()

        // A null or empty list simply leaves its result list empty, so all three lists on the
        // response end up non-null.
        if (response.topped != null && !response.topped.isEmpty()) {
            for (i in response.topped.indices) {
                val topped = response.topped[i]
                if (isSupportedColumnType(topped.getCol_type(), showChannel)) {
                    topped.is_top = 1
                    topped.belong_cid = belongId
                    allTop.add(topped)
                }
            }
        }

        if (response.recommend != null && !response.recommend.isEmpty()) {
            for (i in response.recommend.indices) {
                val recommend = response.recommend[i]
                if (isSupportedColumnType(recommend.getCol_type(), showChannel)) {
                    recommend.is_recommend = 1
                    recommend.belong_cid = belongId
                    allRecommend.add(recommend)
                }
            }
        }

        if (response.others != null && !response.others.isEmpty()) {
            for (i in response.others.indices) {
                val others = response.others[i]
                if (isSupportedColumnType(others.getCol_type(), showChannel)) {
                    // Others columns get only the owner id; their recommend and top flags are left
                    // as the server sent them.
                    others.belong_cid = belongId
                    allOthers.add(others)
                }
            }
        }

        response.topped = allTop
        response.recommend = allRecommend
        response.others = allOthers

        return response
    }
}
