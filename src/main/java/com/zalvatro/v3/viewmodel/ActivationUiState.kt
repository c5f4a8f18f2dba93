package com.zalvatro.v3.viewmodel

/**
 * Defaults describe a device that is not yet activated, with timeUntilNextCode starting at 120.
 */
data class ActivationUiState(
    val deviceId: String = "",
    val activationCode: String = "",
    val isActivated: Boolean = false,
    val isChecking: Boolean = false,
    val errorMessage: String? = null,
    val username: String? = null,
    val expirationDate: String? = null,
    val userPin: String? = null,
    val timeUntilNextCode: Int = 120,
    val isSuspended: Boolean = false,
    val suspensionMessage: String? = null
)
