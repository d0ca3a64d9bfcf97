/*
 * Stores the server list in a local SQLite table through one shared helper from getInstance.
 * saveServers replaces the list in a single transaction while keeping starred servers, mapping
 * each ServerInfo through toContentValues. loadServers reads every row back through readServer by
 * column position. Both methods close the database when done.
 */
package com.obvenex.touch.vpn.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvenex.touch.vpn.model.ServerInfo;

import java.util.ArrayList;
import java.util.List;

public class ServerDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "droidovpn.db";
    private static final int DB_VERSION = 1;

    private static ServerDbHelper instance;

    public ServerDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Positions follow ServerColumns.COLUMNS. Index 0 (_ID) and index 18 (is_old) are not read,
     * and starred is true only when the stored value is 1.
     */
    private ServerInfo readServer(Cursor cursor) {
        ServerInfo server = new ServerInfo();

        server.hostName = cursor.getString(1);
        server.ipAddress = cursor.getString(2);
        server.score = cursor.getInt(3);
        server.ping = cursor.getString(4);
        server.speed = cursor.getLong(5);
        server.countryLong = cursor.getString(6);
        server.countryShort = cursor.getString(7);
        server.vpnSessions = cursor.getLong(8);
        server.uptime = cursor.getLong(9);
        server.totalUsers = cursor.getLong(10);
        server.totalTraffic = cursor.getString(11);
        server.logType = cursor.getString(12);
        server.operatorName = cursor.getString(13);
        server.operatorMessage = cursor.getString(14);
        server.configData = cursor.getString(15);
        server.port = cursor.getInt(16);
        server.protocol = cursor.getString(17);
        server.starred = cursor.getInt(19) == 1;

        return server;
    }

    /**
     * _ID is left out so each insert gets a new row ID; is_old is written as 0 for every row.
     */
    private ContentValues toContentValues(ServerInfo server) {
        ContentValues cv = new ContentValues();
        cv.put(ServerColumns.HOST_NAME, server.hostName);
        cv.put(ServerColumns.IP_ADDRESS, server.ipAddress);
        cv.put(ServerColumns.SCORE, server.score);
        cv.put(ServerColumns.PING, server.ping);
        cv.put(ServerColumns.SPEED, server.speed);
        cv.put(ServerColumns.COUNTRY_LONG, server.countryLong);
        cv.put(ServerColumns.COUNTRY_SHORT, server.countryShort);
        cv.put(ServerColumns.VPN_SESSIONS, server.vpnSessions);
        cv.put(ServerColumns.UPTIME, server.uptime);
        cv.put(ServerColumns.TOTAL_USERS, server.totalUsers);
        cv.put(ServerColumns.TOTAL_TRAFFIC, server.totalTraffic);
        cv.put(ServerColumns.LOG_TYPE, server.logType);
        cv.put(ServerColumns.OPERATOR_NAME, server.operatorName);
        cv.put(ServerColumns.OPERATOR_MESSAGE, server.operatorMessage);
        cv.put(ServerColumns.CONFIG_DATA, server.configData);
        cv.put(ServerColumns.PORT, server.port);
        cv.put(ServerColumns.PROTOCOL, server.protocol);
        cv.put(ServerColumns.IS_OLD, 0);
        cv.put(ServerColumns.IS_STARRED, server.starred ? 1 : 0);
        return cv;
    }

    /**
     * Uses the application context, so the cached helper keeps no activity alive. It is
     * synchronized so that two threads cannot create two helpers.
     */
    public static synchronized ServerDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ServerDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void saveServers(List<ServerInfo> servers) {
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();

        // Unstarred rows are removed first, so the update below can match only starred ones.
        deleteUnstarred(db);
        for (ServerInfo server : servers) {
            // A starred row kept above is refreshed in place, keeping its star, rather than copied.
            ContentValues refreshed = toContentValues(server);
            refreshed.remove(ServerColumns.IS_STARRED);
            // Example: with A (starred) and B stored, saving [A, C] deletes B, updates A in place
            // with its star kept, and inserts C. A host name repeated in the input is inserted
            // twice, unless a starred row with that name exists; then both copies update that row.
            if (db.update(ServerColumns.TABLE_NAME, refreshed, ServerColumns.HOST_NAME + " = ? AND "
                    + ServerColumns.IS_STARRED + " = 1", new String[] {server.hostName}) == 0) {
                db.insert(ServerColumns.TABLE_NAME, null, toContentValues(server));
            }
        }

        // Marking success before endTransaction commits the delete and all the writes together.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public void deleteUnstarred(SQLiteDatabase db) {
        db.delete(ServerColumns.TABLE_NAME, ServerColumns.IS_STARRED + " = 0", null);
    }

    public List<ServerInfo> loadServers() {
        SQLiteDatabase db = getWritableDatabase();

        List<ServerInfo> servers = new ArrayList<>();

        Cursor cursor = db.query(ServerColumns.TABLE_NAME, ServerColumns.COLUMNS, null, null, null, null, null, null);
        if (cursor != null) {
            // On an empty table, moveToFirst leaves the cursor past the last row, so the loop adds
            // nothing and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                servers.add(readServer(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        db.close();
        return servers;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ServerColumns.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table loses all rows, including starred servers.
        db.execSQL(ServerColumns.DROP_TABLE);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A lower stored version is handled the same way, by rebuilding the table.
        onUpgrade(db, oldVersion, newVersion);
    }
}
