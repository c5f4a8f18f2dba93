/*
 * Keeps the installed app current by reading a JSON version record from a server, comparing its
 * "version" field with the installed versionName, and fetching the newer APK through
 * DownloadManager into the app's external Downloads folder as update_<version>.apk. The version id
 * of each enqueued download is stored in SharedPreferences, and both the completion receiver and
 * later checks rebuild the file path from that stored id. Installation only starts after the APK's
 * package name and signing certificates match the installed app. startUpdates registers the
 * receiver, checks once at once and then every 30 minutes until stopUpdates;
 * verificarActualizacionParaIntro only reports the result to a callback and never downloads.
 */
package com.zalvatro.v3

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zalvatro.v3.data.network.ApiConstants
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class Actualizacion(private val context: Context) {

    private val TAG = "Actualizacion"
    private val updateUrl = ApiConstants.CHECK_VERSION_URL
    /**
     * Holds the id of the last download this instance enqueued, 0 until then; the receiver ignores
     * completion broadcasts for any other id, including downloads enqueued before the object was
     * recreated.
     */
    private var downloadId: Long = 0
    /**
     * Interval in milliseconds between periodic checks: 1,800,000 ms is 30 minutes.
     */
    private val updateInterval: Long = 1800000
    private var isStarted = false
    /**
     * Bound to the main looper, so updateRunnable runs on the main thread; checkForUpdates moves
     * the network work onto Dispatchers.IO itself.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val client = OkHttpClient()

    /**
     * Fires for every DownloadManager completion in the process and acts only when the id matches
     * downloadId, so another component's downloads never trigger an install.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra yields -1 and a null intent yields null; neither can equal an id
            // returned by enqueue.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id == downloadId) {
                // The file name comes from the stored version id, which downloadUpdate writes at
                // enqueue time, not from the download itself.
                getDownloadedVersionId()?.let { versionId ->
                    val file = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_$versionId.apk")
                    if (file.exists()) {
                        Log.e(TAG, "APK descargado. Intentando instalar.")
                        installApk(file) // Llama a la función de instalación con el archivo existente
                    } else {
                        Log.e(TAG, "Archivo APK no encontrado.")
                    }
                }
            }
        }
    }

    /**
     * Reposts itself after every run, so the 30-minute cycle continues until stopUpdates removes
     * it from the handler.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            checkForUpdates()
            handler.postDelayed(this, updateInterval)
        }
    }

    /**
     * Each call starts its own coroutine in a fresh scope, so overlapping calls run concurrently.
     * The server reply decides one of four outcomes: install an existing file, download again,
     * download for the first time, or ask for storage permission. Network, parsing and package
     * errors are all caught and only logged.
     */
    fun checkForUpdates() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = Request.Builder()
                    .url(updateUrl)
                    .build()

                // use closes the response body on every branch, including when JSON parsing
                // throws.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val body = response.body?.string() ?: ""
                        if (body.isNotEmpty()) {
                            val json = JSONObject(body)
                            // optString returns an empty string for a missing key; "" splits into
                            // [""], which maps to [0], so against an installed "1.0"
                            // isNewerVersion gives false and nothing happens.
                            val latestVersionId = json.optString("version")
                            val apkUrl = json.optString("apk_url")
                            // versionName can be null, so the comparison below falls back to
                            // "0.0", which treats any positive server version as newer.
                            val currentVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

                            // Comparar versiones parte por parte
                            if (isNewerVersion(latestVersionId, currentVersionName ?: "0.0")) {
                                // Verificar si ya existe un archivo con esta versión
                                val savedVersionId = getDownloadedVersionId()
                                // A matching stored id means this version was already enqueued
                                // once; if its file is present it is installed, otherwise it is
                                // enqueued again without the toast or the permission check.
                                if (savedVersionId == latestVersionId) {
                                    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_$latestVersionId.apk")
                                    if (file.exists()) {
                                        installApk(file)
                                    } else {
                                        downloadUpdate(apkUrl, latestVersionId)
                                    }
                                } else {
                                    // Mostrar mensaje de depuración cuando la versión es diferente
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(context, "Descargando actualización...", Toast.LENGTH_SHORT).show()
                                    }
                                    // From API 29 (Q) the storage permission is not consulted and
                                    // the download proceeds directly into the app-specific folder.
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        downloadUpdate(apkUrl, latestVersionId)
                                    } else {
                                        // Solicitar permiso de escritura
                                        val activity = context as? Activity
                                        // When the context is not an Activity, neither a download
                                        // nor a permission request happens in this pass; the next
                                        // periodic check tries again.
                                        if (activity != null) {
                                            // Nothing in this class receives the permission
                                            // result; after a grant, the next check reaches the
                                            // permission branch again and downloads.
                                            ActivityCompat.requestPermissions(
                                                activity,
                                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                1
                                            )
                                        }
                                    }
                                }
                            } else {
                                Log.e(TAG, "No hay actualización disponible.")
                            }
                        } else {
                            Log.e(TAG, "Respuesta vacía desde el servidor.")
                        }
                    } else {
                        Log.e(TAG, "Error en la respuesta: ${response.code}")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error al verificar actualizaciones", e)
            }
        }
    }

    /**
     * Replaces downloadId, so only the most recent enqueue is watched by the receiver.
     */
    private fun downloadUpdate(url: String, versionId: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle("Actualización")
            .setDescription("Descargando actualización")
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update_$versionId.apk") // Nombre específico usando versionId
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(request)
        // The id is saved as soon as the download is enqueued, before it finishes; a failed
        // download therefore leaves the id behind, and the branch at the stored-id check handles
        // that by re-downloading when the file is absent.
        saveDownloadedVersionId(versionId) // Guardar la versión descargada
    }

    /**
     * Returns null until the first download has been enqueued; it uses the same file and key that
     * saveDownloadedVersionId writes.
     */
    private fun getDownloadedVersionId(): String? {
        val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        return prefs.getString("downloaded_version_id", null)
    }

    /**
     * Called from both the completion receiver and checkForUpdates. The signature check comes
     * first so a mismatching APK is deleted and never handed to the installer.
     */
    private fun installApk(file: File) {
        if (!isSignedLikeInstalledApp(file)) {
            Log.e(TAG, "El APK descargado no coincide con la firma de la app instalada.")
            file.delete()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Verificar si tenemos permiso para instalar desde fuentes desconocidas
            if (!context.packageManager.canRequestPackageInstalls()) {
                // Opens the system screen for this app's install permission and returns without
                // installing; the next check finds the stored version and its file and calls
                // installApk again.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.parse("package:${context.packageName}")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                return
            }
        }

        // FileProvider throws IllegalArgumentException when the authority or the file's folder is
        // not configured for it.
        val fileUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the installer read the content URI, since the file sits in this app's private
            // external folder.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            context.startActivity(installIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "No se pudo abrir el instalador: ${e.message}")
        }
    }

    /**
     * Returns true only when the APK declares this app's package name and its certificates cover
     * those of the installed app; any failure to read either side gives false.
     */
    private fun isSignedLikeInstalledApp(file: File): Boolean {
        val pm = context.packageManager
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNING_CERTIFICATES) ?: return false
                val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val archiveInfo = archive.signingInfo ?: return false
                val installedSigners = installed.signingInfo?.apkContentsSigners ?: return false
                // With a single signer the full rotation history is used, so an APK signed with a
                // rotated key whose history contains the installed key K still matches: installed
                // [K], archive history [K, K2] gives true.
                val archiveCerts = if (archiveInfo.hasMultipleSigners()) archiveInfo.apkContentsSigners else archiveInfo.signingCertificateHistory
                if (archiveCerts == null || installedSigners.isEmpty()) return false
                // Every installed signer must appear among the archive's certificates; extra
                // archive certificates are allowed.
                archive.packageName == context.packageName && installedSigners.all { it in archiveCerts }
            } else {
                @Suppress("DEPRECATION")
                val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES) ?: return false
                @Suppress("DEPRECATION")
                val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                @Suppress("DEPRECATION")
                val archiveSigners = archive.signatures ?: return false
                @Suppress("DEPRECATION")
                val installedSigners = installed.signatures ?: return false
                // Before API 28 the two signature sets must be exactly equal, so one extra signer
                // on either side gives false.
                archive.packageName == context.packageName && installedSigners.isNotEmpty() &&
                    archiveSigners.toSet() == installedSigners.toSet()
            }
        } catch (e: Exception) {
            Log.e(TAG, "No se pudo leer la firma del APK: ${e.message}")
            false
        }
    }

    /**
     * Compares dotted version names part by part as whole numbers, so "1.10" is newer than "1.9"; a
     * missing or non-numeric part counts as 0.
     */
    private fun isNewerVersion(latest: String, current: String): Boolean {
        val a = latest.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // Shorter lists are padded with zeros: "2.0" against "2" compares [2, 0] with [2, 0] and
        // finds no difference.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        // Equal versions are not newer, so a server reporting the installed version never starts a
        // download.
        return false
    }

    private fun saveDownloadedVersionId(versionId: String) {
        val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        prefs.edit().putString("downloaded_version_id", versionId).apply()
    }

    /**
     * The download uses the apk_url from a fresh server reply fetched by checkForUpdates, not the
     * fields carried in updateStatus.
     */
    fun iniciarDescargaAutomatica(updateStatus: UpdateStatus) {
        if (!updateStatus.isUpdateRequired) {
            android.util.Log.w(TAG, "⚠️ No se requiere actualización, ignorando descarga")
            return
        }

        android.util.Log.d(TAG, "📥 Iniciando descarga automática: ${updateStatus.latestVersion}")

        // Usar el mecanismo existente de descarga
        val alreadyStarted = isStarted
        startUpdates() // Registra el receptor y verifica actualizaciones
        // Only when startUpdates returned early because updates were already started: a first
        // start has just run its own immediate check, and a second one would enqueue the APK twice.
        if (alreadyStarted) checkForUpdates() // Inicia la verificación inmediata
    }


    /**
     * The isStarted guard makes repeated calls harmless: the receiver is registered once and only
     * one runnable is queued.
     */
    fun startUpdates() {
        if (isStarted) return

        isStarted = true

        // Registrar el receptor para la descarga
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From API 34 registration names the receiver exported (the DownloadManager broadcast
        // comes from the system); earlier versions register directly on the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.applicationContext.registerReceiver(onDownloadComplete, filter, Context.RECEIVER_EXPORTED)
        } else {
            // Registered on the application context so it outlives any single Activity;
            // stopUpdates must unregister it from the same context.
            context.applicationContext.registerReceiver(onDownloadComplete, filter)
        }

        // Verificar actualizaciones inmediatamente
        checkForUpdates()

        // Programar verificaciones periódicas
        handler.postDelayed(updateRunnable, updateInterval)
    }

    /**
     * The guard avoids unregisterReceiver on an unregistered receiver, which throws
     * IllegalArgumentException. A download still in progress keeps running, but its completion is
     * no longer handled.
     */
    fun stopUpdates() {
        if (!isStarted) return

        isStarted = false

        // Desregistrar el receptor
        context.applicationContext.unregisterReceiver(onDownloadComplete)

        // Cancelar las verificaciones periódicas
        handler.removeCallbacks(updateRunnable)
    }


    /**
     * ✅ FUNCIÓN ESPECÍFICA PARA CHECKACCESSACTIVITY
     * Solo verifica actualizaciones sin iniciar el proceso automático
     */
    fun verificarActualizacionParaIntro(callback: com.zalvatro.v3.UpdateCheckCallback) {
        // Uses the same endpoint and comparison as checkForUpdates, but hands the outcome to the
        // callback instead of acting on it. Success, empty body, HTTP error and exceptions all
        // reach the callback on the main thread.
        android.util.Log.d(TAG, "🔍 Verificando actualización para CheckAccessActivity...")

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0.0"
                android.util.Log.d(TAG, "📱 Versión actual: $currentVersion")

                val request = Request.Builder()
                    .url(updateUrl)
                    .build()

                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val body = response.body?.string() ?: ""
                        android.util.Log.d(TAG, "📄 Respuesta del servidor: $body")

                        if (body.isNotEmpty()) {
                            val json = JSONObject(body)
                            val serverVersion = json.optString("version")
                            val apkUrl = json.optString("apk_url")

                            android.util.Log.d(TAG, "🔢 Versión del servidor: $serverVersion")

                            // Comparar versiones parte por parte (los decimales solo van al log)
                            val serverVersionDouble = serverVersion.toDoubleOrNull() ?: 0.0
                            val currentVersionDouble = currentVersion.toDoubleOrNull() ?: 0.0

                            // The doubles can disagree with the real decision: "1.10" logs as 1.1
                            // and "1.9" as 1.9, yet isNewerVersion rates 1.10 as newer.
                            android.util.Log.d(TAG, "🔢 Comparación: Instalada=$currentVersionDouble vs Nueva=$serverVersionDouble")

                            val updateStatus = if (isNewerVersion(serverVersion, currentVersion)) {
                                android.util.Log.i(TAG, "🚨 ACTUALIZACIÓN REQUERIDA: $currentVersion -> $serverVersion")
                                // Only a required update carries downloadUrl; the up-to-date
                                // status is built without it.
                                UpdateStatus(
                                    isUpdateRequired = true,
                                    currentVersion = currentVersion,
                                    latestVersion = serverVersion,
                                    downloadUrl = apkUrl
                                )
                            } else {
                                android.util.Log.i(TAG, "✅ App está actualizada: $currentVersion")
                                UpdateStatus(
                                    isUpdateRequired = false,
                                    currentVersion = currentVersion,
                                    latestVersion = serverVersion
                                )
                            }

                            withContext(Dispatchers.Main) {
                                callback.onUpdateCheckComplete(updateStatus)
                            }
                        } else {
                            android.util.Log.e(TAG, "❌ Respuesta vacía desde el servidor")
                            withContext(Dispatchers.Main) {
                                callback.onUpdateCheckError("Respuesta vacía del servidor")
                            }
                        }
                    } else {
                        android.util.Log.e(TAG, "❌ Error HTTP: ${response.code}")
                        withContext(Dispatchers.Main) {
                            callback.onUpdateCheckError("Error HTTP: ${response.code}")
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the package lookup, the request and JSON parsing all end here
                // and reach the callback as an error message.
                android.util.Log.e(TAG, "❌ Error verificando actualización: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    callback.onUpdateCheckError("Error: ${e.message}")
                }
            }
        }
    }

    // Companion Object con la constante REQUEST_INSTALL_SOURCES
    companion object {
        const val REQUEST_INSTALL_SOURCES = 5678
    }

}
