/*
 * Room data-access interface for GameOrder rows: insert or replace, delete by gameOrderId, and
 * read every row.
 */
package com.teltero.stadiumuserpayment;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface GameOrderDao {
    /**
     * Returns one row id for each argument, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(GameOrder... users);

    @Query("delete from GameOrder where gameOrderId=:gameOrderId")
    void delete(long gameOrderId);

    @Query("select * from GameOrder")
    GameOrder[] getAll();
}
