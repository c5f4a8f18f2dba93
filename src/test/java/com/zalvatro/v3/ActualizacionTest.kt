/*
 * Drives Actualizacion through the update check and the automatic download against the shared stub
 * server. Robolectric fakes the installed version name through the shadow package manager. The
 * private check helper turns the callback API into a blocking call: it stores the result and pumps
 * the main looper until the result arrives, so callbacks posted to the main thread get delivered.
 * Each test sets the installed version before it builds Actualizacion, and ends with stopUpdates
 * so the periodic work stops.
 */
package com.zalvatro.v3

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalvatro.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The update check against check_version.php (version 1.5 on the stub server). */
@RunWith(RobolectricTestRunner::class)
class ActualizacionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun installedVersion(name: String) {
        // Writes into the shadowed package info, so later package-manager reads of this package's
        // versionName return name.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = name
    }

    /**
     * Polls condition for up to 10 seconds, idling the main looper between sleeps so posted work
     * runs; on timeout, check throws IllegalStateException with "timed out".
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Only the completion callback stores a result; the error callback throws, which fails the
     * test from inside the callback.
     */
    private fun check(actualizacion: Actualizacion): UpdateStatus {
        var result: UpdateStatus? = null
        actualizacion.verificarActualizacionParaIntro(object : UpdateCheckCallback {
            override fun onUpdateCheckComplete(updateStatus: UpdateStatus) {
                result = updateStatus
            }

            override fun onUpdateCheckError(message: String) = error(message)
        })
        awaitMain { result != null }
        // result is non-null here because awaitMain returns only once it has been set.
        return result!!
    }

    @Test
    fun aNewerVersionIsRequiredAndItsDownloadStarts() {
        installedVersion("1.4")
        val actualizacion = Actualizacion(context)
        val status = check(actualizacion)
        assertTrue(status.isUpdateRequired)
        assertEquals("1.5", status.latestVersion)
        assertTrue(status.downloadUrl.endsWith("/media/update.apk"))

        actualizacion.iniciarDescargaAutomatica(status)
        val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // The download counts as finished once downloaded_version_id in app_preferences holds the
        // server's version.
        awaitMain { prefs.getString("downloaded_version_id", null) == "1.5" }
        actualizacion.stopUpdates()
    }

    @Test
    fun theSameOrAnOlderServerVersionIsNoUpdate() {
        installedVersion("1.10") // versions compare part by part: 1.10 is newer than 1.5
        val actualizacion = Actualizacion(context)
        val status = check(actualizacion)
        assertFalse(status.isUpdateRequired)
        assertEquals("", status.downloadUrl)

        // nor does the periodic check download 1.5
        val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // Counts the check_version requests made so far, so the wait below passes only on a
        // request sent after startUpdates.
        val asked = StubServer.shared().requests.count { it.contains("check_version") }
        actualizacion.startUpdates()
        awaitMain { StubServer.shared().requests.count { it.contains("check_version") } > asked }
        // About half a second more of looper idling gives any download that the periodic answer
        // could start time to run before the preference is read.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(prefs.getString("downloaded_version_id", null))
        actualizacion.stopUpdates()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.shared()
        }
    }
}
