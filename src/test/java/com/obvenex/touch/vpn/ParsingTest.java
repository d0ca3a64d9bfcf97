/*
 * Runs ProfileParser over the shared list file, wrapped in an OkHttp response built in memory, and
 * runs ByteFormatter on values either side of its unit boundaries. No app and no network are
 * involved.
 */
package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;

import com.obvenex.touch.vpn.model.ServerInfo;
import com.obvenex.touch.vpn.util.ByteFormatter;
import com.obvenex.touch.vpn.util.ProfileParser;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

/** Plain unit tests of the list format and the speed units. */
public class ParsingTest {
    @Test
    public void readsOneServerPerDataLineWithPortAndProtocolFromTheConfig() throws Exception {
        // Inserts a blank line and a two-field line before the second server, so the parser skips
        // both along with the file's own comment lines.
        String list = new String(Files.readAllBytes(Paths.get(ServersTest.LIST_FILE)))
                .replace("\npublic-vpn-2", "\n\nshort,line\npublic-vpn-2");
        // OkHttp's builder needs a request, protocol, code and message before build(), so each is
        // set around the list text.
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(list, MediaType.get("text/plain"))).build();

        List<ServerInfo> servers = ProfileParser.readProfiles(response);

        assertEquals("the * and # lines, a blank one and a short one are skipped", 2, servers.size());
        ServerInfo first = servers.get(0);
        assertEquals("public-vpn-1", first.hostName);
        assertEquals("192.0.2.10", first.ipAddress);
        // The speed stays a raw number here; ServersTest shows the same server as "25.00 Mbps".
        assertEquals(25000000L, first.speed);
        assertEquals("Japan", first.countryLong);
        // Port and protocol are not list columns; they come from each server's embedded config.
        assertEquals(1194, first.port);
        assertEquals("udp", first.protocol);
        assertEquals("a commented proto line is skipped", "tcp", servers.get(1).protocol);
        assertEquals(443, servers.get(1).port);
    }

    @Test
    public void choosesTheUnitByMagnitude() {
        // Fixes the locale so that the decimal separator is a dot.
        Locale.setDefault(Locale.US);
        // Rates step by 1000 with a bps suffix, and sizes step by 1024. So 1023 stays "1023 B",
        // 1024 becomes "1.00 KB", and 2L << 30 is two 1024³ units, shown as "2.00 GB".
        assertEquals("999 bps", ByteFormatter.formatBytes(999, true));
        assertEquals("1.00 Kbps", ByteFormatter.formatBytes(1000, true));
        assertEquals("1.50 Mbps", ByteFormatter.formatBytes(1500000, true));
        assertEquals("1023 B", ByteFormatter.formatBytes(1023, false));
        assertEquals("1.00 KB", ByteFormatter.formatBytes(1024, false));
        assertEquals("2.00 GB", ByteFormatter.formatBytes(2L << 30, false));
    }
}
