package com.zalvatro.stubs;

/** The endpoints of the app's LiveTv area that need more than a data file (filled by that area's work). */
final class LiveTvEndpoints {
    private LiveTvEndpoints() {
    }

    static void register(StubServer server) {
    }
}
