package com.zalvatro.v3.viewmodel

/**
 * Defaults describe a device that is not yet activated, with countdown starting at 120.
 */
data class ActivationUiState(
    val deviceId: String = "",
    val activationCode: String = "",
    val isActivated: Boolean = false,
    val isChecking: Boolean = false,
    val error: String? = null,
    val usuario: String? = null,
    val fechaVencimiento: String? = null,
    val pin: String? = null,
    val countdown: Int = 120,
    val isSuspended: Boolean = false,
    val suspendedMessage: String? = null
)
