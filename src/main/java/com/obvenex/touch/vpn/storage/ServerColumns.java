/*
 * Defines the server table's name, its column names, its create and drop statements, and the
 * column order used for queries. ServerDbHelper builds rows from these names and reads cursors by
 * position in COLUMNS.
 */
package com.obvenex.touch.vpn.storage;

import android.provider.BaseColumns;

/**
 * Abstract and package-private, so it serves only as a holder of constants; BaseColumns
 * contributes _ID.
 */
abstract class ServerColumns implements BaseColumns {

    static final String TABLE_NAME = "server";

    static final String HOST_NAME = "host_name";
    static final String IP_ADDRESS = "ip_address";
    static final String SCORE = "score";
    static final String PING = "ping";
    static final String SPEED = "speed";
    static final String COUNTRY_LONG = "country_long";
    static final String COUNTRY_SHORT = "country_short";
    static final String VPN_SESSIONS = "vpn_sessions";
    static final String UPTIME = "uptime";
    static final String TOTAL_USERS = "total_users";
    static final String TOTAL_TRAFFIC = "total_traffic";
    static final String LOG_TYPE = "log_type";
    static final String OPERATOR_NAME = "operator_name";
    static final String OPERATOR_MESSAGE = "operator_message";
    static final String CONFIG_DATA = "config_data";
    static final String PORT = "port";
    static final String PROTOCOL = "protocol";
    static final String IS_OLD = "is_old";
    static final String IS_STARRED = "is_starred";

    /**
     * _ID is an INTEGER PRIMARY KEY, so SQLite assigns it on insert when no value is given. The
     * is_old and is_starred flags are stored as INTEGER 0 or 1.
     */
    static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
            _ID + " INTEGER PRIMARY KEY," +
            HOST_NAME + " TEXT," +
            IP_ADDRESS + " TEXT," +
            SCORE + " INTEGER," +
            PING + " TEXT," +
            SPEED + " INTEGER," +
            COUNTRY_LONG + " TEXT," +
            COUNTRY_SHORT + " TEXT," +
            VPN_SESSIONS + " INTEGER," +
            UPTIME + " INTEGER," +
            TOTAL_USERS + " INTEGER," +
            TOTAL_TRAFFIC + " TEXT," +
            LOG_TYPE + " TEXT," +
            OPERATOR_NAME + " TEXT," +
            OPERATOR_MESSAGE + " TEXT," +
            CONFIG_DATA + " TEXT," +
            PORT + " INTEGER," +
            PROTOCOL + " TEXT," +
            IS_OLD + " INTEGER," +
            IS_STARRED + " INTEGER" +
            " )";
    /**
     * Used on a version change, which discards every row, starred ones included.
     */
    static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    /**
     * The order is part of the contract: readServer reads index 1 as host_name and index 19 as
     * is_starred, so reordering or inserting a column here shifts every value read.
     */
    static final String[] COLUMNS = {
            _ID,
            HOST_NAME,
            IP_ADDRESS,
            SCORE,
            PING,
            SPEED,
            COUNTRY_LONG,
            COUNTRY_SHORT,
            VPN_SESSIONS,
            UPTIME,
            TOTAL_USERS,
            TOTAL_TRAFFIC,
            LOG_TYPE,
            OPERATOR_NAME,
            OPERATOR_MESSAGE,
            CONFIG_DATA,
            PORT,
            PROTOCOL,
            IS_OLD,
            IS_STARRED
    };

}
