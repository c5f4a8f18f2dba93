package com.zalvatro.stubs;

/** The endpoints of the app's Kids area that need more than a data file (filled by that area's work). */
final class KidsEndpoints {
    private KidsEndpoints() {
    }

    static void register(StubServer server) {
    }
}
