package com.zalvatro.stubs;

/** The endpoints of the app's Core area that need more than a data file (filled by that area's work). */
final class CoreEndpoints {
    private CoreEndpoints() {
    }

    static void register(StubServer server) {
    }
}
