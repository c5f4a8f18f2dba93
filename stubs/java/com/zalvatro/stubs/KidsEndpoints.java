package com.zalvatro.stubs;

/** The endpoints of the app's Kids area that need more than a data file (filled by that area's work). */
final class KidsEndpoints {
    private KidsEndpoints() {
    }

    static void register(StubServer server) {
        // movies_kids, series_kids and livetv_kids are whole lists, with no parameters: data/NAME.json serves each.
    }
}
