/*
 * Builds a 180 dp wide panel with an icon, a title, a subtitle and two buttons. It owns no state
 * of its own. It holds the player, context, view model, coroutine scope, device id and many
 * MutableState holders only to forward them. The first button hides the panel by writing false to
 * showSplitTab, then passes every held value to enterSplitMode. That call receives the state
 * holders themselves, not their current values, so its writes reach every other reader of those
 * states. The second button only hides the panel.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Side panel offering to switch the player into split screen, with a button to
 * enter split mode and one to close the panel.
 */
internal class LiveTVSplitModeContent(
    private val categoriesWithFavs: List<ChannelCategory>,
    private val context: Context,
    private val exoPlayer: ExoPlayer,
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveTVViewModel,
    private val deviceId: String,
    private val showSplitTab: MutableState<Boolean>,
    private val currentPlayingCategoryIndex: MutableState<Int>,
    private val currentPlayingIndex: MutableState<Int>,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val splitSelectedIndex: MutableState<Int>,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val splitLayout: MutableState<SplitLayout>,
    private val playerMode: MutableState<PlayerMode>,
    private val showSplitTouchControls: MutableState<Boolean>,
    private val lastSplitTouchTime: MutableState<Long>,
    private val streamErrorState: MutableState<StreamErrorState>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the left corners are rounded, and the right ones stay square. The border repeats
        // the clip shape, so its outline matches the clipped background exactly. spacedBy puts 10
        // dp between each pair of children.
        Column(
            modifier = Modifier
                .width(180.dp)
                .clip(RoundedCornerShape(topStart = 14.dp, bottomStart = 14.dp))
                .background(BluePalette.bgDark.copy(alpha = 0.95f))
                .border(
                    1.dp,
                    BluePalette.accentLight.copy(alpha = 0.4f),
                    RoundedCornerShape(topStart = 14.dp, bottomStart = 14.dp)
                )
                .padding(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A null contentDescription makes this icon decorative for accessibility services, so
            // the title text below carries the meaning.
            Icon(
                imageVector = Icons.Filled.Tv,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BluePalette.accentLight
            )
            Text(
                "Pantalla Dividida",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The subtitle uses the muted colour at 10 sp, under the 13 sp bold title.
            Text(
                "Ve 2 canales",
                color = BluePalette.textMuted,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
            // showSplitTab is cleared before enterSplitMode is called. The arguments are
            // positional, so their order must match the parameters of enterSplitMode. Four of them
            // share the type MutableState<Int> (the category, channel, audio and selected
            // indices), so swapping two of them would still compile but would mix up the values.
            Button(
                onClick = {
                    showSplitTab.value = false
                    enterSplitMode(
                        categoriesWithFavs,
                        currentPlayingCategoryIndex,
                        currentPlayingIndex,
                        exoPlayer,
                        context,
                        splitChannels,
                        splitAudioIndex,
                        splitSelectedIndex,
                        splitShowingChannelList,
                        splitLayout,
                        playerMode,
                        showSplitTouchControls,
                        lastSplitTouchTime,
                        coroutineScope,
                        viewModel,
                        deviceId,
                        streamErrorState
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = BluePalette.accent)
            ) {
                Text("Activar")
            }
            // The close button only clears showSplitTab. It leaves all split state and the player
            // untouched.
            OutlinedButton(
                onClick = { showSplitTab.value = false },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                border = BorderStroke(1.dp, BluePalette.accent.copy(alpha = 0.3f))
            ) {
                Text("Cerrar")
            }
        }
    }
}
