package app.chucker.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.ThrowableEntity
import entity.ThrowableTuple

/**
 * Data Access Object for the throwables list.
 */
@Dao
internal interface ThrowableDao {

    /**
     * Loads only the summary columns, newest first. The full row comes from findById.
     */
    @Query("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC")
    fun getSummaries(): LiveData<List<ThrowableTuple>>

    /**
     * The LiveData holds null while no row has this id.
     */
    @Query("SELECT * FROM throwables WHERE id = :id")
    fun findById(id: Long): LiveData<ThrowableEntity>

    /**
     * Inserts a throwable
     *
     * @param throwable The throwable to persist.
     * @return insert id
     */
    @Insert
    suspend fun insert(throwable: ThrowableEntity): Long


    /**
     * Deletes throwables older than the provided argument.
     *
     * @param threshold Throwables with date older than this threshold will be deleted.
     */
    @Query("DELETE FROM throwables WHERE date <= :threshold")
    suspend fun deleteOlderThan(threshold: Long)

    /**
     * Unlike deleteOlderThan, this removes every row whatever its date.
     */
    @Query("DELETE FROM throwables")
    suspend fun deleteAll()
}
