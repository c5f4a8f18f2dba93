package com.zalvatro.v3;

/**
 * Reports the result of an update check: either an UpdateStatus or an error message.
 */
public interface UpdateCheckCallback {
    void onUpdateCheckComplete(UpdateStatus updateStatus);

    void onUpdateCheckError(String message);
}
