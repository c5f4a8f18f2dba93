package com.zalvatro.stubs;

/** The endpoints of the app's Profile area that need more than a data file (filled by that area's work). */
final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(StubServer server) {
    }
}
