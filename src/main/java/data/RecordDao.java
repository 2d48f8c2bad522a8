/*
 * Room DAO for ChartEntry rows of table record: an insert, a query by user and type, and a delete,
 * each returned as an RxJava type whose statement runs on subscription.
 */
package data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import entity.ChartEntry;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface RecordDao {
    /**
     * Completes once the row is stored; a clash on a non-zero id aborts and arrives as an error.
     */
    @Insert
    Completable insert(ChartEntry record);

    /** Newest first. */
    @Query("SELECT * FROM record WHERE userid = :userId AND type = :type ORDER BY time DESC")
    Flowable<List<ChartEntry>> queryRecords(String userId, int type);

    /** Emits the number of rows deleted. */
    @Delete
    Single<Integer> delete(ChartEntry record);
}
