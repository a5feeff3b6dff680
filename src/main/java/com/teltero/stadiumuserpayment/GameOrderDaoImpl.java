/*
 * Implements GameOrderDao directly against Room's runtime classes. The constructor builds one
 * insertion adapter and one shared delete statement for the given database, and every call reuses
 * them. insert and delete each run inside their own transaction. getAll reads the whole table
 * through a cursor into an array. Each method first checks that it is not running inside a
 * suspending transaction.
 */
package com.teltero.stadiumuserpayment;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO implementation for the GameOrder table.
 */
public final class GameOrderDaoImpl implements GameOrderDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<GameOrder> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public GameOrderDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GameOrder>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, GameOrder gameOrder) {
                // Bind positions 1 and 2 follow the column order in the INSERT text below.
                // Changing either one alone would store values in the wrong columns.
                statement.bindLong(1, gameOrder.gameOrderId);
                statement.bindLong(2, gameOrder.status);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GameOrder` (`gameOrderId`,`status`) VALUES (?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from GameOrder where gameOrderId=?";
            }
        };
    }

    @Override
    public long[] insert(GameOrder... users) {
        // Room throws here if the current thread is inside a suspending transaction, where
        // blocking calls are not allowed.
        this.database.assertNotSuspendingTransaction();
        long[] ids;
        this.database.beginTransaction();

        try {
            ids = this.insertionAdapter.insertAndReturnIdsArray(users);
            // Marking success before endTransaction commits the rows. If insertion throws,
            // endTransaction runs without the mark and rolls back all of the rows.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    @Override
    public void delete(long gameOrderId) {
        this.database.assertNotSuspendingTransaction();
        // The compiled statement is borrowed from the shared pool and must be returned; the
        // finally block releases it even when the delete fails.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, gameOrderId);
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }

    }

    /**
     * query all data in table.
     */
    @Override
    public GameOrder[] getAll() {
        GameOrder gameOrder;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GameOrder", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        GameOrder[] orders;
        // No copy of the cursor is requested and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);

        try {
            // Throws if the table lacks the column, so the read fails instead of quietly returning
            // wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameOrderId");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");

            // The array is sized from the row count; an empty table gives a zero-length array, not
            // null.
            orders = new GameOrder[cursor.getCount()];

            for(int index = 0; cursor.moveToNext(); ++index) {
                long gameOrderId = cursor.getLong(idIndex);
                int status = cursor.getInt(statusIndex);
                gameOrder = new GameOrder(gameOrderId, status);
                orders[index] = gameOrder;
            }
        } finally {
            // Both the cursor and the pooled query object are released whether or not reading
            // succeeded.
            cursor.close();
            query.release();
        }

        return orders;
    }
}
