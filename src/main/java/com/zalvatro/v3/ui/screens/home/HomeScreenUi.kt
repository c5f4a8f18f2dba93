/*
 * Draws the home screen as one Row: a side menu of sections that widens from 72 to 220 dp when
 * expanded, and a main lazy list filled by homeListContent. The details, settings, PIN and exit
 * overlays are drawn over the Row whenever their state is set. HomeScreen keeps all of that state
 * in remembered holders and passes them to the helper functions and callbacks, which change them
 * and so drive recomposition. Menu entries and poster cards highlight from their own interaction
 * source's focus, and the dialogs share one frame and one button style. A back press goes to the
 * most recently composed BackHandler, so an open overlay gets it before the screen.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.Section
import com.zalvatro.v3.data.model.Subsection
import com.zalvatro.v3.viewmodel.HomeViewModel
import com.zalvatro.v3.viewmodel.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// The home screen: the side menu of the server's sections, the hero carousel, continue watching,
// the category rows, and the settings, subsection, exit and PIN dialogs over them.

/**
 * onNavigate takes the routes "mylist", "search", "kids", "profiles", "section/{cve}" and
 * "livetv/{api}"; onNavigateToPlayer the player routes that the details overlays build.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(
    onNavigate: (String) -> Unit,
    onNavigateToPlayer: (String) -> Unit,
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel
) {
    val context = LocalContext.current
    // remember keeps the answer for this screen's lifetime, so it is not computed again on
    // recomposition.
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    val uiState = homeViewModel.uiState.collectAsState()
    val session = homeViewModel.userSession.collectAsState()
    val myList by homeViewModel.myList.collectAsState()
    val continueWatching = homeViewModel.continueWatching.collectAsState()
    // Rebuilt on every recomposition from the collected list. Cards and overlays test membership
    // by content id.
    val myListIds = myList.map { it.id }.toSet()
    // One map for the screen's lifetime, shared by the hero, the rows and the details close. A
    // requester made for a card can therefore be found again.
    val movieFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // A non-null value opens the details overlay for that content, and null closes it.
    val selectedOverlayMovie = remember { mutableStateOf<ApiContent?>(null) }
    val showSettings = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val pendingPinSection = remember { mutableStateOf<Section?>(null) }
    val selectedSection = remember { mutableStateOf<Section?>(null) }
    val isMenuExpanded = remember { mutableStateOf(false) }
    val firstMenuFocusRequester = remember { FocusRequester() }
    val exitFocusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()

    // Keyed on isLoaded, so it runs on first composition and again each time that flag changes.
    // While not loaded, loadHomeSections runs on the IO dispatcher and the effect waits for it
    // before asking for menu focus.
    LaunchedEffect(uiState.value.isLoaded) {
        if (!uiState.value.isLoaded) withContext(Dispatchers.IO) { loadHomeSections(homeViewModel) }
        requestFirstMenuFocus(firstMenuFocusRequester)
    }
    // Composed before any overlay's BackHandler, so an overlay that has its own handler gets back
    // first while it is shown.
    BackHandler(onBack = HomeScopedAction(onNavigate, onNavigateToPlayer, selectedOverlayMovie, showExitDialog) as () -> Unit)

    // The second argument is false here and true in the PIN dialog's OK below, the only difference
    // between the two handlers.
    val onSectionTap = HomeSectionLambda(isTv, false, onNavigate, onNavigateToPlayer, showSettings, pendingPinSection,
        session, selectedSection, isMenuExpanded) as (Section) -> Unit
    Row(modifier.fillMaxSize().background(Color(0xFF060D1A))) {
        val sections = uiState.value.sections
        LazyColumn(
            Modifier.width(if (isMenuExpanded.value) 220.dp else 72.dp).fillMaxHeight().background(Color(0xFF0A1628))
                .onFocusChanged(MapLookupHandler(2, PlayerCallback(isMenuExpanded, 2)) as (FocusState) -> Unit),
            contentPadding = PaddingValues(vertical = 24.dp, horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Built on each composition with the current expansion and My List size, then called
            // once per index.
            val content = SideMenuItemsContent(sections, isMenuExpanded.value, isTv, myList.size, onSectionTap, firstMenuFocusRequester)
            items(sections.size, SideMenuItemsKey({ _, s -> sectionKey(s as Section) }, sections), SideMenuItemsType(sections)) {
                content(this, it)
            }
        }
        // On touch devices with the menu expanded, the main list gets a pointer handler built on
        // isMenuExpanded for the tap outside the menu. On TV, or with the menu closed, no handler
        // is added.
        val dismissTouchMenu = if (!isTv && isMenuExpanded.value) Modifier.pointerInput(Unit, TouchMenuDismiss(isMenuExpanded)) else Modifier
        // The list state comes from the view model, so the scroll position outlives this
        // composable's remembered state.
        LazyColumn(Modifier.weight(1f).fillMaxHeight().then(dismissTouchMenu), state = homeViewModel.mainListState, contentPadding = PaddingValues(bottom = 32.dp)) {
            homeListContent(uiState, homeViewModel, movieFocusRequesters, selectedOverlayMovie,
                continueWatching, myListIds, this)
        }
    }

    // Read once into a local so that the smart cast to non-null holds for the whole block.
    val selected = selectedOverlayMovie.value
    if (selected != null) {
        val progress = homeViewModel.getMovieProgress(selected.id)
        val onDismiss = HomeScopedAction(selectedOverlayMovie, scope, homeViewModel, movieFocusRequesters, 0) as () -> Unit
        val onToggle = { toggleMyListFromDetails(homeViewModel, selected); Unit }
        // Series get the episode overlay, whose play callback carries a millisecond position and
        // episode data. Everything else gets the movie overlay, which starts from seconds.
        if (selected.isSerie()) {
            SeriesDetailsOverlay(selected, selected.id in myListIds, progress, homeViewModel, onDismiss,
                { url, ms, season, episode, name -> handlePlayRequest(onNavigateToPlayer, selected, selectedOverlayMovie, url, ms, season, episode, name) },
                onToggle)
        } else {
            // Saved progress is in milliseconds, cut to whole seconds; without it, the item's savedTime.
            val savedTimeSecs = progress?.progressMs?.div(1000)?.toInt() ?: selected.savedTime ?: 0
            // For example, 125500 ms of progress gives 125 s. With neither progress nor savedTime,
            // playback starts at 0.
            MovieDetailsOverlay(selected, selected.id in myListIds, savedTimeSecs, onDismiss,
                { url, secs -> openMoviePlayer(onNavigateToPlayer, selected, selectedOverlayMovie, url, secs) },
                onToggle)
        }
    }
    if (showSettings.value) {
        // Read from the package manager once while settings stay shown. A null versionName falls
        // back to an empty string.
        val appVersion = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
        // Dismiss only clears the flag. Change profile navigates to "profiles" and leaves the flag
        // as it is.
        SettingsOverlay(session.value, appVersion, { showSettings.value = false }, { onNavigate("profiles") })
    }
    val pinSection = pendingPinSection.value
    // PinDialog compares the typed digits with the session's accountPin.
    if (pinSection != null) {
        // Cancel drops the pending section without opening it.
        PinDialog({ pendingPinSection.value = null }, {
            // The section is cleared before the retry so the dialog goes away. The retry is built
            // with true, so it no longer stops at the PIN.
            pendingPinSection.value = null
            HomeSectionLambda(isTv, true, onNavigate, onNavigateToPlayer, showSettings, pendingPinSection,
                session, selectedSection, isMenuExpanded).invoke(pinSection)
        }, session.value.accountPin)
    }
    if (showExitDialog.value) {
        // Confirm finishes the Activity only when the context is one. Cancel goes through
        // scheduleFocus, which clears the flag and sends focus back to the first menu entry.
        ExitConfirmationDialog(exitFocusRequester, { (context as? android.app.Activity)?.finish() },
            { scheduleFocus(scope, showExitDialog, firstMenuFocusRequester) })
    }
}

/** A menu entry: its logo, and its name while the menu is expanded. */
@Composable
fun SideMenuItem(section: Section, isExpanded: Boolean, isTv: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    MenuEntry(isExpanded, section.name, onClick, modifier) {
        // Icons are 24 dp on TV and 20 dp elsewhere.
        AsyncImage(section.logo_url, section.name, Modifier.size(if (isTv) 24.dp else 20.dp))
    }
}

/** My List (with its count) and settings: an icon instead of the logo. */
@Composable
fun SpecialMenuItem(section: Section, isExpanded: Boolean, isTv: Boolean, icon: ImageVector, badge: Int?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A badge is appended to the label, so a name "Lista" with badge 3 reads "Lista (3)". Like any
    // label, it shows only while the menu is expanded.
    MenuEntry(isExpanded, if (badge != null) "${section.name} ($badge)" else section.name, onClick, modifier) {
        Icon(icon, section.name, Modifier.size(if (isTv) 24.dp else 20.dp), tint = Color.White)
    }
}

@Composable
private fun MenuEntry(isExpanded: Boolean, label: String, onClick: () -> Unit, modifier: Modifier, icon: @Composable () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is read from the clickable's own interaction source, so the highlight follows D-pad
    // focus with no extra focus listener.
    val focused by interactionSource.collectIsFocusedAsState()
    Row(
        modifier.clip(RoundedCornerShape(10.dp)).background(if (focused) Color(0xFF005DA6) else Color.Transparent)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        // Collapsed entries show the icon alone.
        if (isExpanded) {
            Spacer(Modifier.width(12.dp))
            Text(label, color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The featured contents (destacado.php), one page each. */
@Composable
fun HeroCarousel(movies: List<ApiContent>, onMovieClick: (ApiContent) -> Unit, getMovieFocusRequester: (String) -> FocusRequester) {
    // With no movies the carousel draws nothing and starts no effects.
    if (movies.isEmpty()) return
    val context = LocalContext.current
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    @Suppress("UNCHECKED_CAST")
    val pagerState = rememberPagerState(pageCount = HomeProviderAction(2, movies) as () -> Int)
    val isCarouselFocused = remember { mutableStateOf(false) }
    val hasFocus = remember { mutableStateOf(false) }
    // Restarts whenever focus enters or leaves the pager. isCarouselFocused, which the
    // auto-advance below reads, is passed to heroCarouselFocusDelay along with hasFocus.
    LaunchedEffect(hasFocus.value) { heroCarouselFocusDelay(hasFocus, isCarouselFocused) }
    // The carousel turns every 5 s while none of its pages holds the focus.
    LaunchedEffect(isCarouselFocused.value, movies.size) {
        // A change in focus restarts the effect and ends the loop, and the loop never runs for a
        // single movie. Pages wrap around: with 4 movies, page 3 moves to (3 + 1) % 4 = 0.
        while (!isCarouselFocused.value && movies.size > 1) {
            delay(5_000)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % movies.size)
        }
    }
    // The pager is 300 dp tall on TV and 220 dp elsewhere. hasFocus is true while focus is on the
    // pager or on anything inside a page.
    HorizontalPager(pagerState, Modifier.fillMaxWidth().height(if (isTv) 300.dp else 220.dp).padding(16.dp)
        .onFocusChanged { hasFocus.value = it.hasFocus }) { page ->
        HeroCarouselPageContent(page, movies, getMovieFocusRequester, onMovieClick, isCarouselFocused, isTv, if (isTv) 120.dp else 90.dp, if (isTv) 28.sp else 20.sp, if (isTv) 14.sp else 12.sp)
    }
}

@Composable
fun ContinueWatchingRow(items: List<WatchProgress>, state: LazyListState, myListIds: Set<String>, onItemClick: (WatchProgress) -> Unit,
                        getMovieFocusRequester: (String) -> FocusRequester) {
    RowTitle("Seguir Viendo")
    // Each row scrolls with the LazyListState its caller passes in, so every row keeps its own
    // horizontal position.
    LazyRow(state = state, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        continueWatchingRow(items, myListIds, onItemClick, getMovieFocusRequester, this)
    }
}

@Composable
fun ContentCategoryRow(category: ApiCategory, index: Int, state: LazyListState, myListIds: Set<String>, onMovieClick: (ApiContent) -> Unit,
                       getMovieFocusRequester: (String) -> FocusRequester) {
    RowTitle(category.categoria)
    val items = category.contenidos
    // The item builder is made once per composition and called for each index.
    val item = ContentCategoryRowItem(items, myListIds, getMovieFocusRequester, onMovieClick)
    LazyRow(state = state, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Keys are "cat_{index}_{id}", e.g. "cat_0_55". The same content can appear in two
        // categories, but only once within one category.
        items(items.size, ContentCategoryRowKey({ "cat_${index}_" + (it as ApiContent).id }, items), ContentCategoryRowContentType(ContentCategoryRowNoType, items)) {
            item(this, it)
        }
    }
}

@Composable
private fun RowTitle(title: String) {
    Text(title, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/** A poster; a check marks a content in My List. */
@Composable
fun MovieCard(movie: ApiContent, isInMyList: Boolean, focusRequester: FocusRequester, onClick: () -> Unit) {
    // A null progress means the card gets no bar.
    PosterCard(movie.poster, movie.titulo, isInMyList, focusRequester, null, onClick)
}

/** A poster with the bar of its progress. */
@Composable
fun ContinueWatchingCard(progress: WatchProgress, isInMyList: Boolean, focusRequester: FocusRequester, onClick: () -> Unit) {
    // progressPercent is read as 0 to 100, and PosterCard divides it by 100.
    PosterCard(progress.poster, progress.movieTitle, isInMyList, focusRequester, progress.progressPercent, onClick)
}

@Composable
private fun PosterCard(poster: String, title: String, isInMyList: Boolean, focusRequester: FocusRequester, progressPercent: Int?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    Box(
        Modifier.width(120.dp).aspectRatio(2f / 3f).focusRequester(focusRequester).clip(RoundedCornerShape(10.dp)).background(Color(0xFF1A2540))
            .border(if (focused) 3.dp else 0.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(10.dp))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        AsyncImage(poster, title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The check sits at the top right on a blue circle.
        if (isInMyList) {
            Icon(Icons.Filled.Check, "Mi Lista", Modifier.align(Alignment.TopEnd).padding(6.dp).size(18.dp)
                .background(Color(0xFF005DA6), CircleShape), tint = Color.White)
        }
        // A percent of 40 fills 0.4 of the bar. Only continue-watching cards pass a percent, so
        // only they get the bar.
        if (progressPercent != null) {
            LinearProgressIndicator(progress = { progressPercent / 100f }, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(4.dp),
                color = Color(0xFF00A8E8))
        }
    }
}

/** The session's profile and account, and the change of profile. */
@Composable
fun SettingsOverlay(userSession: UserSession, appVersion: String, onDismiss: () -> Unit, onChangeProfile: () -> Unit) {
    val context = LocalContext.current
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    // Composed after HomeScreen's handler, so it takes back while settings is shown.
    BackHandler(onBack = onDismiss)
    SettingsOverlayContent(isTv, onDismiss, onChangeProfile, userSession, appVersion).invoke()
}

@Composable
fun SettingsInfoRowCompact(icon: ImageVector, label: String, value: String, isTv: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(16.dp), tint = Color(0xFF00A8E8))
        Spacer(Modifier.width(8.dp))
        // The label takes the free width, which pushes the value to the right edge.
        Text(label, Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f), fontSize = if (isTv) 13.sp else 11.sp)
        Text(value, color = Color.White, fontSize = if (isTv) 13.sp else 11.sp)
    }
}

/** The subsections of a section; choosing one opens its catalogue. */
@Composable
fun SubsectionSelectorOverlay(section: Section, onDismiss: () -> Unit, onSubsectionSelected: (Subsection) -> Unit) {
    val context = LocalContext.current
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    val firstFocus = remember { FocusRequester() }
    BackHandler(onBack = onDismiss)
    // firstFocus is handed to the content so that the focus effect below has something to focus.
    SubsectionSelectorContent(isTv, section, onDismiss, firstFocus, onSubsectionSelected)()
    // Keyed on cve, so focus is requested again when a different section's selector replaces this
    // one.
    LaunchedEffect(section.cve) { focusFirstMenuDelay(firstFocus) }
}

@Composable
fun SubsectionItem(subsection: Subsection, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Always expanded, so subsection names always show, and each entry gets a faint outline.
    MenuEntry(true, subsection.name, onClick, modifier.fillMaxWidth().border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(10.dp))) {
        AsyncImage(subsection.logo_url, null, Modifier.size(24.dp))
    }
}

/** "¿Salir?": confirming closes the app. */
@Composable
fun ExitConfirmationDialog(focusRequester: FocusRequester, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    BackHandler(onBack = onDismiss)
    DialogFrame("¿Deseas salir de la aplicación?") {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Salir carries the requester, so it takes the initial focus.
            DialogButton("Salir", Modifier.focusRequester(focusRequester), onConfirm)
            DialogButton("Cancelar", Modifier, onDismiss)
        }
    }
    // runCatching swallows the exception requestFocus throws when the requester is not attached
    // yet.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}

/** Asks for the account PIN; onOk runs only when the digits match it. */
@Composable
fun PinDialog(onDismiss: () -> Unit, onOk: () -> Unit, pin: String) {
    val entered = remember { mutableStateOf("") }
    // The error shows after a wrong attempt, and any edit clears it.
    val error = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    BackHandler(onBack = onDismiss)
    DialogFrame("Ingresa el PIN") {
        Icon(Icons.Filled.Lock, null, Modifier.size(28.dp), tint = Color(0xFFFFC107))
        // Only digits are kept, at most 8, so typing "12a345" leaves "12345".
        BasicTextField(entered.value, { entered.value = it.filter(Char::isDigit).take(8); error.value = false },
            Modifier.width(160.dp).focusRequester(focusRequester).background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp)).padding(10.dp),
            textStyle = TextStyle(color = Color.White, fontSize = 20.sp), singleLine = true,
            visualTransformation = PasswordVisualTransformation(), cursorBrush = SolidColor(Color.White))
        if (error.value) Text("PIN incorrecto", color = Color(0xFFE53935), fontSize = 13.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Exact string comparison: onOk runs only on a full match. Otherwise the error shows
            // and the dialog stays open.
            DialogButton("Aceptar", Modifier) { if (entered.value == pin) onOk() else error.value = true }
            DialogButton("Cancelar", Modifier, onDismiss)
        }
    }
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}

@Composable
private fun DialogFrame(title: String, content: @Composable () -> Unit) {
    // A dark scrim covers the whole screen and centres the 360 dp card.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
        Column(
            Modifier.width(360.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xFF0E1320)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

/** A word on a focusable button of the dialogs. */
@Composable
fun DialogButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    // The text decides the style: "Cancelar" gets a close icon and the secondary style, and any
    // other text gets a check and the primary style.
    CompactActionButton(text, if (text == "Cancelar") Icons.Filled.Close else Icons.Filled.Check, isPrimary = text != "Cancelar", modifier = modifier, onClick = onClick)
}
