/*
 * Produces a 16-character lowercase hex device identifier and stores it so later calls return the
 * same value. getUniqueDeviceId first asks readGlobalId for a stored value. Only when none of the
 * right length is found does it build a new one from Android ID, build, display and MAC data. That
 * data is hashed with SHA-256, cut to 16 characters and saved both to a file in the parent of
 * filesDir and to SharedPreferences. Each step catches exceptions and logs them instead of
 * throwing.
 */
package com.zalvatro.v3.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import java.io.File
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID
import java.util.regex.Pattern

object DeviceManager {
    private const val TAG = "DeviceManager"
    private const val PREFS_NAME = "device_global"
    private const val KEY_DEVICE_ID = "global_device_id"

    // Archivo para el ID
    private const val GLOBAL_ID_FILENAME = ".device_unique_id"

    fun getUniqueDeviceId(context: Context): String {
        // 1. Buscar ID existente
        val existingId = readGlobalId(context)
        // This repeats readGlobalId's length rule: a stored value that is not exactly 16
        // characters counts as absent and gets replaced.
        if (!existingId.isNullOrEmpty() && existingId.length == 16) {
            Log.i(TAG, "✅ ID recuperado: $existingId")
            return existingId
        }

        // 2. Generar nuevo ID
        val newId = generateHardwareBasedId(context)

        // 3. Guardar globalmente
        saveIdGlobally(context, newId)

        Log.i(TAG, "🆕 ID generado: $newId")
        return newId
    }

    private fun readGlobalId(context: Context): String? {
        return try {
            // Intentar leer de archivo global
            val file = File(context.filesDir.parent, GLOBAL_ID_FILENAME)
            if (file.exists()) {
                val id = file.readText().trim()
                if (id.length == 16) {
                    Log.d(TAG, "📂 ID leído desde archivo: $id")
                    return id
                }
            }

            // Intentar leer de SharedPreferences
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val prefsId = prefs.getString(KEY_DEVICE_ID, null)
            if (!prefsId.isNullOrEmpty() && prefsId.length == 16) {
                Log.d(TAG, "💾 ID leído desde prefs: $prefsId")
                return prefsId
            }

            // Returning null here, or on any exception, makes the caller generate and save a fresh
            // ID.
            null
        } catch (e: Exception) {
            Log.e(TAG, "Error leyendo ID: ${e.message}")
            null
        }
    }

    private fun saveIdGlobally(context: Context, id: String) {
        try {
            // Guardar en archivo
            val file = File(context.filesDir.parent, GLOBAL_ID_FILENAME)
            // The file is written before the prefs in the same try block, so if the file write
            // throws, the prefs write is skipped as well.
            file.writeText(id)

            // Guardar en SharedPreferences
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.edit().putString(KEY_DEVICE_ID, id).apply()

            Log.d(TAG, "💾 ID guardado: $id")
        } catch (e: Exception) {
            Log.e(TAG, "Error guardando: ${e.message}")
        }
    }

    private fun generateHardwareBasedId(context: Context): String {
        return try {
            // Combinar múltiples identificadores
            val identifiers = mutableListOf<String>()

            // 1. Android ID (si existe y es válido)
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Null, empty and one specific Android ID value are left out of the combined input.
            if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
                identifiers.add("aid:$androidId")
            }

            // 2. Datos del hardware
            identifiers.add("brd:${Build.BOARD}")
            identifiers.add("dev:${Build.DEVICE}")
            identifiers.add("hw:${Build.HARDWARE}")
            identifiers.add("prd:${Build.PRODUCT}")

            // 3. Fabricante y modelo
            identifiers.add("mfr:${Build.MANUFACTURER}")
            identifiers.add("mdl:${Build.MODEL}")

            // 4. Pantalla
            val metrics = context.resources.displayMetrics
            identifiers.add("scr:${metrics.widthPixels}x${metrics.heightPixels}")
            identifiers.add("dpi:${metrics.densityDpi}")

            // 5. MAC Address (si está disponible)
            val mac = getMacAddress()
            if (mac.isNotEmpty()) {
                identifiers.add("mac:$mac")
            }

            // 6. CPU ABI
            identifiers.add("abi:${Build.SUPPORTED_ABIS.joinToString()}")

            // Combinar y hashear
            val combined = identifiers.sorted().joinToString("|")
            cleanDeviceId(createHash(combined))

        } catch (e: Exception) {
            Log.e(TAG, "Error generando ID: ${e.message}")
            // Fallback a Android ID o random
            val fallback = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: UUID.randomUUID().toString()
            // The fallback hashes the Android ID, or a random UUID when that is null. A null
            // Android ID therefore yields a different value each time this runs.
            cleanDeviceId(createHash(fallback))
        }
    }

    private fun getMacAddress(): String {
        return try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                // Only interfaces whose whole name is wlan, eth or en followed by digits are read,
                // and the first one with a valid address is returned.
                if (Pattern.compile("wlan\\d+|eth\\d+|en\\d+", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                    .matcher(networkInterface.name).matches()) {
                    val mac = networkInterface.hardwareAddress
                    if (mac != null && mac.isNotEmpty()) {
                        // Each byte is printed as two uppercase hex digits joined by colons, the
                        // form isValidMacAddress matches.
                        val macString = mac.joinToString(":") { "%02X".format(it) }
                        if (isValidMacAddress(macString)) {
                            return macString
                        }
                    }
                }
            }
            ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun isValidMacAddress(mac: String): Boolean {
        // Requires six uppercase hex pairs separated by colons or dashes; lowercase input fails
        // because the pattern has no case flag.
        val pattern = Pattern.compile("^([0-9A-F]{2}[:-]){5}([0-9A-F]{2})$")
        if (!pattern.matcher(mac).matches()) return false
        // All-zero, all-FF and one other fixed address are rejected.
        val invalidMacs = setOf("00:00:00:00:00:00", "FF:FF:FF:FF:FF:FF", "02:00:00:00:00:00")
        return mac.uppercase() !in invalidMacs
    }

    private fun createHash(input: String): String {
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(input.toByteArray(Charsets.UTF_8))
            // SHA-256 gives 32 bytes, so this yields 64 lowercase hex characters, which
            // cleanDeviceId later cuts to 16.
            digest.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // If hashing throws, the decimal hashCode without its minus sign is used; for example,
            // "12345" is padded to "1234500000000000".
            input.hashCode().toString().replace("-", "")
        }
    }

    private fun cleanDeviceId(id: String): String {
        // Remover los caracteres que no sean hexadecimales
        val cleaned = id.replace(Regex("[^a-fA-F0-9]"), "").lowercase()

        // Truncar o rellenar a 16 caracteres
        return when {
            // A 64-character hash keeps its first 16 characters; shorter input is right-padded
            // with '0'.
            cleaned.length >= 16 -> cleaned.substring(0, 16)
            else -> cleaned.padEnd(16, '0')
        }
    }
}
