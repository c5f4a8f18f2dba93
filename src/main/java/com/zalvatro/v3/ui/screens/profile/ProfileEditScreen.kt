/*
 * Shows a screen that creates a new profile when `profile` is null and edits the given one
 * otherwise, in two steps chosen by `editState`. The first step takes a name from an on-screen
 * keyboard and a Kids toggle; the second picks an avatar from a grid of `AvatarSelectionItem`
 * cells. A preview column on the right redraws from the same remembered state (`nameState`,
 * `tempAvatar`, `isKidsState`), so each edit shows at once. Saving passes that state to
 * `ProfileViewModel` (`addProfile` or `updateProfile`) and then calls `onSave`. Sizes and paddings
 * switch on an `isTv` flag read from the system UI mode.
 */
package com.zalvatro.v3.ui.screens.profile

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import coil.compose.AsyncImage
import com.zalvatro.v3.data.model.Profile
import com.zalvatro.v3.data.repository.AvatarRepository
import com.zalvatro.v3.ui.components.CustomKeyboard
import com.zalvatro.v3.ui.screens.home.handleDPadEnter
import com.zalvatro.v3.viewmodel.ProfileViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Face


/**
 * Hosts the whole create/edit flow. Callers get control back through `onSave`, `onBack` or
 * `onDelete`; the screen itself never navigates. All editing state is local to this composable and
 * reaches the view model only when GUARDAR is pressed with a non-blank name.
 */
@Composable
fun ProfileEditScreen(
    profile: Profile?,
    viewModel: ProfileViewModel,
    onSave: () -> Unit,
    onBack: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without keys, so one repository instance lives as long as this screen stays in
    // the composition and is not rebuilt on recomposition.
    val avatarRepo = remember { AvatarRepository() }
    val context = LocalContext.current
    // Keyed on `context`, so the UI mode lookup runs once per context rather than on every
    // recomposition. The result picks between the TV and phone sizes used throughout both
    // composables.
    val isTv = remember(context) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    // Starts empty, so the avatar grid and the default-avatar effect see no items until the
    // repository call below fills the list.
    var availableAvatars by remember { mutableStateOf<List<String>>(emptyList()) }
    // Keyed on `Unit`, so `getAvatars` runs once when the screen enters the composition. Assigning
    // the result triggers a recomposition and restarts the `availableAvatars`-keyed effect further
    // down.
    LaunchedEffect(Unit) {
        availableAvatars = avatarRepo.getAvatars()
    }

    // These fields are seeded from `profile` only on first composition because `remember` has no
    // keys. If a different `profile` is passed later, the user's edits stay and the new values are
    // not loaded. For a new profile they start as an empty avatar, an empty name and Kids off.
    var tempAvatar by remember { mutableStateOf(profile?.avatarUrl ?: "") }
    var nameState by remember { mutableStateOf(profile?.name ?: "") }
    var isKidsState by remember { mutableStateOf(profile?.isKids ?: false) }
    // The flow always opens on the name step, even when editing a profile that already has a name.
    var editState by remember { mutableStateOf(EditState.EDIT_NAME) }
    // Controls whether the delete confirmation dialog is shown; only the trash icon sets it and
    // only the dialog clears it.
    var showDeleteConfirm by remember { mutableStateOf(false) }

    // Default to first available avatar if none selected
    LaunchedEffect(availableAvatars) {
        // Runs each time `availableAvatars` changes, and only fills an empty avatar. For example,
        // a new profile with `tempAvatar` "" and a loaded list of three URLs gets the first URL.
        // An existing profile keeps its stored URL even if that URL is not in the list, so no grid
        // cell shows as selected.
        if (tempAvatar.isEmpty() && availableAvatars.isNotEmpty()) {
            tempAvatar = availableAvatars[0]
        }
    }

    // Drawn before the main Box, but `AlertDialog` appears in its own window above the screen.
    // Confirming calls `onDelete` directly and leaves `showDeleteConfirm` set, so the caller is
    // expected to leave this screen. Dismissing, or tapping outside the dialog, only hides it.
    if (showDeleteConfirm) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm = false },
            confirmButton = {
                TextButton(onClick = onDelete) {
                    Text("Eliminar")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm = false }) {
                    Text("Atras")
                }
            },
            title = {
                Text(
                    text = "¿Seguro que quieres eliminar el perfil?",
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Row(modifier = Modifier.fillMaxWidth()) {
                }
            },
            containerColor = Color(0xFF1E1E1E),
            titleContentColor = Color.White
        )
    }

    // The full-screen gradient background sits behind both columns.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF000000), Color(0xFF051020), Color(0xFF100000))
                )
            )
    ) {
        // Splits the width 0.6 to 0.4 after padding: the left column holds the controls for the
        // current step and the right column holds the live preview. Because the weights sum to 1,
        // the left side always gets 60% whatever the screen width.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = if (isTv) 32.dp else 16.dp, vertical = if (isTv) 16.dp else 8.dp)
        ) {
            // `fillMaxHeight` lets the inner `weight(1f)` children share out whatever height the
            // top bar leaves.
            Column(modifier = Modifier.weight(0.6f).fillMaxHeight()) {
                // Controlled Top bar row (Back button, title, delete button)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Leaves without saving, and the remembered edits are discarded with the
                    // screen.
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Atrás",
                            modifier = Modifier.size(if (isTv) 28.dp else 24.dp),
                            tint = Color.White
                        )
                    }
                    // The title follows only whether a profile was passed, not the current step.
                    Text(
                        text = if (profile == null) "Crear Perfil" else "Editar Perfil",
                        color = Color.White,
                        fontSize = if (isTv) 24.sp else 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Takes up the remaining row width so the delete icon, when shown, sits at the
                    // far right.
                    Spacer(modifier = Modifier.weight(1f))
                    // Deletion is offered only for an existing profile whose `isAdmin` is false,
                    // so a new profile or the admin profile never shows the trash icon.
                    if (profile != null && !profile.isAdmin) {
                        IconButton(onClick = { showDeleteConfirm = true }) {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = "Eliminar",
                                modifier = Modifier.size(if (isTv) 28.dp else 24.dp),
                                tint = Color.Red
                            )
                        }
                    }
                }
                // Small gap between the top bar and the content of the current step.
                Spacer(modifier = Modifier.height(if (isTv) 8.dp else 4.dp))

                // Interact state flow: active name input vs active icon selection inline menu
                when (editState) {
                    // Name step: a read-only display of the name, the keyboard, then a row with
                    // the Kids toggle and the SIGUIENTE button.
                    EditState.EDIT_NAME -> {
                        // Name text input
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // Prompt for the name field.
                            Text(
                                text = "Ingresa un nombre:",
                                color = Color.Gray,
                                fontSize = if (isTv) 16.sp else 12.sp
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // Both disabled and read-only, so this field only displays `nameState`
                            // and never takes focus or system keyboard input. The disabled colours
                            // are overridden so the text stays white instead of the dimmed
                            // disabled default.
                            TextField(
                                value = nameState,
                                onValueChange = {},
                                modifier = Modifier.fillMaxWidth().height(if (isTv) 50.dp else 44.dp),
                                enabled = false,
                                readOnly = true,
                                textStyle = TextStyle(
                                    color = Color.White,
                                    fontSize = if (isTv) 18.sp else 16.sp
                                ),
                                colors = TextFieldDefaults.colors(
                                    disabledTextColor = Color.White,
                                    disabledIndicatorColor = Color.Gray
                                )
                            )
                            // Gap between the name field and the keyboard area.
                            Spacer(modifier = Modifier.height(6.dp))
                            // Gives the keyboard all the height left in the step column, centred.
                            Box(
                                modifier = Modifier.weight(1f).fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // On-screen custom keyboard implementation
                                CustomKeyboard(
                                    onKey = { k ->
                                        if (nameState.length < 12) {
                                            // Caps the name at 12 characters. At length 11 one
                                            // more key is appended to reach 12; at 12, further
                                            // keys are ignored until a delete.
                                            nameState += k
                                        }
                                    },
                                    onDelete = {
                                        if (nameState.isNotEmpty()) {
                                            // Removes the last character; the emptiness check
                                            // makes delete do nothing on an empty name.
                                            nameState = nameState.dropLast(1)
                                        }
                                    }
                                )
                            }
                            // Gap between the keyboard and the action row.
                            Spacer(modifier = Modifier.height(6.dp))

                            // Action buttons for Kids and Edit Icon
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // One interaction source is shared by `focusable` and `clickable`,
                                // so `kidsFocused` reflects D-pad focus and drives the border
                                // width and colour below.
                                val kidsInteraction = remember { MutableInteractionSource() }
                                val kidsFocused by kidsInteraction.collectIsFocusedAsState()
                                // Kids toggle. Touch (`clickable`) and `handleDPadEnter` both flip
                                // `isKidsState` with the same code. The border is decided in
                                // order: focus gives a 2dp white border whatever the toggle state,
                                // then on gives a faint pink border, then off gives a faint white
                                // one.
                                Row(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(if (isTv) 48.dp else 40.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(
                                            if (isKidsState) {
                                                // A faint pink-to-orange wash marks the toggle as
                                                // on.
                                                Brush.horizontalGradient(
                                                    listOf(
                                                        Color(0xFFFF6B9D).copy(alpha = 0.2f),
                                                        Color(0xFFFF8E53).copy(alpha = 0.1f)
                                                    )
                                                )
                                            } else {
                                                // A near-transparent white wash marks the toggle as
                                                // off.
                                                Brush.horizontalGradient(
                                                    listOf(
                                                        Color.White.copy(alpha = 0.05f),
                                                        Color.White.copy(alpha = 0.02f)
                                                    )
                                                )
                                            }
                                        )
                                        .border(
                                            if (kidsFocused) 2.dp else 1.dp,
                                            if (kidsFocused) {
                                                Color.White
                                            } else if (isKidsState) {
                                                Color(0xFFFF6B9D).copy(alpha = 0.3f)
                                            } else {
                                                Color.White.copy(alpha = 0.1f)
                                            },
                                            RoundedCornerShape(12.dp)
                                        )
                                        .focusable(interactionSource = kidsInteraction)
                                        .handleDPadEnter { isKidsState = !isKidsState }
                                        .clickable(interactionSource = kidsInteraction, indication = null) {
                                            isKidsState = !isKidsState
                                        }
                                        .padding(horizontal = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The face icon is tinted pink only while Kids is on.
                                    Icon(
                                        Icons.Filled.Face,
                                        contentDescription = null,
                                        modifier = Modifier.size(if (isTv) 20.dp else 16.dp),
                                        tint = if (isKidsState) Color(0xFFFF6B9D) else Color.Gray
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    // The label is fully white when on and 60% white when off.
                                    Text(
                                        text = "Kids",
                                        color = if (isKidsState) Color.White else Color.White.copy(alpha = 0.6f),
                                        fontSize = if (isTv) 14.sp else 12.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // Pushes the switch track to the right end of the toggle row.
                                    Spacer(modifier = Modifier.weight(1f))
                                    // Switch track: a pink-to-orange gradient when on and
                                    // translucent grey when off. The 2dp padding keeps the thumb
                                    // inside the track's edges.
                                    Box(
                                        modifier = Modifier
                                            .width(if (isTv) 36.dp else 30.dp)
                                            .height(if (isTv) 20.dp else 16.dp)
                                            .clip(RoundedCornerShape(10.dp))
                                            .background(
                                                if (isKidsState) {
                                                    Brush.horizontalGradient(
                                                        listOf(Color(0xFFFF6B9D), Color(0xFFFF8E53))
                                                    )
                                                } else {
                                                    Brush.horizontalGradient(
                                                        listOf(
                                                            Color.Gray.copy(alpha = 0.4f),
                                                            Color.Gray.copy(alpha = 0.3f)
                                                        )
                                                    )
                                                }
                                            )
                                            .padding(2.dp)
                                    ) {
                                        // Thumb of the switch, aligned to the end when Kids is on
                                        // and to the start when off. On TV the thumb is 16dp in a
                                        // 20dp track, so the 2dp padding on each side exactly fits
                                        // it vertically.
                                        Box(
                                            modifier = Modifier
                                                .size(if (isTv) 16.dp else 12.dp)
                                                .align(if (isKidsState) Alignment.CenterEnd else Alignment.CenterStart)
                                                .clip(CircleShape)
                                                .background(Color.White)
                                        )
                                    }
                                }

                                // SIGUIENTE button. It has its own interaction source so its focus
                                // styling is separate from the Kids toggle.
                                val nextInteraction = remember { MutableInteractionSource() }
                                val nextFocused by nextInteraction.collectIsFocusedAsState()
                                // Content colour is chosen in order: focus gives white on the red
                                // focused background, then a non-blank name gives black on white,
                                // else grey for an inert button. For example, a name of only
                                // spaces is blank and shows grey.
                                val nextContentColor = if (nextFocused) {
                                    Color.White
                                } else if (nameState.isNotBlank()) {
                                    Color.Black
                                } else {
                                    Color.Gray
                                }
                                // Background and border follow the same order as the content
                                // colour, so text and background always contrast.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(if (isTv) 48.dp else 40.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(
                                            if (nextFocused) {
                                                Color.Red
                                            } else if (nameState.isNotBlank()) {
                                                Color.White
                                            } else {
                                                Color.Gray.copy(alpha = 0.3f)
                                            }
                                        )
                                        .border(
                                            if (nextFocused) 3.dp else 0.dp,
                                            if (nextFocused) Color.White else Color.Transparent,
                                            RoundedCornerShape(12.dp)
                                        )
                                        .focusable(interactionSource = nextInteraction)
                                        .then(
                                            if (nameState.isNotBlank()) {
                                                // Actions are attached only while the name is
                                                // non-blank. A blank name leaves the button
                                                // focusable but inert, so the avatar step can be
                                                // reached only with a usable name. D-pad and touch
                                                // both switch `editState` to `EDIT_ICON`.
                                                Modifier
                                                    .handleDPadEnter { editState = EditState.EDIT_ICON }
                                                    .clickable(interactionSource = nextInteraction, indication = null) {
                                                        editState = EditState.EDIT_ICON
                                                    }
                                            } else {
                                                // An empty `Modifier` adds no click or key handling
                                                // in the blank-name case.
                                                Modifier
                                            }
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Label and arrow share `nextContentColor`, so both dim
                                    // together.
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(
                                            text = "SIGUIENTE",
                                            color = nextContentColor,
                                            fontSize = if (isTv) 16.sp else 13.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        Spacer(modifier = Modifier.width(6.dp))
                                        Icon(
                                            Icons.AutoMirrored.Filled.ArrowForward,
                                            contentDescription = null,
                                            modifier = Modifier.size(if (isTv) 20.dp else 16.dp),
                                            tint = nextContentColor
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Avatar step: the grid, then Atrás and GUARDAR buttons. The name and Kids
                    // state stay in memory while this step is shown.
                    EditState.EDIT_ICON -> {
                        // Prompt for the avatar step.
                        Text(
                            text = "Selecciona un ícono:",
                            color = Color.Gray,
                            fontSize = if (isTv) 16.sp else 14.sp
                        )
                        // Gap between the prompt and the grid.
                        Spacer(modifier = Modifier.height(8.dp))
                        // Five fixed columns whatever the screen width. `weight(1f)` gives the
                        // grid the column height left above the buttons, and the grid scrolls if
                        // there are more rows than fit.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(5),
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // One cell per URL in `availableAvatars`. Selection is by string
                            // equality with `tempAvatar`, so at most one cell is marked unless the
                            // list holds duplicate URLs. While the list is still empty the grid
                            // shows nothing.
                            items(availableAvatars) { avatarUrl ->
                                AvatarSelectionItem(
                                    avatarUrl = avatarUrl,
                                    selected = tempAvatar == avatarUrl,
                                    isTv = isTv,
                                    onClick = { tempAvatar = avatarUrl }
                                )
                            }
                        }
                        // Gap between the grid and the button row.
                        Spacer(modifier = Modifier.height(12.dp))
                        // Atrás and GUARDAR share the width equally through `weight(1f)` each.
                        Row {
                            // Atrás returns to the name step without touching `nameState`,
                            // `tempAvatar` or `isKidsState`, so nothing typed is lost.
                            val backInteraction = remember { MutableInteractionSource() }
                            val backFocused by backInteraction.collectIsFocusedAsState()
                            // A thin border that turns white on focus, with a faint white fill, is
                            // the only sign of D-pad focus on Atrás.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(if (isTv) 52.dp else 44.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(if (backFocused) Color.White.copy(alpha = 0.15f) else Color.Transparent)
                                    .border(
                                        1.dp,
                                        if (backFocused) Color.White else Color.Gray,
                                        RoundedCornerShape(12.dp)
                                    )
                                    .focusable(interactionSource = backInteraction)
                                    .handleDPadEnter { editState = EditState.EDIT_NAME }
                                    .clickable(interactionSource = backInteraction, indication = null) {
                                        editState = EditState.EDIT_NAME
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // Label for the button that goes back to the name step.
                                Text(
                                    text = "Atrás",
                                    color = Color.White,
                                    fontSize = if (isTv) 16.sp else 14.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                            // Fixed gap between Atrás and GUARDAR.
                            Spacer(modifier = Modifier.width(16.dp))
                            // GUARDAR button. Its D-pad and touch handlers carry identical save
                            // logic, so any change to one must be made to the other.
                            val saveInteraction = remember { MutableInteractionSource() }
                            val saveFocused by saveInteraction.collectIsFocusedAsState()
                            // Focus turns the background bright red and adds a 3dp white border;
                            // otherwise the button is a darker red with no visible border.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(if (isTv) 52.dp else 44.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(if (saveFocused) Color.Red else Color(0xFFD32F2F))
                                    .border(
                                        if (saveFocused) 3.dp else 0.dp,
                                        if (saveFocused) Color.White else Color.Transparent,
                                        RoundedCornerShape(12.dp)
                                    )
                                    .focusable(interactionSource = saveInteraction)
                                    .handleDPadEnter {
                                        // Checks the name again because this step can be reached
                                        // with a name that was non-blank at the time. A new
                                        // profile goes to `addProfile` as separate values. An
                                        // existing one goes to `updateProfile` through `copy`, so
                                        // fields other than name, avatar and Kids keep their
                                        // stored values.
                                        if (nameState.isNotBlank()) {
                                            if (profile == null) {
                                                viewModel.addProfile(nameState, tempAvatar, isKidsState)
                                            } else {
                                                viewModel.updateProfile(
                                                    profile.copy(
                                                        name = nameState,
                                                        avatarUrl = tempAvatar,
                                                        isKids = isKidsState
                                                    )
                                                )
                                            }
                                            // Called right after the view model call returns, with
                                            // no wait on any result, and only when the name is
                                            // non-blank. A blank name makes the button do nothing.
                                            onSave()
                                        }
                                    }
                                    .clickable(interactionSource = saveInteraction, indication = null) {
                                        // Touch path; mirrors the D-pad branch above exactly.
                                        if (nameState.isNotBlank()) {
                                            if (profile == null) {
                                                viewModel.addProfile(nameState, tempAvatar, isKidsState)
                                            } else {
                                                viewModel.updateProfile(
                                                    profile.copy(
                                                        name = nameState,
                                                        avatarUrl = tempAvatar,
                                                        isKids = isKidsState
                                                    )
                                                )
                                            }
                                            // Same hand-off as the D-pad path: the caller decides
                                            // what happens after saving.
                                            onSave()
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // Label for the save button.
                                Text(
                                    text = "GUARDAR",
                                    color = Color.White,
                                    fontSize = if (isTv) 16.sp else 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }

            // Preview of the selected avatar, name and kids badge
            Column(
                modifier = Modifier.weight(0.4f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Stacks the avatar and the optional Kids badge so the badge can be aligned to the
                // avatar's corner.
                Box(contentAlignment = Alignment.Center) {
                    // No image is drawn while `tempAvatar` is empty, for example for a new profile
                    // before the avatar list loads. The Box then has only the badge, if any.
                    if (tempAvatar.isNotEmpty()) {
                        // Preview of the chosen avatar, cropped to fill a 140dp (TV) or 90dp
                        // square with a white frame.
                        AsyncImage(
                            model = tempAvatar,
                            contentDescription = null,
                            modifier = Modifier
                                .size(if (isTv) 140.dp else 90.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(2.dp, Color.White, RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The badge is aligned to the bottom-end corner and offset 8dp right and 8dp
                    // down, so it overhangs the avatar's corner.
                    if (isKidsState) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .offset(x = 8.dp, y = 8.dp)
                                .size(if (isTv) 36.dp else 28.dp)
                                .clip(CircleShape)
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(Color(0xFFFF6B9D), Color(0xFFFF8E53))
                                    )
                                )
                                .border(2.dp, Color.White, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // White face icon inside the round badge.
                            Icon(
                                Icons.Filled.Face,
                                contentDescription = null,
                                modifier = Modifier.size(if (isTv) 20.dp else 16.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
                // Gap between the avatar preview and the name.
                Spacer(modifier = Modifier.height(if (isTv) 16.dp else 12.dp))
                // Shows the placeholder only for an empty name. A name of only spaces is not
                // empty, so it shows as blank text rather than "NOMBRE".
                Text(
                    text = if (nameState.isEmpty()) "NOMBRE" else nameState,
                    color = Color.White,
                    fontSize = if (isTv) 24.sp else 18.sp,
                    fontWeight = FontWeight.ExtraBold
                )
                // A second Kids marker under the name, shown only while the toggle is on, so it
                // stays in step with the badge above.
                if (isKidsState) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color(0xFFFF6B9D).copy(alpha = 0.2f))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Pink face icon at a fixed 14dp whatever the device.
                        Icon(
                            Icons.Filled.Face,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color(0xFFFF6B9D)
                        )
                        // Small gap between the icon and the "Perfil Kids" text.
                        Spacer(modifier = Modifier.width(4.dp))
                        // Label for the Kids marker, sized by `isTv` like the rest of the screen.
                        Text(
                            text = "Perfil Kids",
                            color = Color(0xFFFF6B9D),
                            fontSize = if (isTv) 12.sp else 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one avatar cell and reports a press through `onClick`; the parent owns the selection and
 * passes it back in as `selected`. Focus and selection look different: focus enlarges the cell and
 * puts a white panel behind it, while selection draws a red border on the image.
 */
@Composable
fun AvatarSelectionItem(
    avatarUrl: String,
    selected: Boolean,
    isTv: Boolean,
    onClick: () -> Unit
) {
    // One interaction source is shared by `focusable` and `clickable`, so `focused` is true while
    // the D-pad rests on this cell.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // `scale` is a draw-time effect and does not change the layout size. A focused TV cell of 90dp
    // draws at about 103.5dp and overlaps the 10dp grid spacing around it without moving its
    // neighbours.
    val scaleFactor = if (focused) 1.15f else 1.0f

    // Phone cells are 65dp. With five fixed columns, narrow screens can shrink a column below
    // this, and the cell is then limited by the column width.
    val imageSize = if (isTv) 90.dp else 65.dp

    // Touch and D-pad both call the same `onClick`. The default ripple is turned off with
    // `indication = null` because the scale and backing panel already show focus.
    Box(
        modifier = Modifier
            .size(imageSize)
            .scale(scaleFactor)
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter { onClick() }
            .clickable(interactionSource = interactionSource, indication = null) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The white panel fills the whole cell behind the image. With the image's 2dp padding it
        // shows as a white frame around the focused avatar.
        if (focused) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.8f))
            )
        }
        // Cropped to fill the cell inside the 2dp inset. The selected avatar gets a 3dp red
        // border; other avatars get a zero-width transparent border so only the colour and width
        // change.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(
                    if (selected) 3.dp else 0.dp,
                    if (selected) Color(0xFFD32F2F) else Color.Transparent,
                    RoundedCornerShape(6.dp)
                ),
            contentScale = ContentScale.Crop
        )
    }
}
