/*
 * Lists every destination AppNavigation can show. The objects carry nothing, while the data
 * classes carry what their screen needs, such as a section, a subsection, a stream URL or a live
 * TV path.
 */
package com.zalvatro.v3

import com.zalvatro.v3.data.model.Section
import com.zalvatro.v3.data.model.Subsection

// =============================================
// NAVEGACIÓN
// =============================================
sealed class Screen {
    object Splash           : Screen()
    object Activation       : Screen()
    object ProfileSelection : Screen()
    object ProfileEdit      : Screen()
    object Kids             : Screen()
    object Home             : Screen()
    data class SubsectionSelector(val section: Section)
        : Screen()
    data class MovieCatalog(
        val subsection: Subsection) : Screen()
    /**
     * The defaults describe a movie. A series episode also sets type, season and episode. Because
     * this is a data class, Players with equal fields are equal.
     */
    data class Player(
        val videoUrl       : String,
        val movieId        : String,
        val startPositionMs: Long,
        val type           : String  = "movie",
        val season         : String? = null,
        val episode        : String? = null,
        val episodeName    : String? = null
    ) : Screen()
    data class KidsLivePlayer(
        val videoUrl: String) : Screen()
    data class LiveTV(val apiPath: String)
        : Screen()
    object Search           : Screen()
    object MyList           : Screen()
}
