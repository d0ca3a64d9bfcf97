/*
 * Turns a text list of server entries read from an HTTP response into ServerInfo objects.
 * readProfiles reads the body line by line and passes each line that does not start with '*' or
 * '#' to parseProfile. parseProfile splits the line on commas and decodes its last field from
 * Base64 into configuration text. It then takes the port and protocol from that text's remote and
 * proto lines.
 */
package com.obvenex.touch.vpn.util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.obvenex.touch.vpn.model.ServerInfo;

import okhttp3.Response;

public class ProfileParser {
    /**
     * Returns the third space-separated token of the first uncommented line that starts with
     * remote, so "remote host 1194" gives 1194. Returns 0 if there is no such line; too few tokens
     * or a non-numeric port throws.
     */
    private static int parseRemotePort(String[] parts) {
        for (String part : parts)
            if (!part.startsWith("#")) {
                if (part.startsWith("remote")) {
                    String[] remotes = part.split(" ");
                    return Integer.parseInt(remotes[2]);
                }
            }

        return 0;
    }

    /**
     * Returns the second token of the first uncommented line that starts with proto, so "proto
     * udp" gives udp, or an empty string if there is none.
     */
    private static String parseProtocol(String[] parts) {
        for (String part : parts)
            if (!part.startsWith("#")) {
                if (part.startsWith("proto")) {
                    String[] protocols = part.split(" ");
                    return protocols[1];
                }
            }

        return "";
    }

    /**
     * Builds one ServerInfo per data line of the response body; a line that does not parse is
     * skipped. An IOException stops reading, and the entries parsed up to then are still returned.
     */
    public static List<ServerInfo> readProfiles(Response httpResponse) {
        List<ServerInfo> serverInfoList = new ArrayList<>();
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = httpResponse.body().byteStream();

            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String s;

            while ((s = bufferedReader.readLine()) != null) {
                // lines starting with '*' or '#' are not server entries
                if (!s.startsWith("*") && !s.startsWith("#")) {
                    try {
                        ServerInfo serverInfo = parseProfile(s);
                        serverInfoList.add(serverInfo);
                    } catch (RuntimeException ignore) {
                        // a blank or malformed line is skipped, and the lines after it are read
                    }
                }
            }
        } catch (IOException ignore) {
        } finally {
            try {
                if (bufferedReader != null) bufferedReader.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException ignore) {
            }
        }

        return serverInfoList;
    }

    public static ServerInfo parseProfile(String s) {
        // split drops trailing empty strings, so a line whose last fields are empty has fewer than
        // fifteen parts and fails on the index, which readProfiles catches.
        String[] fields = s.split(",");
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.hostName = fields[0];
        serverInfo.ipAddress = fields[1];
        serverInfo.score = Integer.parseInt(fields[2]);
        serverInfo.ping = fields[3];
        serverInfo.speed = Long.parseLong(fields[4]);
        serverInfo.countryLong = fields[5];
        serverInfo.countryShort = fields[6];
        serverInfo.vpnSessions = Long.parseLong(fields[7]);
        serverInfo.uptime = Long.parseLong(fields[8]);
        serverInfo.totalUsers = Long.parseLong(fields[9]);
        serverInfo.totalTraffic = fields[10];
        serverInfo.logType = fields[11];
        serverInfo.operatorName = fields[12];
        serverInfo.operatorMessage = fields[13];
        // the last field holds the Base64-encoded configuration
        byte[] decodeValue = Base64.decode(fields[14], Base64.DEFAULT);
        serverInfo.configData = new String(decodeValue);
        // Splitting on runs of CR and LF handles both line endings and drops blank lines.
        String[] split = serverInfo.configData.split("[\\r\\n]+");
        serverInfo.port = parseRemotePort(split);
        serverInfo.protocol = parseProtocol(split);
        return serverInfo;
    }

}
