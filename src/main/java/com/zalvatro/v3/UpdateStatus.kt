/*
 * Carries an update check's outcome: versions, requirement, download URL.
 */
package com.zalvatro.v3

data class UpdateStatus(
    val isUpdateRequired: Boolean,
    val currentVersion: String,
    val latestVersion: String,
    val downloadUrl: String = ""
)
