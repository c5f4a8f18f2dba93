/*
 * Draws the profile picker: a header, a centred row with one tile per profile from
 * viewModel.profiles, an add tile while fewer than five profiles exist, and a delete confirmation
 * dialog. ProfileSelectionScreen owns the dialog state and gives each TVProfileItem lambdas that
 * select, edit or arm deletion for that profile. TVProfileItem sends both D-pad up/down and its
 * edit/delete buttons to the same two lambdas, so key and touch end in one place. TVAddProfileItem
 * repeats the item's sizes and spacers so both kinds of tile line up, and every size follows one
 * isTv flag.
 */
package com.zalvatro.v3.ui.screens.profile

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.model.Profile
import com.zalvatro.v3.ui.screens.home.handleDPadEnter
import com.zalvatro.v3.viewmodel.ProfileViewModel

/**
 * Keeps the delete dialog's state here. Selection, edit and add go straight out through the
 * callbacks, and only selection and deletion also go through viewModel, as selectProfile and
 * deleteProfile.
 */
@Composable
public fun ProfileSelectionScreen(
    viewModel: ProfileViewModel,
    onProfileSelected: (Profile) -> Unit,
    onAddProfile: (() -> Unit),
    onEditProfile: (Profile) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collecting the flow as state recomposes the screen whenever the profile list changes, which
    // also re-runs the under-five check for the add tile below.
    val profiles: List<Profile> by viewModel.profiles.collectAsState()
    // The flag and the target are kept apart so the dialog can close without losing which profile
    // was chosen.
    var showDeleteDialog: Boolean by remember { mutableStateOf(false) }
    // Holds the whole Profile, and the confirm button later deletes it by its id.
    var profileToDelete: Profile? by remember { mutableStateOf<Profile?>(null) }
    val context: Context = LocalContext.current
    // The UI mode is read once per context and drives every TV/phone size choice on this screen.
    val isTv: Boolean = remember(context) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Any mode other than television, such as a normal phone or a desk dock, counts as not TV
        // and gets the smaller sizes.
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
    // Fills the screen with a left-to-right gradient from black through dark blue to dark red, and
    // hangs the content from the top centre.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFF000000), Color(0xFF050B14), Color(0xFF2A0505))
                )
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isTv) 50.dp else 12.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Looked up by name so a missing drawable falls back to the text title
            val logoId: Int = remember(context) {
                // getIdentifier returns 0 when no drawable of that name exists, and 0 is the value
                // the branch below tests.
                context.resources.getIdentifier("logo", "drawable", context.packageName)
            }
            if (logoId != 0) {
                // Fit scales the logo to the 75 or 48 dp height across the full width without
                // cropping it.
                Image(
                    painter = painterResource(logoId),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .height(if (isTv) 75.dp else 48.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            } else {
                // This shows only when the logo lookup gave 0, and its size follows the same
                // TV/phone split.
                Text(
                    "StreamHub Max",
                    color = Color.White,
                    fontSize = if (isTv) 32.sp else 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(if (isTv) 20.dp else 8.dp))
            Text(
                "¿Quién está viendo?",
                color = Color.White,
                fontSize = (if (isTv) 26 else 20).sp,
                fontWeight = FontWeight.Medium
            )
            // The hint's ▲ and ▼ refer to the D-pad up and down handling in TVProfileItem, which
            // calls the edit and delete lambdas.
            Text(
                "Toca tu perfil o usa los iconos para editar (TV: ▲ Editar | ▼ Eliminar)",
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Gray.copy(alpha = 0.8f),
                fontSize = if (isTv) 12.sp else 10.sp
            )
            Spacer(Modifier.height(if (isTv) 30.dp else 16.dp))
            // With Arrangement.Center the tiles sit in the middle while they fit. When they
            // overflow, the row scrolls, and the 24 dp side padding keeps the first and last tiles
            // off the screen edges.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The view model records the selection before the caller's callback runs, so the
                // selection is already set when the caller reacts.
                items(profiles) { profile ->
                    TVProfileItem(
                        profile = profile,
                        avatarUrl = profile.avatarUrl,
                        isTv = isTv,
                        onClick = {
                            viewModel.selectProfile(profile)
                            onProfileSelected(profile)
                        },
                        onUpPress = { onEditProfile(profile) },
                        onDownPress = {
                            if (!profile.isAdmin) {
                                // Admin profiles never open the dialog. The item still consumes
                                // the key, so a D-pad down on an admin does nothing at all.
                                profileToDelete = profile
                                // Setting both states triggers a recomposition in which the dialog
                                // condition below becomes true.
                                showDeleteDialog = true
                            }
                        }
                    )
                }
                // The add tile shows only while fewer than five profiles exist. With 4 profiles it
                // appears, and at 5 it disappears, so this screen offers no way to add a sixth.
                if (profiles.size < 5) {
                    // This is a single trailing item, so the add tile always comes after the last
                    // profile.
                    item { TVAddProfileItem(isTv, onAddProfile) }
                }
            }
        }
        // The dialog needs both the flag and a target. Cancel and dismiss only clear the flag, so
        // a stale profileToDelete stays set but hidden until the next D-pad down or delete tap
        // replaces it.
        if (showDeleteDialog && profileToDelete != null) {
            // onDismissRequest fires on a back press or an outside tap. Confirm deletes through
            // the view model by the target's id and then clears both states, so nothing stale is
            // left after a delete.
            AlertDialog(
                onDismissRequest = { showDeleteDialog = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            profileToDelete?.let { viewModel.deleteProfile(it.id) }
                            showDeleteDialog = false
                            profileToDelete = null
                        },
                        colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFB71C1C))
                    ) {
                        Text("Eliminar")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = { showDeleteDialog = false },
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Gray)
                    ) {
                        Text("Cancelar")
                    }
                },
                title = { Text("Eliminar perfil") },
                text = {
                    Text(
                        "Se borrará el historial de '${profileToDelete?.name}'.",
                        color = Color.LightGray
                    )
                },
                containerColor = Color(0xFF1E1E1E)
            )
        }
    }
}

/**
 * Draws the add tile as a focusable, clickable circle with a plus sign and a label, followed by
 * empty space matching a profile item's lower part. Its focus look is built from isFocused, not a
 * ripple.
 */
@Composable
public fun TVAddProfileItem(isTv: Boolean, onClick: () -> Unit,) {
    // One source goes to both focusable and clickable, so isFocused follows focus however it
    // arrives. indication = null leaves every focus visual to the code below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // This matches the avatar size in TVProfileItem, 120 dp on TV and 90 dp otherwise, so the add
    // tile lines up with the profile circles.
    val size = if (isTv) 120.dp else 90.dp
    // Uses the same 16/12 dp horizontal padding as TVProfileItem, so the tiles are spaced evenly
    // in the row.
    Column(
        modifier = Modifier.padding(horizontal = if (isTv) 16.dp else 12.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background, so the 15% white focus fill is circular. Focus also
        // thickens the border from 1.5 to 3 dp and turns it white.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(if (isFocused) Color.White.copy(alpha = 0.15f) else Color.Transparent)
                .border(
                    if (isFocused) 3.dp else 1.5.dp,
                    if (isFocused) Color.White else Color.Gray.copy(alpha = 0.6f),
                    CircleShape
                )
                .focusable(interactionSource = interactionSource)
                .handleDPadEnter(onClick)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The plus icon is 50 dp on TV and 36 dp otherwise, and it turns white with focus.
            Icon(
                Icons.Default.Add,
                contentDescription = "Agregar Perfil",
                modifier = Modifier.size(if (isTv) 50.dp else 36.dp),
                tint = if (isFocused) Color.White else Color.Gray
            )
        }
        Spacer(Modifier.height(if (isTv) 12.dp else 8.dp))
        // The label turns white and bold on focus, the same way a profile name does.
        Text(
            "Agregar Perfil",
            color = if (isFocused) Color.White else Color.Gray,
            fontSize = if (isTv) 18.sp else 14.sp,
            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Normal
        )
        // Placeholders matching the badge label and action row of a profile item
        Spacer(Modifier.height(if (isTv) 14.dp else 12.dp))
        Spacer(Modifier.height(if (isTv) 10.dp else 6.dp))
        // This empty box has the 36/28 dp size of one action button and stands in for the
        // edit/delete row.
        Box(Modifier.size(if (isTv) 36.dp else 28.dp))
    }
}

/**
 * Draws one profile: a focusable avatar circle, then the name, an optional Kids label, and edit
 * and delete buttons. The avatar selects on Enter or click, calls onUpPress on D-pad up and
 * onDownPress on D-pad down. The edit and delete buttons call those same onUpPress and onDownPress
 * lambdas.
 */
@Composable
public fun TVProfileItem(
    profile: Profile,
    avatarUrl: String?,
    isTv: Boolean,
    onClick: () -> Unit,
    onUpPress: () -> Unit,
    onDownPress: () -> Unit
) {
    // Shared by the avatar's focusable and clickable, like the add tile's source.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The avatar diameter, reused by the focus overlay so the two circles match exactly.
    val size = if (isTv) 120.dp else 90.dp
    // A profile with no avatarUrl falls back to a fixed default image.
    val url = avatarUrl ?: "https://avatars.example/v3/avatar/3d_1.png"
    Column(
        modifier = Modifier.padding(horizontal = if (isTv) 16.dp else 12.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onKeyEvent sits ahead of focusable in the chain, so it receives the avatar's key events
        // while the avatar holds focus.
        Box(
            modifier = Modifier
                .onKeyEvent { event ->
                    // D-pad up edits, D-pad down deletes
                    var handled = false
                    // Only KeyDown is acted on, so one press fires the callback once and not again
                    // on KeyUp.
                    if (event.type == KeyEventType.KeyDown) {
                        // keyCode is the platform key code, compared with the
                        // android.view.KeyEvent constants.
                        when (event.nativeKeyEvent.keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                // On this screen onUpPress is the edit callback for this profile,
                                // and the edit button below calls the same lambda.
                                onUpPress()
                                handled = true
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                onDownPress()
                                handled = true
                            }
                        }
                    }
                    // Returning true for up/down keeps focus on the avatar instead of moving it.
                    // Every other key returns false, so left/right still move along the row and
                    // other keys reach the modifiers below.
                    handled
                }
                .clip(CircleShape)
                .focusable(interactionSource = interactionSource)
                .handleDPadEnter(onClick)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // Coil loads the URL asynchronously. Crop fills the circle and trims the overflow, so
            // images that aren't square keep their aspect ratio.
            AsyncImage(
                model = url,
                contentDescription = profile.name,
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Box children draw in order, so the overlay covers the avatar and the kids badge
            // stays on top of both.
            if (isFocused) {
                // The overlay uses the avatar's size, so it tints exactly the picture with 25%
                // white and adds a 3 dp white ring.
                Box(
                    Modifier
                        .size(size)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.25f))
                        .border(3.dp, Color.White, CircleShape)
                )
            }
            if (profile.isKids) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(2.dp, 2.dp)
                        .size(if (isTv) 32.dp else 26.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(Color(0xFFFF6B9D), Color(0xFFFF8E53))))
                        .border(2.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Star,
                        contentDescription = null,
                        modifier = Modifier.size(if (isTv) 18.dp else 14.dp),
                        tint = Color.White
                    )
                }
            }
        }
        Spacer(Modifier.height(if (isTv) 12.dp else 8.dp))
        // The name is light grey at rest and white bold while the avatar has focus. Focus on the
        // edit or delete button doesn't change it, since those have their own sources.
        Text(
            profile.name,
            color = if (isFocused) Color.White else Color.LightGray,
            fontSize = if (isTv) 18.sp else 14.sp,
            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Normal
        )
        // The label's pink is the same colour that starts the kids badge gradient.
        if (profile.isKids) {
            Text(
                "Kids",
                color = Color(0xFFFF6B9D),
                fontSize = (if (isTv) 11 else 9).sp,
                fontWeight = FontWeight.Bold
            )
        } else {
            // This takes the place of the "Kids" label so names and action rows line up across
            // items. The add tile repeats the same 14/12 dp.
            Spacer(Modifier.height(if (isTv) 14.dp else 12.dp))
        }
        // This is the gap between the name block and the action row: 10 dp on TV and 6 dp
        // otherwise, and the add tile repeats it.
        Spacer(Modifier.height(if (isTv) 10.dp else 6.dp))
        // Admin profiles have only the edit button, so for them the row is one button wide.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each action button has its own interaction source, so its focus highlight is
            // independent of the avatar's.
            val editInteractionSource = remember { MutableInteractionSource() }
            val isEditFocused by editInteractionSource.collectIsFocusedAsState()
            // The edit button calls onUpPress on Enter or click, so editing by key on the avatar
            // and by this button end in the same callback. Focus turns its fill solid white and
            // its icon black.
            Box(
                modifier = Modifier
                    .size(if (isTv) 36.dp else 28.dp)
                    .clip(CircleShape)
                    .background(if (isEditFocused) Color.White else Color.White.copy(alpha = 0.15f))
                    .focusable(interactionSource = editInteractionSource)
                    .handleDPadEnter(onUpPress)
                    .clickable(interactionSource = editInteractionSource, indication = null, onClick = onUpPress),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Default.Edit,
                    contentDescription = "Editar",
                    modifier = Modifier.size(if (isTv) 18.dp else 14.dp),
                    tint = if (isEditFocused) Color.Black else Color.White
                )
            }
            // The delete button follows the same admin rule as onDownPress on the screen, so
            // admins can't be deleted by tap or by key.
            if (!profile.isAdmin) {
                // Because remember sits inside the if, this source lives only while the button is
                // shown. If the profile becomes admin, the source is dropped, and a new one is
                // made if the button comes back.
                val deleteInteractionSource = remember { MutableInteractionSource() }
                val isDeleteFocused by deleteInteractionSource.collectIsFocusedAsState()
                // This calls onDownPress, the same lambda as D-pad down on the avatar. So both a
                // tap and a key press open the screen's confirmation dialog instead of deleting at
                // once.
                Box(
                    modifier = Modifier
                        .size(if (isTv) 36.dp else 28.dp)
                        .clip(CircleShape)
                        .background(
                            if (isDeleteFocused) Color(0xFFFF5252)
                            else Color(0xFFD32F2F).copy(alpha = 0.3f)
                        )
                        .focusable(interactionSource = deleteInteractionSource)
                        .handleDPadEnter(onDownPress)
                        .clickable(interactionSource = deleteInteractionSource, indication = null, onClick = onDownPress),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = "Eliminar",
                        modifier = Modifier.size(if (isTv) 18.dp else 14.dp),
                        tint = if (isDeleteFocused) Color.White else Color(0xFFFF5252)
                    )
                }
            }
        }
    }
}
