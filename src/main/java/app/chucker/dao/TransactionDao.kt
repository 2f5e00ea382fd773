package app.chucker.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import entity.HttpTransactionTuple

/**
 * Data Access Object for the transactions list.
 */
@Dao
internal interface TransactionDao {
    /**
     * Selects all transactions.
     */
    @Query("SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC")
    fun getSummaries(): LiveData<List<HttpTransactionTuple>>

    /**
     * Selects all transactions with all their columns.
     */
    @Query("SELECT * FROM transactions")
    suspend fun getAll(): List<HttpTransaction>

    /**
     * Selects a transaction by Id.
     *
     * @param id transaction's ID.
     */
    @Query("SELECT * FROM transactions WHERE id = :id")
    fun findById(id: Long): LiveData<HttpTransaction>

    /**
     * Selects all transactions matching the provided query constraints.
     *
     * @param codeQuery the status code constraint on the transaction
     * @param pathQuery the path constraint on the transaction
     */
    @Query(
        "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, " +
                "requestPayloadSize, responsePayloadSize, error " +
                "FROM transactions " +
                "WHERE responseCode LIKE :codeQuery " +
                "AND path LIKE :pathQuery " +
                "ORDER BY requestDate DESC"
    )
    /**
     * codeQuery and pathQuery are SQL LIKE patterns, so the caller supplies the wildcards. For
     * example, "4%" matches a response code of 404 and "%" matches any value. A NULL column never
     * satisfies LIKE, so rows with no responseCode or path are left out even when both patterns
     * are "%". Results are newest first.
     */
    fun filterSummaries(codeQuery: String, pathQuery: String): LiveData<List<HttpTransactionTuple>>

    /**
     * Inserts a transaction
     *
     * @param transaction The transaction to persist.
     * @return insert id
     */
    @Insert
    suspend fun insert(transaction: HttpTransaction): Long

    /**
     * Updates a transaction
     *
     * @param transaction The transaction to persist.
     * @return the number of updated rows
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(transaction: HttpTransaction): Int

    /**
     * Deletes transaction older than the provided argument.
     *
     * @param threshold Transactions with requestDate older than this threshold will be deleted.
     */
    @Query("DELETE FROM transactions WHERE requestDate <= :threshold")
    suspend fun deleteOlderThan(threshold: Long)

    /**
     * Removes every row with no date condition. Room re-runs the LiveData queries when the table
     * changes, so the summary observers then receive an empty list.
     */
    @Query("DELETE FROM transactions")
    suspend fun deleteAll()
}
