/*
 * Drives a device activation screen: on creation it resolves a device id, asks the repository for
 * the activation status and picks one of three flows. An active device gets a 30-minute re-check
 * loop. An inactive, errored or unrecognised status shows a code that is sent to the server,
 * renewed every two minutes and counted down, while a 5-second poll waits for activation. A
 * suspended or expired device only gets a message. Every coroutine writes into one
 * MutableStateFlow through copy, and each loop keeps its own Job field so that restarting a loop
 * cancels the previous one and onCleared cancels all four.
 */
package com.zalvatro.v3.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalvatro.v3.data.repository.ActivationRepository
import com.zalvatro.v3.data.repository.ActivationStatus
import com.zalvatro.v3.utils.ActivationCodeGenerator
import com.zalvatro.v3.utils.DeviceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ActivationViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "ActivationVM"
    /**
     * The repository is created here rather than passed in, so each view model instance has its
     * own.
     */
    private val repository  = ActivationRepository()
    /**
     * Every update reads the current value and replaces it with a copy, so fields a branch does
     * not name keep their previous values.
     */
    private val _uiState    = MutableStateFlow(ActivationUiState())
    val uiState: StateFlow<ActivationUiState> = _uiState.asStateFlow()

    /**
     * Each start function cancels the Job in its field before launching a new one, so at most one
     * coroutine of each kind is held here at a time.
     */
    private var codeRefreshJob: Job? = null
    private var statusCheckJob: Job? = null
    private var countdownJob:   Job? = null
    private var periodicCheckJob: Job? = null


        init {
            val app = getApplication<Application>()
            val deviceId = DeviceManager.getUniqueDeviceId(app)
            // The device id must be stored before checkInitialStatus runs, because that check and
            // every later request read it back from the state.
            _uiState.value = _uiState.value.copy(deviceId = deviceId)

            Log.e(TAG, "═══════════════════════════════════════════")
            Log.e(TAG, "🔑 Device ID generado: $deviceId")
            Log.e(TAG, "📦 Package: ${app.packageName}")
            Log.e(TAG, "═══════════════════════════════════════════")

            checkInitialStatus()
        }
    private fun checkInitialStatus() {
        viewModelScope.launch {
            val deviceId = _uiState.value.deviceId
            Log.e(TAG, "🔍 Verificando status para: $deviceId")

            val status: ActivationStatus = repository.checkActivationStatus(deviceId)

            Log.e(TAG, "═══════════════════════════════════════════")
            Log.e(TAG, "📊 RESPUESTA DEL SERVIDOR:")
            Log.e(TAG, "   status: ${status.status}")
            Log.e(TAG, "   usuario: ${status.usuario}")
            // El PIN no se escribe en el log
            Log.e(TAG, "   pin: ${if (status.pin != null) "****" else "null"}")
            Log.e(TAG, "   fecha: ${status.fechaVencimiento}")
            Log.e(TAG, "   mensaje: ${status.mensaje}")
            Log.e(TAG, "   error: ${status.error}")
            Log.e(TAG, "═══════════════════════════════════════════")

            // "inactive", "error" and any unrecognised status all lead to the same code-display
            // flow. Only "suspended" and "expired" show the suspended message without a code.
            when (status.status) {
                "active" -> {
                    Log.e(TAG, "✅ DISPOSITIVO ACTIVO — Pasando a perfiles")
                    _uiState.value = _uiState.value.copy(
                        isActivated = true,
                        error = null,
                        isSuspended = false,  // ✅ LIMPIAR
                        usuario = status.usuario,
                        fechaVencimiento = status.fechaVencimiento,
                        pin = status.pin
                    )
                    startPeriodicCheck()
                }
                "inactive" -> {
                    Log.e(TAG, "🚫 INACTIVO — Mostrando código de activación")
                    // ✅ CRÍTICO: isSuspended = false para mostrar cuadro de código
                    _uiState.value = _uiState.value.copy(
                        isActivated = false,
                        isSuspended = false  // ✅ ASEGURAR QUE NO ESTÉ MARCADO COMO SUSPENDIDO
                    )
                    // The code is generated first so it is on screen at once. startCodeRefresh
                    // waits two minutes before its first renewal, so it does not replace this code
                    // straight away.
                    generateNewCode()
                    startCodeRefresh()
                    startActivationCheck()
                }
                "suspended", "expired" -> {
                    Log.e(TAG, "⚠️ SUSPENDIDO/EXPIRADO: ${status.mensaje}")
                    _uiState.value = _uiState.value.copy(
                        isActivated = false,
                        isSuspended = true,
                        suspendedMessage = status.mensaje ?: "Servicio suspendido"
                    )
                }
                "error" -> {
                    Log.e(TAG, "❌ ERROR del servidor: ${status.error}")
                    // ⚠️ EN CASO DE ERROR, MOSTRAR CÓDIGO DE ACTIVACIÓN (NO MARCAR COMO SUSPENDIDO)
                    _uiState.value = _uiState.value.copy(
                        isActivated = false,
                        error = "Error de conexión: ${status.error}",
                        isSuspended = false  // ✅ IMPORTANTE: NO marcar como suspendido
                    )
                    generateNewCode()
                    startCodeRefresh()
                    startActivationCheck()
                }
                else -> {
                    Log.e(TAG, "❓ STATUS DESCONOCIDO: '${status.status}'")
                    // ⚠️ STATUS DESCONOCIDO = MOSTRAR CÓDIGO DE ACTIVACIÓN
                    _uiState.value = _uiState.value.copy(
                        isActivated = false,
                        isSuspended = false
                    )
                    generateNewCode()
                    startCodeRefresh()
                    startActivationCheck()
                }
            }
        }
    }
    /**
     * The delay comes before each request, so the first re-check happens 30 minutes (1,800,000 ms)
     * after activation. Statuses not listed below, such as "error", leave the state unchanged and
     * the loop goes on. Unlike the initial check, "inactive" is shown here as an interruption.
     */
    private fun startPeriodicCheck() {
        periodicCheckJob?.cancel()
        periodicCheckJob = viewModelScope.launch {
            while (true) {
                delay(30 * 60 * 1000L)  // ✅ 30 minutos

                Log.d(TAG, "🔄 Verificación periódica 30min")
                val deviceId = _uiState.value.deviceId
                val status = repository.checkActivationStatus(deviceId)

                when (status.status) {
                    "active" -> {
                        _uiState.value = _uiState.value.copy(
                            isActivated = true,
                            usuario = status.usuario,
                            fechaVencimiento = status.fechaVencimiento,
                            pin = status.pin
                        )
                    }
                    "suspended", "expired", "inactive" -> {
                        _uiState.value = _uiState.value.copy(
                            isActivated = false,
                            isSuspended = true,
                            suspendedMessage = status.mensaje ?: "Servicio interrumpido"
                        )
                        // The Job cancels itself; the cancellation takes effect at the next delay,
                        // which ends the loop.
                        periodicCheckJob?.cancel()  // ✅ Detener verificación
                    }
                }
            }
        }
    }
    // ✅ Función para forzar verificación (sin delay)
    suspend fun forceCheckStatus() {
        // Callers await the result because this is a suspend function. A non-active result does
        // not start code generation or polling here. isSuspended is true only for "suspended" or
        // "expired", and suspendedMessage becomes null when the server sends no message.
        Log.e(TAG, "🔄 Forzando verificación...")
        val deviceId = _uiState.value.deviceId
        val status = repository.checkActivationStatus(deviceId)

        Log.e(TAG, "   → ${status.status}")

        if (status.status == "active") {
            _uiState.value = _uiState.value.copy(
                isActivated = true,
                error = null,
                usuario = status.usuario,
                fechaVencimiento = status.fechaVencimiento,
                pin = status.pin,
                isSuspended = false
            )
            // Restarting the loop cancels any running one, so the 30-minute timer starts again
            // from now.
            startPeriodicCheck()
        } else {
            _uiState.value = _uiState.value.copy(
                isActivated = false,
                isSuspended = (status.status == "suspended" || status.status == "expired"),
                suspendedMessage = status.mensaje
            )
        }
    }


    private fun startCodeRefresh() {
        codeRefreshJob?.cancel()
        // The first renewal comes two minutes after launch and then every two minutes. The loop
        // checks isActivated on each pass but only ends when its Job is cancelled.
        codeRefreshJob = viewModelScope.launch {
            delay(2 * 60 * 1000L)
            while (true) {
                if (!_uiState.value.isActivated) generateNewCode()
                delay(2 * 60 * 1000L) // 2 minutos
            }
        }
    }

    /**
     * Publishes 120, 119 … 0, so 121 values about one second apart. Each new code restarts it,
     * which keeps the countdown in step with the current code.
     */
    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            var seg = 2 * 60
            while (seg >= 0) {
                _uiState.value = _uiState.value.copy(countdown = seg)
                delay(1000L)
                seg--
            }
        }
    }

    fun generateNewCode() {
        val code = ActivationCodeGenerator.generateCode()
        // The code and countdown are set at once, before the server has received the code. The
        // send runs in its own coroutine, which is not awaited and not kept in any Job field.
        _uiState.value = _uiState.value.copy(
            activationCode = code,
            countdown      = 2 * 60
        )
        Log.e(TAG, "🎲 Nuevo código: $code")

        viewModelScope.launch {
            val deviceId = _uiState.value.deviceId
            val result   = repository.sendActivationCode(deviceId, code)
            if (result.isSuccess) {
                Log.e(TAG, "✅ Código enviado al servidor")
            } else {
                Log.e(TAG, "❌ Error enviando código: ${result.exceptionOrNull()?.message}")
                // On failure the new code stays on screen and only the error text is set.
                _uiState.value = _uiState.value.copy(
                    error = "Error enviando código: ${result.exceptionOrNull()?.message}"
                )
            }
        }

        startCountdown()
    }

    /**
     * This function is public, so it can also be called from outside this class. It polls every
     * five seconds and checks isActivated before each request, so an activation recorded by
     * forceCheckStatus also ends the loop.
     */
    fun startActivationCheck() {
        statusCheckJob?.cancel()
        statusCheckJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isChecking = true)

            while (true) {
                if (_uiState.value.isActivated) return@launch

                Log.d(TAG, "🔄 Verificando activación...")
                val status = repository.checkActivationStatus(_uiState.value.deviceId)
                Log.d(TAG, "   → status: ${status.status}")

                when (status.status) {
                    "active" -> {
                        Log.e(TAG, "🎉 ¡ACTIVADO! Usuario: ${status.usuario}")
                        _uiState.value = _uiState.value.copy(
                            isActivated      = true,
                            isChecking       = false,
                            usuario          = status.usuario,
                            fechaVencimiento = status.fechaVencimiento,
                            pin              = status.pin,
                            error            = null,
                            isSuspended      = false
                        )
                        // Stopping the refresh and the countdown prevents a new code from being
                        // generated and sent after activation. Periodic re-checking then takes
                        // over from polling.
                        codeRefreshJob?.cancel()
                        countdownJob?.cancel()
                        startPeriodicCheck()
                        return@launch
                    }
                    "suspended", "expired" -> {
                        // ✅ IMPORTANTE: cortar el bucle y mostrar la UI suspendida
                        _uiState.value = _uiState.value.copy(
                            isActivated = false,      // ← CRÍTICO: También false acá
                            isSuspended = true,       // ← Mostrar cartel suspendido
                            isChecking = false,
                            suspendedMessage = status.mensaje ?: "Suspendido"
                        )
                        // Returning ends the poll, so a suspended device is no longer queried
                        // every five seconds.
                        return@launch
                    }
                    else -> {
                        // "inactive" → sigue verificando
                    }
                }

                // "inactive", "error" and unrecognised statuses all reach this delay and are
                // polled again.
                delay(5 * 1000L) // 5 segundos
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // All four tracked loops are cancelled here. Code-sending coroutines are not tracked in a
        // field and end with viewModelScope, which is cancelled when the view model is cleared.
        codeRefreshJob?.cancel()
        statusCheckJob?.cancel()
        countdownJob?.cancel()
        periodicCheckJob?.cancel()
    }
}
