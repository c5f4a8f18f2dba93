/*
 * Draws the side panel used to add a channel to the split view: a fixed-width column holding a
 * header, category tabs and a lazy list of channels. Every MutableState comes from the caller and
 * is written in place. A tab tap sets the category index and resets the channel index. The close
 * icon clears splitShowingChannelList. Each row hands the remaining holders to ChannelItemContent.
 * The list shows currentCategory exactly as given and never derives it from selectedCategoryIndex,
 * so the caller must keep those two in step.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

internal class LiveTvCategoryContent(
    private val isSmallScreen: Boolean,
    private val categoriesWithFavs: List<ChannelCategory>,
    private val isTv: Boolean,
    private val currentCategory: ChannelCategory?,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val selectedCategoryIndex: MutableState<Int>,
    private val selectedChannelIndex: MutableState<Int>,
    private val channelsListState: LazyListState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveTVViewModel,
    private val deviceId: String,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val streamErrorState: MutableState<StreamErrorState>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Small screens get a 250 dp panel and other screens 360 dp; the height always fills the
        // parent.
        val listWidth = if (isSmallScreen) 250.dp else 360.dp
        // Background and border both use RectangleShape, so the panel has square corners and the 1
        // dp outline follows them exactly.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(listWidth)
                .background(
                    BluePalette.bgDark.copy(alpha = 0.97f),
                    RectangleShape,
                )
                .border(
                    1.dp,
                    BluePalette.accent.copy(alpha = 0.3f),
                    RectangleShape,
                ),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header band spans the full panel width, with 10 dp padding inside the glow
                // background.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(BluePalette.accentGlow, RectangleShape)
                        .padding(10.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // On TV the header text is 2 sp smaller: the title is 12 sp instead of 14
                        // and the subtitle 8 sp instead of 10.
                        Column {
                            Text(
                                "Agregar canal",
                                color = Color.White,
                                fontSize = if (isTv) 12.sp else 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Text(
                                "Selecciona para agregar",
                                color = BluePalette.textMuted,
                                fontSize = if (isTv) 8.sp else 10.sp,
                            )
                        }
                        // The close icon appears only on small screens, so on larger screens this
                        // panel offers no way to clear splitShowingChannelList.
                        if (isSmallScreen) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Cerrar",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { closeChannelList(splitShowingChannelList) },
                                tint = Color.White.copy(alpha = 0.6f),
                            )
                        }
                    }
                }

                // The tabs show selectedCategoryIndex.value. A tap goes through selectCategory,
                // which writes both indices before the next recomposition.
                BlueCategoryTabs(
                    categoriesWithFavs,
                    selectedCategoryIndex.value,
                    isSmallScreen,
                    isTv,
                    onCategorySelected = { index ->
                        selectCategory(
                            selectedCategoryIndex,
                            selectedChannelIndex,
                            index,
                        )
                    },
                )

                val cat = currentCategory
                // With no current category, the header and tabs still draw but no channel list is
                // built.
                if (cat != null) {
                    // weight(1f) gives the list all the height left under the header and tabs. The
                    // 20 dp bottom padding keeps the last row clear of the panel edge.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = channelsListState,
                        contentPadding = PaddingValues(bottom = 20.dp),
                    ) {
                        val chs = cat.contenido
                        // One ChannelItemContent is built each time the list content runs, and
                        // every row shares it. Each row invokes it with its own index.
                        val itemContent = ChannelItemContent(
                            chs,
                            isSmallScreen,
                            isTv,
                            context,
                            coroutineScope,
                            viewModel,
                            deviceId,
                            selectedChannelIndex,
                            splitChannels,
                            splitAudioIndex,
                            splitShowingChannelList,
                            streamErrorState,
                        )
                        // With key = null, rows are keyed by position, so saved row state follows
                        // the index rather than the channel when the category changes.
                        // ChannelItemContentType returns null for every row.
                        items(
                            count = chs.size,
                            key = null,
                            contentType = ChannelItemContentType(chs),
                        ) { index ->
                            itemContent(this, index)
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Only hides the list; the category and channel indices keep their values.
         */
        private fun closeChannelList(showing: MutableState<Boolean>) {
            showing.value = false
        }

        /**
         * The channel index goes back to 0 on every tab tap, even a tap on the category already
         * selected. Focus therefore starts on the first channel, for example index 0 instead of a
         * stale 7 from the last category.
         */
        private fun selectCategory(
            selectedCategory: MutableState<Int>,
            selectedChannel: MutableState<Int>,
            index: Int,
        ) {
            selectedCategory.value = index
            selectedChannel.value = 0
        }
    }
}
