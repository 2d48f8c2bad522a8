package data;

import androidx.room.Dao;

/** DAO of table step; nothing reads or writes steps yet. */
@Dao
public interface StepDao {
}
