/*
 * Holds the plain functions that the home screen's callbacks delegate to. They start and release
 * the muted trailer player and build its clipped view, flip dialog and menu flags, and fill the
 * home lazy list with keyed rows. They also build item keys and focus requesters, and turn menu
 * choices and play requests into route strings. Each takes the state holders it changes as
 * parameters and mostly returns Unit typed as Any, so a callback can hand the result straight
 * back. Focus requesters live in one string-keyed map: getMovieFocusRequester fills it lazily, and
 * closeDetailsAndRestoreFocus reads it back through the view model's lastFocusedMovieId.
 */
@file:JvmName("HomeScreenKt")
@file:Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package com.zalvatro.v3.ui.screens.home

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.Section
import com.zalvatro.v3.viewmodel.HomeUiState
import com.zalvatro.v3.viewmodel.HomeViewModel
import com.zalvatro.v3.viewmodel.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URLEncoder

// The functions of the home screen that the Java callback classes of this package call: the
// restart lambdas of its composables (Composer and changed appended by the compiler) and the
// bodies of its plain lambdas. The composables themselves are in DetailsOverlays.kt and
// HomeScreenUi.kt.

// ── Trailer ────────────────────────────────────────────────────────────────

/** Starts the muted trailer behind the details; disposing releases it. */
fun startTrailerBackground(trailerUrl: String, context: Context, exoPlayerState: MutableState<Player?>,
                      trailerState: MutableState<TrailerState>, scope: DisposableEffectScope): DisposableEffectResult {
    // Every run of the effect builds a new player, and it is owned through exoPlayerState from
    // then on.
    val player = ExoPlayer.Builder(context).build()
    // Volume 0 keeps the trailer silent behind the details. The listener is added before the media
    // is set and prepared, so it sees this item's first state changes.
    player.volume = 0f
    player.addListener(TrailerPlayerStateListener(trailerState))
    player.setMediaItem(MediaItem.fromUri(trailerUrl))
    player.prepare()
    // playWhenReady starts playback as soon as the player is ready, with no separate play call.
    player.playWhenReady = true
    // Publishing the player here is what lets updateTrailerBackgroundView hand it to the
    // PlayerView on the view's next update.
    exoPlayerState.value = player
    return TrailerStateDisposable(exoPlayerState)
}

/**
 * Unlike startTrailerBackground, this builds no player. It only gives the state holder to the
 * returned disposable.
 */
fun releaseTrailerOnDispose(exoPlayerState: MutableState<Player?>, scope: DisposableEffectScope): DisposableEffectResult =
    TrailerPlayerReleaseDisposable(exoPlayerState)

/** The trailer's view: a player view filling a frame clipped to the card's rounded corners. */
fun trailerBackgroundView(context: Context, isTv: Boolean): FrameLayout {
    val frame = FrameLayout(context)
    // clipToOutline makes the frame cut its children to the outline that RoundedCardOutline
    // provides for this device type, on the View side of the interop.
    frame.outlineProvider = RoundedCardOutline(isTv)
    frame.clipToOutline = true
    // The player view must stay child 0, because updateTrailerBackgroundView casts getChildAt(0)
    // to PlayerView.
    val playerView = TrailerFullScreenActions.createPlayerView(context)
    // ZOOM fills the frame and crops whatever overflows, instead of letterboxing the video.
    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    frame.addView(playerView)
    return frame
}

fun trailerBackgroundLayer(isTv: Boolean, scope: GraphicsLayerScope): Any {
    scope.clip = true
    // 24 dp corners on TV and 16 dp elsewhere, the same radii as
    // MovieDetailsActions.graphicsLayerBlock. clip must be true for the shape to cut the drawing.
    scope.shape = RoundedCornerShape((if (isTv) 24 else 16).dp)
    return Unit
}

/**
 * Runs on each update of the view. It gives the PlayerView that trailerBackgroundView added the
 * current player, which is null until startTrailerBackground publishes one.
 */
fun updateTrailerBackgroundView(exoPlayerState: MutableState<Player?>, frame: FrameLayout): Any {
    (frame.getChildAt(0) as PlayerView).player = exoPlayerState.value
    return Unit
}

// ── State ──────────────────────────────────────────────────────────────────

fun setStateFlag(state: MutableState<Boolean>, value: Boolean): Any {
    state.value = value
    return Unit
}

fun toggleState(state: MutableState<Boolean>, other: MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}

/** TV or not, from the UI mode (as the activation screen decides it). */
fun isTvDevice(context: Context): Boolean =
    (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

/** The header's search button. */
fun openSearch(onNavigate: (String) -> Unit): Any = onNavigate("search")

/** The page count of a carousel. */
fun carouselPageCount(movies: List<*>): Int = movies.size

// ── Home screen: restart lambdas ───────────────────────────────────────────

@Composable
fun movieCard(movie: ApiContent, isInMyList: Boolean, focusRequester: FocusRequester, onClick: () -> Unit, changed: Int, default: Int): Any {
    // Returns Unit so that a callback typed to return Any can pass the result through.
    MovieCard(movie, isInMyList, focusRequester, onClick)
    return Unit
}

// ── Home screen: lists ─────────────────────────────────────────────────────

/** The home list: the hero, continue watching when there is any, then one row a category. */
fun homeListContent(
    uiState: State<HomeUiState>, homeViewModel: HomeViewModel, movieFocusRequesters: Map<String, FocusRequester>,
    selectedOverlayMovie: MutableState<ApiContent?>, continueWatching: State<List<WatchProgress>>, myListIds: Set<String>, scope: LazyListScope
): Any {
    // The hero is always the first item. The map is cast to mutable because HeroMovieSetup takes a
    // MutableMap, and HomeScreen creates it with mutableMapOf.
    scope.item { HeroMovieSetup(homeViewModel, movieFocusRequesters as MutableMap<String, FocusRequester>, uiState, selectedOverlayMovie) }
    // Continue watching gets an item only when there is saved progress. Otherwise the category
    // rows follow the hero directly.
    if (continueWatching.value.isNotEmpty()) {
        scope.item { ContinueWatchingContent(homeViewModel, myListIds, movieFocusRequesters, continueWatching, selectedOverlayMovie).invoke(this) }
    }
    val categories = uiState.value.homeCategories
    // One row builder serves every category. Each lazy item calls it with its item scope and its
    // index.
    val row = HomeScreenCategoryItem(categories, homeViewModel, myListIds, movieFocusRequesters, selectedOverlayMovie)
    // Keys join index and cve, so two categories that share a cve still differ. For example, index
    // 2 with cve "x" gives "cat_2_x".
    scope.items(categories.size, HomeScreenItemsKey({ i, c -> homeCategoryKey(i, c) }, categories),
        HomeScreenItemsContentType(categories)) { row(this, it) }
    return Unit
}

fun continueWatchingRow(items: List<WatchProgress>, myListIds: Set<String>, onItemClick: (WatchProgress) -> Unit,
                        getMovieFocusRequester: (String) -> FocusRequester, scope: LazyListScope): Any {
    val item = ContinueWatchingRowItem(items, myListIds, getMovieFocusRequester, onItemClick)
    // Keys are "cw_" plus the movie id, so items must not repeat a movieId: a lazy list requires
    // unique keys.
    scope.items(items.size, ContinueWatchingRowKey({ watchProgressKey(it as WatchProgress) }, items),
        ContinueWatchingRowContentType(ContinueWatchingRowNoType, items)) { item(this, it) }
    return Unit
}

fun watchProgressKey(progress: WatchProgress): Any = "cw_" + progress.movieId

/**
 * The side menu keys each section by its cve, so cves must be unique among the sections.
 */
fun sectionKey(section: Section): Any = section.cve

fun homeCategoryKey(index: Int, category: ApiCategory): Any = "cat_${index}_${category.cve}"

/** One requester a key, made on first use, so focus can be sent back to the same card. */
fun getMovieFocusRequester(movieFocusRequesters: Map<String, FocusRequester>, key: String): FocusRequester =
    (movieFocusRequesters as MutableMap<String, FocusRequester>).getOrPut(key) { FocusRequester() }

// ── Home screen: actions ───────────────────────────────────────────────────

/**
 * A menu entry chosen: one with a PIN asks for it first (the PIN dialog calls again with
 * pinVerified), then My List, settings, search and kids open theirs, a section with subsections
 * its selector, and any other its api on the live TV screen.
 */
fun homeSection(isTv: Boolean, pinVerified: Boolean, onNavigate: (String) -> Unit, onNavigateToPlayer: (String) -> Unit,
                showSettings: MutableState<Boolean>, pendingPinSection: MutableState<Section?>, session: State<UserSession>,
                selectedSection: MutableState<Section?>, isMenuExpanded: MutableState<Boolean>, section: Section): Any {
    // A section whose pin is anything but "0" is only parked in pendingPinSection, which makes
    // HomeScreen show the PinDialog. Nothing else changes until a call comes back with pinVerified
    // true.
    if (!pinVerified && section.pin != "0") {
        pendingPinSection.value = section
        return Unit
    }
    // The section is recorded and the menu collapses for every type, home included, before any
    // routing.
    selectedSection.value = section
    isMenuExpanded.value = false
    when {
        // Home is already on screen, so only the selection and the collapse take effect.
        section.type == "home" -> Unit
        section.type == "mylist" -> onNavigate("mylist")
        // Settings is an overlay on this screen, not a route.
        section.type == "settings" -> showSettings.value = true
        section.type == "search" -> openSearch(onNavigate)
        section.type == "kids" -> onNavigate("kids")
        // Any other section with subsections opens its selector by cve, e.g. "section/12". The
        // rest go to live TV with api URL-encoded, so slashes or query characters in it cannot
        // split the route.
        !section.subsections.isNullOrEmpty() -> onNavigate("section/" + section.cve)
        else -> onNavigate("livetv/" + URLEncoder.encode(section.api, "UTF-8"))
    }
    return Unit
}

/** Back on home: closes the open details, else asks to confirm leaving. */
fun handleHomeBack(onNavigate: (String) -> Unit, onNavigateToPlayer: (String) -> Unit,
                                   selectedOverlayMovie: MutableState<ApiContent?>, showExitDialog: MutableState<Boolean>): Any {
    // Open details take priority: the first back closes them, and only a back with nothing open
    // asks to exit.
    if (selectedOverlayMovie.value != null) selectedOverlayMovie.value = null else showExitDialog.value = true
    return Unit
}

/** The side menu expands while it holds the focus. */
fun onSideMenuFocusChanged(onFocusChanged: (Boolean) -> Unit, focusState: FocusState): Any = onFocusChanged(focusState.hasFocus)

/** A movie's play: "player/{id}/{ms}?url={url}", the position given in seconds. */
fun openMoviePlayer(onNavigateToPlayer: (String) -> Unit, movie: ApiContent, selectedOverlayMovie: MutableState<ApiContent?>,
                                 url: String, positionSecs: Long): Any {
    // The overlay is cleared before navigating, so it is no longer open when the user returns.
    selectedOverlayMovie.value = null
    // The route carries milliseconds, so 90 s becomes "player/{id}/90000?url=…". The url is
    // encoded so that its own ? and & stay inside the parameter.
    onNavigateToPlayer("player/${movie.id}/${positionSecs * 1000L}?url=${URLEncoder.encode(url, "UTF-8")}")
    return Unit
}

/** An episode's play: the series route with its season, episode and name. */
fun handlePlayRequest(onNavigateToPlayer: (String) -> Unit, movie: ApiContent, selectedOverlayMovie: MutableState<ApiContent?>,
                      url: String, positionMs: Long, season: String, episode: String, episodeName: String): Any {
    selectedOverlayMovie.value = null
    // Unlike openMoviePlayer, the position arrives already in milliseconds. Season and episode go
    // in raw, while url and episodeName are encoded because they can hold spaces or &.
    onNavigateToPlayer("player/${movie.id}/$positionMs?url=${URLEncoder.encode(url, "UTF-8")}&type=serie&season=$season" +
        "&episode=$episode&epName=${URLEncoder.encode(episodeName, "UTF-8")}")
    return Unit
}

fun toggleMyListFromDetails(homeViewModel: HomeViewModel, content: ApiContent): Any = homeViewModel.toggleMyList(content)

/** Closing the details: the focus goes back to the card they were opened from. */
fun closeDetailsAndRestoreFocus(selectedOverlayMovie: MutableState<ApiContent?>, scope: CoroutineScope, homeViewModel: HomeViewModel,
                            movieFocusRequesters: Map<String, FocusRequester>): Any {
    // The overlay closes first. If no movie was focused last, or no requester was ever made for
    // it, nothing is refocused.
    selectedOverlayMovie.value = null
    val focusRequester = homeViewModel.lastFocusedMovieId?.let { movieFocusRequesters[it] } ?: return Unit
    // Passing null for the dialog flag makes scheduleFocus only request the focus.
    return scheduleFocus(scope, null, focusRequester)
}

/** Closes a dialog (its flag set false) and gives the focus back to focusRequester once it is drawn. */
fun scheduleFocus(scope: CoroutineScope, dialogShown: MutableState<Boolean>?, focusRequester: FocusRequester): Any {
    dialogShown?.value = false
    // The request is launched rather than made inline, so it runs after this callback has
    // returned.
    scope.launch { requestFirstMenuFocus(focusRequester) }
    return Unit
}

fun closeDetailsOverlay(state: MutableState<ApiContent?>): Any {
    state.value = null
    return Unit
}

fun clearStateFlag(state: MutableState<Boolean>): Any = setStateFlag(state, false)
