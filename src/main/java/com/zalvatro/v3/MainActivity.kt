/*
 * Shows a pulsing splash, then a navigator that swaps whole screens by writing one Screen value.
 * MainActivity creates the activity-scoped view models and the update checker before setContent,
 * and AppNavigation reaches both through the activity reference. The splash runs one update check
 * and moves on to Activation from either of its callbacks. From there each screen's callbacks
 * write the shared screen state, and a suspended subscription forces Activation from any screen.
 * Most callbacks are objects cast to Kotlin function types, so each object must implement the
 * exact function type its parameter expects.
 */
package com.zalvatro.v3

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.Profile
import com.zalvatro.v3.data.model.SeasonGroup
import com.zalvatro.v3.ui.screens.home.HomeScreen
import com.zalvatro.v3.ui.screens.home.SubsectionSelectorOverlay
import com.zalvatro.v3.data.repository.ProfileRepository
import com.zalvatro.v3.ui.screens.activation.ActivationScreen
import com.zalvatro.v3.ui.screens.home.MovieCatalogScreen
import com.zalvatro.v3.ui.screens.home.MyListScreen
import com.zalvatro.v3.ui.screens.home.SearchScreen
import com.zalvatro.v3.ui.screens.home.KidsCatalogScreen
import com.zalvatro.v3.ui.screens.livetv.LiveTVScreen
import com.zalvatro.v3.ui.screens.player.PlayerScreen
import com.zalvatro.v3.ui.screens.player.nextEpisode
import com.zalvatro.v3.ui.screens.player.playNextEpisode
import com.zalvatro.v3.ui.screens.player.savePlayerProgress
import com.zalvatro.v3.ui.screens.profile.ProfileEditScreen
import com.zalvatro.v3.ui.screens.profile.ProfileSelectionScreen
import com.zalvatro.v3.ui.theme.V3Theme
import com.zalvatro.v3.viewmodel.ActivationViewModel
import com.zalvatro.v3.viewmodel.HomeViewModel
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import com.zalvatro.v3.viewmodel.ProfileViewModel

// =============================================
// SPLASH LOADING SCREEN
// =============================================
@Composable
fun SplashLoadingScreen() {
    // Alpha rises from 0.5 to 1 over 1200 ms and, with RepeatMode.Reverse, falls back over another
    // 1200 ms, so the logo completes one fade cycle every 2.4 s while the splash is composed.
    val pulse = rememberInfiniteTransition(label = "splash")
    val alpha by pulse.animateFloat(
        initialValue = 0.5f,
        targetValue  = 1f,
        animationSpec = infiniteRepeatable(tween(1200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulse"
    )
    // Fills the window with a top-to-bottom gradient of three near-black tones and centres the
    // column both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF000000), Color(0xFF050B14), Color(0xFF0A0A0A))
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Logo con pulso de opacidad
            Image(
                painter            = painterResource(id = R.drawable.logo),
                contentDescription = "Logo",
                modifier           = Modifier
                    .size(180.dp)
                    .alpha(alpha),
                contentScale = ContentScale.Fit
            )

            // The 40 dp gap separates the logo from the spinner, and the 16 dp gap below keeps the
            // caption close to the spinner.
            Spacer(Modifier.height(40.dp))

            // Indicador de carga
            CircularProgressIndicator(
                modifier    = Modifier.width(32.dp),
                color       = Color(0xFF005DA6),
                strokeWidth = 3.dp
            )

            Spacer(Modifier.height(16.dp))

            // The caption is fixed text at 40% white, not progress reported by the update check.
            Text(
                "Iniciando...",
                color      = Color.White.copy(alpha = 0.4f),
                fontSize   = 13.sp,
                fontWeight = FontWeight.Light
            )
        }
    }
}

// =============================================
// ACTIVITY Y NAVEGACIÓN
// =============================================
/**
 * The app's only activity: holds the view models and the update checker, and shows the navigation
 * from the splash on.
 */
class MainActivity : ComponentActivity() {
    /**
     * Each viewModels() delegate is lazy and activity-scoped: the model is created on first access
     * and survives configuration changes, which the screen state remembered in AppNavigation does
     * not.
     */
    val activationViewModel: ActivationViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()
    val liveTVViewModel: LiveTVViewModel by viewModels()
    /**
     * The factory lambda runs only when the model is first created. Passing applicationContext
     * rather than the activity keeps the repository, which the model outlives, from referencing
     * this activity.
     */
    val profileViewModel: ProfileViewModel by viewModels {
        ProfileViewModel.provideFactory(ProfileRepository(applicationContext))
    }
    /**
     * It is assigned in onCreate before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actualizacion: Actualizacion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks now and every 30 minutes while the activity lives, and installs a downloaded update
        actualizacion = Actualizacion(this)
        actualizacion.startUpdates()
        // This must follow the assignment above, because the Splash branch of AppNavigation calls
        // activity.actualizacion.
        setContent { V3Theme { AppNavigation(this, Screen.Splash) } }
    }

    override fun onDestroy() {
        // Pairs with startUpdates in onCreate and runs before super.onDestroy.
        actualizacion.stopUpdates()
        super.onDestroy()
    }
}

/**
 * The screens, one at a time: screen is the one shown, returnScreen the one the player goes back to
 * and profileToEdit the profile ProfileEdit shows (null creates one). The callbacks are the classes of
 * this package (ActionDispatcher, ProfileActionInvoker, ...), whose bodies are in
 * NavigationCallbacks.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavigation(activity: MainActivity, start: Screen) {
    // These are held by remember only, so they survive recomposition but reset to start, the
    // splash, whenever the activity is recreated.
    val screen = remember { mutableStateOf(start) }
    // Starts as null. This one state object is shared by the callbacks of Kids, Home,
    // SubsectionSelector, MovieCatalog, Search, MyList and both players.
    val returnScreen = remember { mutableStateOf<Screen?>(null) }
    // Null means add and a profile means edit. onDelete deletes nothing when it is null, but still
    // returns to ProfileSelection.
    val profileToEdit = remember { mutableStateOf<Profile?>(null) }
    // Reading this state makes a change to isSuspended or deviceId recompose this function.
    val activation = activity.activationViewModel.uiState.collectAsState()

    // The licence gate: a subscription found suspended or expired on any screen leads back to
    // activation, which shows the suspension and its retry.
    LaunchedEffect(activation.value.isSuspended) {
        // Keyed on the flag, the effect runs on first composition and again on every change. Only
        // the true case navigates, so a cleared suspension leaves the current screen in place.
        if (activation.value.isSuspended) screen.value = Screen.Activation
    }

    // current is bound once so the data-class branches can read their fields through a smart cast.
    // Each write to screen.value recomposes and replaces the whole branch.
    when (val current = screen.value) {
        is Screen.Splash -> {
            SplashLoadingScreen()
            // Keyed on Unit, the check starts once when the Splash branch enters composition.
            LaunchedEffect(Unit) {
                activity.actualizacion.verificarActualizacionParaIntro(object : UpdateCheckCallback {
                    override fun onUpdateCheckComplete(updateStatus: UpdateStatus) {
                        // A required update starts the automatic download with the whole status.
                        // Navigation to Activation follows at once, without waiting for the
                        // download.
                        if (updateStatus.isUpdateRequired) activity.actualizacion.iniciarDescargaAutomatica(updateStatus)
                        screen.value = Screen.Activation
                    }

                    // A failed check is treated like no update, so an error still moves the app
                    // past the splash.
                    override fun onUpdateCheckError(message: String) {
                        screen.value = Screen.Activation
                    }
                })
            }
        }
        is Screen.Activation -> ActivationScreen(
            viewModel = activity.activationViewModel,
            onActivationSuccess = ProfileActionInvoker(activity.profileViewModel, screen) as () -> Unit,
            onBack = ActionDispatcher(8, activity) as () -> Unit
        )
        is Screen.ProfileSelection -> ProfileSelectionScreen(
            viewModel = activity.profileViewModel,
            onProfileSelected = ScreenCallbackInvoker(activity.homeViewModel, activation, screen) as (Profile) -> Unit,
            onAddProfile = ProfileActionInvoker(profileToEdit, screen, 1) as () -> Unit,
            onEditProfile = ProfileCallbackInvoker(profileToEdit, screen, 2) as (Profile) -> Unit
        )
        is Screen.ProfileEdit -> ProfileEditScreen(
            profile = profileToEdit.value,
            viewModel = activity.profileViewModel,
            onSave = ActionDispatcher(3, screen) as () -> Unit,
            onBack = ActionDispatcher(2, screen) as () -> Unit,
            onDelete = {
                profileToEdit.value?.let { activity.profileViewModel.deleteProfile(it.id) }
                screen.value = Screen.ProfileSelection
            }
        )
        is Screen.Kids -> KidsCatalogScreen(
            activity.homeViewModel,
            onBack = ActionDispatcher(0, screen) as () -> Unit,
            onNavigateToPlayer = ProfileCallbackInvoker(returnScreen, screen, 0) as (String) -> Unit,
            onPlayLiveTv = ProfileCallbackInvoker(returnScreen, screen, 1) as (String) -> Unit
        )
        is Screen.Home -> HomeScreen(
            onNavigate = HomeRouteCallback(activity.homeViewModel, returnScreen, screen, 0) as (String) -> Unit,
            onNavigateToPlayer = HomeRouteCallback(activity.homeViewModel, returnScreen, screen, 1) as (String) -> Unit,
            homeViewModel = activity.homeViewModel
        )
        is Screen.SubsectionSelector -> {
            // Kept in a local so the overlay's pick goes through the same routing callback as the
            // Home screen behind it.
            val onNavigate = HomeRouteCallback(activity.homeViewModel, returnScreen, screen, 0) as (String) -> Unit
            // HomeScreen is drawn underneath, with the same arguments as the Home branch, so the
            // overlay sits over the home content.
            HomeScreen(onNavigate, HomeRouteCallback(activity.homeViewModel, returnScreen, screen, 1) as (String) -> Unit, homeViewModel = activity.homeViewModel)
            // Dismissing returns to Home. Choosing a subsection builds a route from its cve, so
            // cve "7" gives "catalog/7", and passes it to onNavigate.
            SubsectionSelectorOverlay(current.section, { screen.value = Screen.Home }, { onNavigate("catalog/" + it.cve) })
        }
        is Screen.MovieCatalog -> MovieCatalogScreen(
            current.subsection,
            activity.homeViewModel,
            onBack = ActionDispatcher(1, screen) as () -> Unit,
            onNavigateToPlayer = ScreenCallbackInvoker(current, returnScreen, screen, 2) as (String) -> Unit
        )
        is Screen.Player -> key(current) {
            // A series goes on only where it has a next episode (temporada.php): none after the last.
            val seasons by produceState(emptyList<SeasonGroup>()) {
                // Starts as an empty list and is filled only when type is "serie", so for a movie
                // seasons stays empty. key(current) makes a different Player value, such as the
                // next episode, restart this producer instead of reusing it.
                if (current.type == "serie") value = activity.homeViewModel.loadSeriesEpisodes(current.movieId)
            }
            // When the episodes arrive, recomposition recomputes onPlayNext, so it can change from
            // null to a lambda after the player has opened. onSaveProgress ignores its first
            // argument and saves against current.
            PlayerScreen(
                current.videoUrl, current.movieId, current.startPositionMs, current.type, current.season, current.episode,
                current.episodeName,
                onBack = ProfileActionInvoker(returnScreen, screen, 0) as () -> Unit,
                onSaveProgress = { _, positionMs, durationMs -> savePlayerProgress(activity.homeViewModel, current, positionMs, durationMs) },
                onPlayNext = if (nextEpisode(seasons, current.season, current.episode) != null) {
                    { playNextEpisode(seasons, current, screen, ProfileActionInvoker(returnScreen, screen, 0) as () -> Unit) }
                } else null
            )
        }
        is Screen.KidsLivePlayer -> PlayerScreen(
            current.videoUrl, current.videoUrl, 0L,
            onBack = ProfileActionInvoker(returnScreen, screen, 0) as () -> Unit,
            onSaveProgress = IgnoreProgress() as (String, Long, Long) -> Unit
        )
        is Screen.LiveTV -> LiveTVScreen(
            current.apiPath,
            onBack = ActionDispatcher(4, screen) as () -> Unit,
            deviceId = activation.value.deviceId,
            profileId = activity.homeViewModel.userSession.value.profileId,
            viewModel = activity.liveTVViewModel
        )
        is Screen.Search -> SearchScreen(
            activity.homeViewModel,
            onBack = ActionDispatcher(7, screen) as () -> Unit,
            onNavigateToPlayer = ProfileCallbackInvoker(returnScreen, screen, 3) as (String) -> Unit
        )
        is Screen.MyList -> MyListScreen(
            activity.homeViewModel,
            onBack = ActionDispatcher(6, screen) as () -> Unit,
            onMovieClick = IgnoreContentClick() as (ApiContent) -> Unit,
            onNavigateToPlayer = ScreenCallbackInvoker(Screen.MyList, returnScreen, screen, 0) as (String) -> Unit
        )
    }
}
