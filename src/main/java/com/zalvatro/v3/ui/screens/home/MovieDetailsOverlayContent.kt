/*
 * Builds a movie details card for an overlay, with a trailer or backdrop background, a dark
 * gradient, a row holding the poster and a details column, and, off TV, a close button. Every
 * input comes in through the constructor, and calling the instance composes the card. Play, list
 * toggling and dismissal go back to the caller through callbacks. The trailer buttons only set the
 * shared flag to true. The caller's focus requesters are attached to the play, continue and
 * restart buttons, so the caller can move focus onto them after composition.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.model.ApiContent

/**
 * The class holds no state of its own. The only thing it writes back is showTrailerFullScreen.
 * savedTimeSecs serves as both the label source and the resume position, in seconds.
 */
internal class MovieDetailsOverlayContent(private val isTv: Boolean,
    private val movie: ApiContent,
    private val onDismiss: () -> Unit,
    private val hasSavedProgress: Boolean,
    private val savedTimeSecs: Int,
    private val continueBtnFocus: FocusRequester,
    private val onPlayRequest: (String, Long) -> Unit,
    private val playBtnFocus: FocusRequester,
    private val isInMyList: Boolean,
    private val onToggleMyList: () -> Unit,
    private val showTrailerFullScreen: MutableState<Boolean>)
{
	/**
	 * Declaring invoke as a composable operator lets a built instance be called like a composable
	 * function. Children of the outer Box stack in call order: background, gradient, content row,
	 * then the close button on top.
	 */
	@Composable
	operator fun invoke() {
		// On TV the card takes 75% of the parent's width and 80% of its height; elsewhere it takes
		// 88% of both.
		val widthFraction = if (isTv) 0.75f else 0.88f
		val modifier = Modifier
		val sizeModifier = modifier.fillMaxWidth(widthFraction).fillMaxHeight(if (isTv) 0.8f
		  else 0.88f)
		// The radius is 24 on TV and 16 elsewhere.
		val layeredModifier = sizeModifier.graphicsLayer {
			// Clipping to the layer shape keeps the background and gradient inside the rounded
			// corners.
			clip = true
			shape = RoundedCornerShape((if (isTv) 24 else 16).dp)
		}
		val borderWidth = 1.dp
		val primaryColor = Color.White
		// The border repeats the layer's radius, so the two must change together or the border
		// corners will not line up with the clipped content.
		val cardModifier = layeredModifier.border(borderWidth, primaryColor.copy(alpha = 0.2f), RoundedCornerShape(if (isTv) 24.dp else 16.dp))

		// Outer box of the card
		Box(cardModifier) {
		val fillMax = Modifier.fillMaxSize()
		// Drawn first so that every later child sits above it.
		TrailerBackground(movie.trailer, movie.fondo, fillMax)

		// Darkening gradient over the background
		val shadeColor = Color.Black
		// Alpha falls from 0.75 at stop 0 to 0.15 at 0.45 and to 0.05 at 0.7, then ends with
		// Transparent at 1.0.
		val stops = arrayOf(Pair(0.0f, shadeColor.copy(alpha = 0.75f)),
		  Pair(0.45f, shadeColor.copy(alpha = 0.15f)),
		  Pair(0.7f, shadeColor.copy(alpha = 0.05f)),
		  Pair(1.0f, Color.Transparent))
		// verticalGradient runs from top to bottom, so the darkest shade sits at the top of the
		// card and fades out toward the bottom.
		Box(fillMax.background(Brush.verticalGradient(*stops)))

		// Row with poster and details
		val contentPadding = fillMax.padding(
		  if (isTv) 32.dp
		  else 16.dp,
		  if (isTv) 28.dp
		  else 16.dp)
		val verticalAlignment = Alignment.CenterVertically
		// The padding is applied to the full-size modifier, so the row fills the card minus 32 by
		// 28 dp on TV or 16 dp on each side elsewhere.
		Row(contentPadding, verticalAlignment = verticalAlignment) {
		// The 0.6666667 ratio makes the poster 2:3, so 180 dp wide gives 270 dp tall on TV and 110
		// dp gives 165 dp elsewhere.
		val posterModifier = modifier.width((if (isTv) 180 else 110).dp).aspectRatio(0.6666667f)
		val posterCorner = 14.dp
		AsyncImage(movie.poster,
		  "Poster",
		  posterModifier.clip(RoundedCornerShape(posterCorner)).border(
		    2.dp,
		    primaryColor.copy(alpha = 0.5f),
		    RoundedCornerShape(posterCorner)),
		  contentScale = ContentScale.Crop)
		Spacer(modifier.width(if (isTv) 28.dp else 16.dp))

		// Details column
		val detailsModifier = modifier.fillMaxHeight().weight(1.0f)
		// weight(1f) gives the column whatever width the poster and spacer leave. With
		// fillMaxHeight and Arrangement.Center, the column's contents are centred vertically.
		Column(detailsModifier, verticalArrangement = Arrangement.Center) {

		// Title row
		Row(modifier, verticalAlignment = verticalAlignment) {
		val titleSize = if (isTv) 30.sp else 20.sp
		val titleWeight = FontWeight.Bold
		// The title's weight lets the badge keep its natural width while the title wraps to two
		// lines and then ellipsizes.
		Text(movie.titulo,
		  Modifier.weight(1.0f),
		  color = primaryColor,
		  fontSize = titleSize,
		  fontWeight = titleWeight,
		  overflow = TextOverflow.Ellipsis,
		  maxLines = 2)
		val smallGap = 8.dp
		Spacer(modifier.width(smallGap))
		TypeBadge(movie.type)
		}
		// This is a new val, because the earlier smallGap lives only inside the title row's
		// lambda. This one is reused later for the spacers and the button row.
		val smallGap = 8.dp
		Spacer(modifier.height(smallGap))

		// Year, duration and rating row
		val mediumGap = 12.dp
		Row(modifier, horizontalArrangement = Arrangement.spacedBy(mediumGap), verticalAlignment = verticalAlignment) {
		// Null metadata falls back to fixed text: "N/A" for year and duration here, "PG" for the
		// rating, and "Desconocido" for genres.
		val year = movie.anio ?: "N/A"
		val metaColor = Color.LightGray
		Text(year, color = metaColor, fontSize = if (isTv) 14.sp else 12.sp)
		val secondaryColor = Color.Gray
		Text("\u2022", color = secondaryColor, fontSize = if (isTv) 14.sp else 12.sp)
		val duration = movie.duracion ?: "N/A"
		Text(duration, color = metaColor, fontSize = if (isTv) 14.sp else 12.sp)
		Text("\u2022", color = secondaryColor, fontSize = if (isTv) 14.sp else 12.sp)

		// Rating badge
		val badgeModifier = modifier.border(borderWidth, metaColor, RoundedCornerShape(4.dp)).padding(
		  5.dp,
		  borderWidth)
		// The badge padding is 5 dp horizontally and 1 dp vertically, since borderWidth is reused
		// as the vertical value.
		Box(badgeModifier) {
		val rating = movie.clasif ?: "PG"
		Text(rating, color = metaColor, fontSize = if (isTv) 11.sp else 9.sp, fontWeight = FontWeight.SemiBold)
		}
		}
		Spacer(modifier.height(if (isTv) 16.dp else smallGap))
		// The synopsis has no null fallback and is capped at four lines.
		Text(movie.sinopsis,
		  color = primaryColor.copy(alpha = 0.8f),
		  fontSize = if (isTv) 14.sp else 11.sp,
		  lineHeight = if (isTv) 20.sp else 14.sp,
		  overflow = TextOverflow.Ellipsis,
		  maxLines = 4)
		Spacer(modifier.height(if (isTv) 10.dp else 6.dp))
		Text("Géneros: " + (movie.genero ?: "Desconocido"),
		  color = Color.Gray,
		  fontSize = (if (isTv) 13 else 10).sp)
		Spacer(modifier.height(if (isTv) 20.dp else mediumGap))
		// Saved progress chooses two rows of compact buttons; otherwise a single row with a full
		// play button is shown.
		if (hasSavedProgress) {
			// Continue / restart row, then my list and trailer row
			// This is integer division, so partial minutes are dropped. For example, 125 s gives 2
			// and 59 s gives 0.
			val savedMinutes = savedTimeSecs / 60
			val buttonGap = 6.dp
			Row(modifier, horizontalArrangement = Arrangement.spacedBy(buttonGap)) {
			// 125 s gives "Continuar 2m", while anything under 60 s shows just "Continuar".
			val continueLabel = if (savedMinutes > 0) "Continuar ${savedMinutes}m" else "Continuar"
			val playIcon = Icons.Filled.PlayArrow
			val continueModifier = modifier.focusRequester(continueBtnFocus)
			// Resumes at the exact saved seconds, not the rounded minutes, so 125 s is passed as
			// 125L.
			val continueAction = { onPlayRequest(movie.url_video, savedTimeSecs.toLong()) }
			CompactActionButton(continueLabel, playIcon, true, false, continueModifier, continueAction)

			// Replay icon
			val replayIcon = Icons.Filled.Replay
			// In this branch playBtnFocus belongs to restart, and in the other branch to play.
			// continueBtnFocus is attached only here, so it cannot take focus when there is no
			// saved progress.
			val restartModifier = modifier.focusRequester(playBtnFocus)
			// This action always starts at 0L.
			val restartAction = { onPlayRequest(movie.url_video, 0L) }
			CompactActionButton("Reiniciar", replayIcon, false, false, restartModifier, restartAction)
			}
			Spacer(modifier.height(buttonGap))
			Row(modifier, horizontalArrangement = Arrangement.spacedBy(buttonGap)) {
			val listLabel = if (isInMyList) "Quitar" else "Mi Lista"
			val listIcon = if (isInMyList) Icons.Filled.Check else Icons.Filled.Add
			val toggleAction = { onToggleMyList() }
			// No modifier is passed, so this button has no focus requester of its own.
			CompactActionButton(listLabel, listIcon, false, isInMyList, onClick = toggleAction)
			val trailerUrl = movie.trailer
			// The trailer button appears only when the trailer is non-null and not blank.
			// Otherwise no trailer action is emitted.
			if (!trailerUrl.isNullOrBlank()) {
				val trailerIcon = Icons.Filled.Movie
				// The flag is only ever set to true here. Resetting it and showing the trailer are
				// left to whoever reads the state.
				val trailerAction = { showTrailerFullScreen.value = true }
				CompactActionButton("Trailer", trailerIcon, false, false, onClick = trailerAction)
			}
			}
		} else {
			// Play, my list and trailer row
			// Without saved progress there is a single row spaced by 8 instead of two rows spaced
			// by 6.
			Row(modifier, horizontalArrangement = Arrangement.spacedBy(smallGap)) {
			val playIcon = Icons.Filled.PlayArrow
			val playModifier = modifier.focusRequester(playBtnFocus)
			// A fresh play always starts from the beginning.
			val playAction = { onPlayRequest(movie.url_video, 0L) }
			OverlayActionButton("Reproducir", playIcon, playModifier, playAction)
			val listLabel = if (isInMyList) "Quitar" else "Mi Lista"
			// onToggleMyList is passed straight through here, whereas the progress path wraps it
			// in a lambda.
			SmallOverlayButton(listLabel, if (isInMyList) Icons.Filled.Check else Icons.Filled.Add, onClick = onToggleMyList)
			val trailerUrl = movie.trailer
			if (!trailerUrl.isNullOrBlank()) {
				val trailerIcon = Icons.Filled.Movie
				val trailerAction = { showTrailerFullScreen.value = true }
				SmallOverlayButton("Trailer", trailerIcon, onClick = trailerAction)
			}
			}
		}
		// These two braces close the details column and then the content row, in that order.
		}
		}
		// onDismiss is called only from this button, so on TV the card itself never triggers
		// dismissal.
		if (!isTv) {
			// Close button in the corner (not on TV)
			val topEnd = Alignment.TopEnd
			// align is available because this sits in the outer Box's scope. Being composed last,
			// the button draws above the content row at the top-end corner, inset by 12 dp.
			val closeBase = modifier.align(topEnd).padding(12.dp).size(32.dp)
			val closeShape = CircleShape
			// clip comes before background and border so the dark fill is circular and matches the
			// circular outline.
			val closeModifier = closeBase.clip(closeShape).background(
			  shadeColor.copy(alpha = 0.6f)).border(
			  borderWidth,
			  primaryColor.copy(alpha = 0.3f),
			  closeShape)
			val closeAction = { onDismiss() }
			val clickableModifier = closeModifier.clickable(onClick = closeAction)
			Box(clickableModifier, contentAlignment = Alignment.Center) {
			Icon(Icons.Filled.Close, "Cerrar", modifier.size(18.dp), tint = primaryColor)
			}
		}
		// The final brace closes the outer card container.
		}
	}
}
