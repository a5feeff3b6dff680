package com.teltero.stadiumuserpayment.services.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.teltero.stadiumuserpayment.GameOrder;
import com.teltero.stadiumuserpayment.GameOrderDao;

/**
 * Local store of the game orders waiting to be consumed on the server. ConsumeItemHandler opens it
 * into INSTANCE on its worker thread.
 */
@Database(entities = {GameOrder.class}, version = 1, exportSchema = false)
public abstract class GameOrderDatabase extends RoomDatabase {
    public static GameOrderDatabase INSTANCE;

    public abstract GameOrderDao getGameOrderDao();
}
