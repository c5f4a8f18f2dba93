package com.zalvatro.stubs;

/** The endpoints of the app's Home area that need more than a data file (filled by that area's work). */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StubServer server) {
    }
}
