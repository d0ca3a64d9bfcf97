/*
 * A plain serializable record for one VPN server; ServerDbHelper fills its public fields one by
 * one, the list adapter reads them directly, and the getters only return fields.
 */
package com.obvenex.touch.vpn.model;

import java.io.Serializable;

public class ServerInfo implements Serializable {

    public String hostName;
    public String ipAddress;
    public int score;
    public String ping;
    public long speed;
    public String countryLong;
    public String countryShort;
    public long vpnSessions;
    public long uptime;
    public long totalUsers;
    public String totalTraffic;
    public String logType;
    public String operatorName;
    public String operatorMessage;
    public String configData;
    public int port;
    public String protocol;
    /**
     * Stored as 0 or 1 in the is_starred column. Starred rows survive a server list refresh.
     */
    public boolean starred;

    public String getCountryLong() {
        return countryLong;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getConfigData() {
        return configData;
    }

    public String getPing() {
        return ping;
    }

    public String getProtocol() {
        return protocol;
    }

    public long getSpeed() {
        return speed;
    }
}
