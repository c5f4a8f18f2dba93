/*
 * Talks to the activation server with blocking OkHttp calls run on Dispatchers.IO. Both public
 * calls send a JSON object holding the device id through post. post throws IOException for a
 * non-2xx status and otherwise returns the body text, or "" when there is none.
 * checkActivationStatus maps that text onto ActivationStatus with Gson; sendActivationCode only
 * checks whether post threw.
 */
package com.zalvatro.v3.data.repository

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as JsonName
import com.zalvatro.v3.data.network.ApiConstants
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The activation server's answer for a device: status "active", "inactive", "suspended" or
 * "expired", or "error" when the server could not be asked (error then says why).
 */
data class ActivationStatus(
    @JsonName("status") val status: String = "error",
    @JsonName("usuario") val usuario: String? = null,
    @JsonName("pin") val pin: String? = null,
    @JsonName("fecha_vencimiento") val fechaVencimiento: String? = null,
    @JsonName("mensaje") val mensaje: String? = null,
    @JsonName("error") val error: String? = null
)

/** Asks the activation server about this device and hands it the code on screen (JSON POSTs). */
class ActivationRepository(
    private val statusUrl: String = ApiConstants.ACTIVATION_STATUS_URL,
    private val codeUrl: String = ApiConstants.ACTIVATION_CODE_URL
) {
    /**
     * One client serves both calls, so they share its connection pool.
     */
    private val client = OkHttpClient()

    /** Never throws: a failed request or an unreadable answer comes back as status "error". */
    suspend fun checkActivationStatus(deviceId: String): ActivationStatus = withContext(Dispatchers.IO) {
        try {
            val body = post(statusUrl, JSONObject().put("deviceid", deviceId))
            // An empty body makes Gson return null, which becomes an error status. A body without
            // "status" keeps the constructor default "error", because all-default parameters give
            // Gson a no-argument constructor.
            Gson().fromJson(body, ActivationStatus::class.java) ?: ActivationStatus(error = "Respuesta vacía")
        } catch (e: Exception) {
            // e.message can be null, so the exception's toString fills error instead.
            ActivationStatus(error = e.message ?: e.toString())
        }
    }

    /** Success when the server took the code (a 2xx answer). */
    suspend fun sendActivationCode(deviceId: String, code: String): Result<Unit> = withContext(Dispatchers.IO) {
        // The body is ignored. Any exception from post, including the one for an HTTP status,
        // becomes a failed Result.
        runCatching { post(codeUrl, JSONObject().put("deviceid", deviceId).put("code", code)); Unit }
    }

    private fun post(url: String, json: JSONObject): String {
        val request = Request.Builder()
            .url(url)
            .post(json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // use closes the response on every path, including the throw for a non-2xx status.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
    }
}
