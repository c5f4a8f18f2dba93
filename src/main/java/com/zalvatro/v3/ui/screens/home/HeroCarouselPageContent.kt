/*
 * Renders one page of the hero carousel. The item at index page becomes a focusable, clickable
 * card with a cropped backdrop, a dark left-to-right gradient and a bottom-left row of poster,
 * labels, title and synopsis. Focus is tracked through one MutableInteractionSource, which drives
 * the white border and, through a LaunchedEffect, raises the carousel-focused flag shared with the
 * caller. The caller supplies the FocusRequester for each content id and the click handler. isTv
 * switches paddings, label size and synopsis line count.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.zalvatro.v3.data.model.ApiContent

@Composable
internal fun PagerScope.HeroCarouselPageContent(
    page: Int,
    movies: List<ApiContent>,
    getMovieFocusRequester: (String) -> FocusRequester,
    onMovieClick: (ApiContent) -> Unit,
    isCarouselFocusedState: MutableState<Boolean>,
    isTv: Boolean,
    posterWidth: Dp,
    titleSize: TextUnit,
    descSize: TextUnit
) {
    // Indexing throws unless 0 <= page < movies.size.
    val content = movies[page]
    // The same source is passed to focusable and clickable, so the focus state read below belongs
    // to this card's own focus target.
    val interactionSource = remember { MutableInteractionSource() }
    val isItemFocused by interactionSource.collectIsFocusedAsState()
    // This lookup runs on every recomposition, so the caller must return a stable requester per
    // id, or each pass attaches a new one.
    val itemFocusRequester = getMovieFocusRequester(content.id)

    // Marca el carrusel como enfocado cuando una de sus páginas recibe el foco
    LaunchedEffect(isItemFocused) {
        // The flag is only ever set to true here; losing focus does not clear it.
        if (isItemFocused) {
            isCarouselFocusedState.value = true
        }
    }

    // focusRequester comes before focusable so the requester binds to this card's focus target.
    // Both the D-pad Enter handler and clickable call onMovieClick with the same content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(
                if (isItemFocused) 3.dp else 0.dp,
                if (isItemFocused) Color.White else Color.Transparent,
                RoundedCornerShape(16.dp)
            )
            .focusRequester(itemFocusRequester)
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter { onMovieClick(content) }
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onMovieClick(content) }
    ) {
        AsyncImage(
            model = content.fondo,
            contentDescription = content.titulo,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The gradient runs from 0.9 black at the left edge, through 0.4, to transparent, which
        // darkens the side where the text row sits.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.9f),
                            Color.Black.copy(alpha = 0.4f),
                            Color.Transparent
                        )
                    )
                )
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(if (isTv) 32.dp else 16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // An aspect ratio of 0.6666667 is 2:3, so a posterWidth of 120.dp yields a poster
            // 180.dp tall.
            AsyncImage(
                model = content.poster,
                contentDescription = "Poster",
                modifier = Modifier
                    .width(posterWidth)
                    .aspectRatio(0.6666667f)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(if (isTv) 24.dp else 16.dp))
            // The text column takes 80% of the width left after the poster and spacer.
            Column(modifier = Modifier.fillMaxWidth(0.8f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "DESTACADO DE HOY",
                        color = Color(0xFFFFC107),
                        fontSize = if (isTv) 12.sp else 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    TypeBadge(content.type)
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The title is cut to one line with an ellipsis, while the synopsis below gets
                // three lines on TV and two otherwise.
                Text(
                    text = content.titulo,
                    color = Color.White,
                    fontSize = titleSize,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = content.sinopsis,
                    color = Color.LightGray,
                    fontSize = descSize,
                    maxLines = if (isTv) 3 else 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
