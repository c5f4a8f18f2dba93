package com.zalvatro.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The endpoints of the app's Core area that need more than a data file: the device activation,
 * stand-in for the subscription server. It always refuses: it records each code a device sends, and
 * every status request answers "inactive". (check_version.php answers with data/check_version.json.)
 */
final class CoreEndpoints {
    /** Each code sent, as "deviceid:code", in order. */
    static final List<String> CODES = Collections.synchronizedList(new ArrayList<>());

    private CoreEndpoints() {
    }

    static void register(StubServer server) {
        server.on("activation_code", (params, body) -> {
            String deviceId = params.get("deviceid");
            String code = params.get("code");
            if (deviceId == null || code == null) {
                return null;
            }
            CODES.add(deviceId + ":" + code);
            return "{\"status\":\"received\"}";
        });
        server.on("activation_status", (params, body) ->
                params.get("deviceid") == null ? null
                        : "{\"status\":\"inactive\",\"mensaje\":\"Dispositivo no activado\"}");
    }
}
