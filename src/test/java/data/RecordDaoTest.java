/*
 * Saves ChartEntry rows through MyDatabase's RecordDao and checks that queryRecords returns only
 * the given user and type, newest timestamp first, and that delete removes one row. Each DAO call
 * is subscribed on the io scheduler and blocked on, so every write has finished before the next
 * step. TestGlobal clears the database instance, so each test starts with an empty database.
 */
package data;

import static org.junit.Assert.assertEquals;

import com.dravonex.healthy.dao.MyDatabase;

import entity.ChartEntry;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordDaoTest {
    private static ChartEntry record(String user, int type, float value1, float value2, long time) {
        ChartEntry entry = new ChartEntry();
        entry.userid = user;
        entry.type = type;
        entry.value1 = value1;
        entry.value2 = value2;
        entry.timestamp = time;
        return entry;
    }

    private static List<ChartEntry> query(RecordDao dao, String user, int type) {
        // blockingFirst takes only the first emission, which is the table's contents at the time
        // of the query.
        return dao.queryRecords(user, type).subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void savedRecordsComeBackNewestFirstForTheirUserAndTypeAndDeleteRemovesThem() {
        RecordDao dao = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        // Four rows: two match user 7 and type 5, one has another type, one another user.
        dao.insert(record("7", 5, 130, 85, 1000L)).subscribeOn(Schedulers.io()).blockingAwait();
        dao.insert(record("7", 5, 118, 76, 2000L)).subscribeOn(Schedulers.io()).blockingAwait();
        dao.insert(record("7", 3, 72, 0, 3000L)).subscribeOn(Schedulers.io()).blockingAwait();
        dao.insert(record("8", 5, 140, 90, 4000L)).subscribeOn(Schedulers.io()).blockingAwait();

        // Only the two matching rows come back, 2000 before 1000.
        List<ChartEntry> records = query(dao, "7", 5);
        assertEquals(2, records.size());
        assertEquals(2000L, records.get(0).timestamp);
        assertEquals(118f, records.get(0).value1, 0f);
        assertEquals(76f, records.get(0).value2, 0f);
        assertEquals(1000L, records.get(1).timestamp);

        // delete reports the number of rows removed, here 1.
        int deleted = dao.delete(records.get(0)).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, deleted);
        records = query(dao, "7", 5);
        assertEquals(1, records.size());
        assertEquals(130f, records.get(0).value1, 0f);
    }
}
