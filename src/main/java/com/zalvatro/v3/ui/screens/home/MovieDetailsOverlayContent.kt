package com.zalvatro.v3.ui.screens.home

import A0.f_2
import M.H0_2
import P.k0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import coil.compose.SingletonAsyncImageKt
import com.zalvatro.v3.data.model.ApiContent
import g0.o_2
import i0.y_2
import o0.H_2
import w.u_2

internal class MovieDetailsOverlayContent(private val isTv: Boolean,
    private val movie: ApiContent,
    private val onDismiss: () -> Unit,
    private val hasSavedProgress: Boolean,
    private val savedTimeSecs: Int,
    private val continueBtnFocus: o_2,
    private val onPlayRequest: (String, Long) -> Unit,
    private val playBtnFocus: o_2,
    private val isInMyList: Boolean,
    private val onToggleMyList: () -> Unit,
    private val showTrailerFullScreen: k0_2) : (P.m_2, Int) -> Unit
{
	override fun invoke(composer: P.m_2, changed: Int) {
		val actionRowAlignment = b0.c_2.l
		if ((changed and 3) == 2) {
			val skipComposer = composer as P.t_2
			if (skipComposer.G()) {
				skipComposer.X()
				return
			}
		}
		// Width and height fractions differ by platform: TV uses 0.75 by 0.8 of the available
		// space, other devices 0.88 by 0.88.
		val widthFraction = if (isTv) 0.75f else 0.88f
		val modifier = b0.m_2.a
		val sizeModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.e(modifier, widthFraction),
		  if (isTv) 0.8f
		  else 0.88f)
		val composerImpl = composer as P.t_2
		composerImpl.d0(-80016195)
		val isTvChanged = composerImpl.g(isTv)
		val tv = isTv
		var graphicsLayerBlock = composerImpl.R()
		val empty = P.l_2.a
		// The layer block is rebuilt only when isTv changed or the stored value read back is the
		// empty marker; otherwise the earlier lambda is reused.
		if (isTvChanged || graphicsLayerBlock === empty) {
			// tv is copied into a local first so the lambda captures the value from this pass. The
			// radius is 24 on TV and 16 elsewhere.
			graphicsLayerBlock = { layerScope: y_2 ->
				val layer = layerScope as i0.M_2
				layer.f(true)
				layer.k(D.e_2.a((if (tv) 24 else 16).toFloat()))
			}
			composerImpl.o0(graphicsLayerBlock)
		}
		@Suppress("UNCHECKED_CAST")
		val layerBlock = graphicsLayerBlock as (y_2) -> Unit
		composerImpl.q(false)
		val layeredModifier = androidx.compose.ui.graphics.a_2.a(sizeModifier, layerBlock)
		val borderWidth = 1f
		val primaryColor = i0.r_2.e
		// The border uses the same 24 and 16 radii as the layer block above. If one pair changes
		// without the other, the two shapes no longer line up.
		val cardModifier = n2.h_2.d(layeredModifier, borderWidth, i0.r_2.c(primaryColor, 0.2f), D.e_2.a(if (isTv) 24f else 16f))

		// Outer box of the card
		val center = b0.c_2.c
		val boxPolicy = w.n_2.e(center, false)
		val boxHash = composerImpl.T.hashCode()
		val boxLocals = composerImpl.l()
		val boxModifier = b0.a_2.c(composerImpl, cardModifier)
		val constructor = f_2.b
		composerImpl.h0()
		if (composerImpl.S) {
			composerImpl.k(constructor)
		} else {
			composerImpl.r0()
		}
		val setMeasurePolicy = f_2.e
		P.B_2.s(composerImpl, boxPolicy, setMeasurePolicy)
		val setLocals = f_2.d
		P.B_2.s(composerImpl, boxLocals, setLocals)
		val setCompositeKeyHash = f_2.f
		// The hash is written when S is set or when the stored value differs from boxHash, so an
		// unchanged hash is never rewritten. Every container below repeats this same sequence.
		if (composerImpl.S || composerImpl.R() != boxHash) {
			h.e_2.q(boxHash, composerImpl, boxHash, setCompositeKeyHash)
		}
		val setModifier = f_2.c
		P.B_2.s(composerImpl, boxModifier, setModifier)
		val trailer = movie.getTrailer()
		val fondo = movie.getFondo()
		val fillMax = androidx.compose.foundation.layout.d_2.c
		// These three children are emitted in a fixed order: the background image, then the
		// shading gradient, then the content row. Keep this order so the shade stays between the
		// image and the text.
		HomeScreenKt.TrailerBackground(trailer, fondo, fillMax, composerImpl, 384, 0)

		// Darkening gradient over the background
		val shadeColor = i0.r_2.b
		// Alpha falls from 0.75 at stop 0 to 0.15 at 0.45 and to 0.05 at 0.7, then ends with r_2.h
		// at 1.0.
		val stops = arrayOf(Pair(0.0f, i0.r_2(i0.r_2.c(shadeColor, 0.75f))),
		  Pair(0.45f, i0.r_2(i0.r_2.c(shadeColor, 0.15f))),
		  Pair(0.7f, i0.r_2(i0.r_2.c(shadeColor, 0.05f))),
		  Pair(1.0f, i0.r_2(i0.r_2.h)))
		w.n_2.a(androidx.compose.foundation.a_2.a(fillMax, a0.c_2.e(stops)), composerImpl, 0)

		// Row with poster and details
		val contentPadding = androidx.compose.foundation.layout.a_2.i(fillMax,
		  if (isTv) 32f
		  else 16f,
		  if (isTv) 28f
		  else 16f)
		val verticalAlignment = b0.c_2.m
		val horizontalArrangement = w.i_2.a
		val contentRowPolicy = w.K.a(horizontalArrangement, verticalAlignment, composerImpl, 48)
		val contentRowHash = composerImpl.T.hashCode()
		val contentRowLocals = composerImpl.l()
		val contentRowModifier = b0.a_2.c(composerImpl, contentPadding)
		composerImpl.h0()
		if (composerImpl.S) {
			composerImpl.k(constructor)
		} else {
			composerImpl.r0()
		}
		P.B_2.s(composerImpl, contentRowPolicy, setMeasurePolicy)
		P.B_2.s(composerImpl, contentRowLocals, setLocals)
		if (composerImpl.S || composerImpl.R() != contentRowHash) {
			h.e_2.q(contentRowHash, composerImpl, contentRowHash, setCompositeKeyHash)
		}
		P.B_2.s(composerImpl, contentRowModifier, setModifier)
		val poster = movie.getPoster()
		val posterModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.m(modifier,
		  (if (isTv) 180 else 110).toFloat()), 0.6666667f)
		val posterCorner = 14f
		SingletonAsyncImageKt.AsyncImage_3HmZ8SU(poster,
		  "Poster",
		  n2.h_2.d(android.support.v4.media.session.b_2.j(posterModifier, D.e_2.a(posterCorner)),
		    2f,
		    i0.r_2.c(primaryColor, 0.5f),
		    D.e_2.a(posterCorner)),
		  null,
		  null,
		  null,
		  y0.h_2.a,
		  0.0f,
		  null,
		  0,
		  composerImpl,
		  1572912,
		  952)
		w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.m(modifier, if (isTv) 28f else 16f))

		// Details column
		val detailsModifier = w.M_2.a(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f)
		val detailsPolicy = u_2.a(w.i_2.d, b0.c_2.o, composerImpl, 6)
		val detailsHash = composerImpl.T.hashCode()
		val detailsLocals = composerImpl.l()
		val detailsMaterialized = b0.a_2.c(composerImpl, detailsModifier)
		composerImpl.h0()
		if (composerImpl.S) {
			composerImpl.k(constructor)
		} else {
			composerImpl.r0()
		}
		P.B_2.s(composerImpl, detailsPolicy, setMeasurePolicy)
		P.B_2.s(composerImpl, detailsLocals, setLocals)
		if (composerImpl.S || composerImpl.R() != detailsHash) {
			h.e_2.q(detailsHash, composerImpl, detailsHash, setCompositeKeyHash)
		}
		P.B_2.s(composerImpl, detailsMaterialized, setModifier)

		// Title row
		val titleRowPolicy = w.K.a(horizontalArrangement, verticalAlignment, composerImpl, 48)
		val titleRowHash = composerImpl.T.hashCode()
		val titleRowLocals = composerImpl.l()
		val titleRowModifier = b0.a_2.c(composerImpl, modifier)
		composerImpl.h0()
		if (composerImpl.S) {
			composerImpl.k(constructor)
		} else {
			composerImpl.r0()
		}
		P.B_2.s(composerImpl, titleRowPolicy, setMeasurePolicy)
		P.B_2.s(composerImpl, titleRowLocals, setLocals)
		if (composerImpl.S || composerImpl.R() != titleRowHash) {
			h.e_2.q(titleRowHash, composerImpl, titleRowHash, setCompositeKeyHash)
		}
		P.B_2.s(composerImpl, titleRowModifier, setModifier)
		val titulo = movie.getTitulo()
		val titleSize = if (isTv) s0.c_2.v(30) else s0.c_2.v(20)
		val titleWeight = P0.k_2.j
		// The weight is the constant 1.0, so this guard never throws. The clamp below also keeps
		// 1.0, because LayoutWeightElement takes at most Float.MAX_VALUE.
		if (!(1.0f > 0.0)) {
			val message = "invalid weight ${1.0f}; must be greater than zero"
			throw IllegalArgumentException(message)
		}
		H0_2.b(titulo,
		  LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, false),
		  primaryColor,
		  titleSize,
		  titleWeight,
		  null,
		  0L,
		  null,
		  0L,
		  2,
		  false,
		  2,
		  0,
		  null,
		  composerImpl,
		  196992,
		  3120,
		  120784)
		val smallGap = 8f
		w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.m(modifier, smallGap))
		HomeScreenKt.TypeBadge(movie.getType(), null, composerImpl, 0, 2)
		// This q(true) closes the title row opened above. Each h0 in this method is matched by a
		// q(true) in reverse order.
		composerImpl.q(true)
		w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.g(modifier, smallGap))

		// Year, duration and rating row
		val mediumGap = 12f
		val metaRowPolicy = w.K.a(w.i_2.g(mediumGap), verticalAlignment, composerImpl, 54)
		val metaRowHash = composerImpl.T.hashCode()
		val metaRowLocals = composerImpl.l()
		val metaRowModifier = b0.a_2.c(composerImpl, modifier)
		composerImpl.h0()
		if (composerImpl.S) {
			composerImpl.k(constructor)
		} else {
			composerImpl.r0()
		}
		P.B_2.s(composerImpl, metaRowPolicy, setMeasurePolicy)
		P.B_2.s(composerImpl, metaRowLocals, setLocals)
		if (composerImpl.S || composerImpl.R() != metaRowHash) {
			h.e_2.q(metaRowHash, composerImpl, metaRowHash, setCompositeKeyHash)
		}
		P.B_2.s(composerImpl, metaRowModifier, setModifier)
		val anio = movie.getAnio()
		// Missing year and duration both show "N/A". A missing rating shows "PG", and a missing
		// genre shows "Desconocido".
		val year = anio ?: "N/A"
		val metaColor = i0.r_2.d
		H0_2.b(year, null, metaColor, if (isTv) s0.c_2.v(14) else s0.c_2.v(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
		  composerImpl, 384, 0, 131058)
		val secondaryColor = i0.r_2.c
		H0_2.b("\u2022", null, secondaryColor, if (isTv) s0.c_2.v(14) else s0.c_2.v(12), null, null, 0L, null, 0L, 0, false, 0, 0,
		  null, composerImpl, 390, 0, 131058)
		val duracion = movie.getDuracion()
		val duration = duracion ?: "N/A"
		H0_2.b(duration, null, metaColor, if (isTv) s0.c_2.v(14) else s0.c_2.v(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
		  composerImpl, 384, 0, 131058)
		H0_2.b("\u2022", null, secondaryColor, if (isTv) s0.c_2.v(14) else s0.c_2.v(12), null, null, 0L, null, 0L, 0, false, 0, 0,
		  null, composerImpl, 390, 0, 131058)

		// Rating badge
		val badgeModifier = androidx.compose.foundation.layout.a_2.i(n2.h_2.d(modifier, borderWidth, metaColor, D.e_2.a(4f)),
		  5f,
		  borderWidth)
		val badgePolicy = w.n_2.e(center, false)
		val badgeHash = composerImpl.T.hashCode()
		val badgeLocals = composerImpl.l()
		val badgeMaterialized = b0.a_2.c(composerImpl, badgeModifier)
		composerImpl.h0()
		if (composerImpl.S) {
			composerImpl.k(constructor)
		} else {
			composerImpl.r0()
		}
		P.B_2.s(composerImpl, badgePolicy, setMeasurePolicy)
		P.B_2.s(composerImpl, badgeLocals, setLocals)
		if (composerImpl.S || composerImpl.R() != badgeHash) {
			h.e_2.q(badgeHash, composerImpl, badgeHash, setCompositeKeyHash)
		}
		P.B_2.s(composerImpl, badgeMaterialized, setModifier)
		val clasif = movie.getClasif()
		val rating = clasif ?: "PG"
		H0_2.b(rating, null, metaColor, if (isTv) s0.c_2.v(11) else s0.c_2.v(9), P0.k_2.i, null, 0L, null, 0L, 0, false, 0, 0,
		  null, composerImpl, 196992, 0, 131026)
		// The first q(true) closes the rating badge and the second closes the metadata row.
		composerImpl.q(true)
		composerImpl.q(true)
		w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.g(modifier, if (isTv) 16f else smallGap))
		H0_2.b(movie.getSinopsis(),
		  null,
		  i0.r_2.c(primaryColor, 0.8f),
		  if (isTv) s0.c_2.v(14) else s0.c_2.v(11),
		  null,
		  null,
		  0L,
		  null,
		  if (isTv) s0.c_2.v(20) else s0.c_2.v(14),
		  2,
		  false,
		  4,
		  0,
		  null,
		  composerImpl,
		  384,
		  3120,
		  119794)
		w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.g(modifier, if (isTv) 10f else 6f))
		val genero = movie.getGenero()
		H0_2.b("Géneros: " + (genero ?: "Desconocido"),
		  null,
		  secondaryColor,
		  s0.c_2.v(if (isTv) 13 else 10),
		  null,
		  null,
		  0L,
		  null,
		  0L,
		  0,
		  false,
		  0,
		  0,
		  null,
		  composerImpl,
		  384,
		  0,
		  131058)
		w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.g(modifier, if (isTv) 20f else mediumGap))
		if (hasSavedProgress) {
			// Continue / restart row, then my list and trailer row
			composerImpl.d0(-2136093120)
			// This is integer division, so partial minutes are dropped. For example, 125 s gives 2
			// and 59 s gives 0.
			val savedMinutes = savedTimeSecs / 60
			val buttonGap = 6f
			val continueRowPolicy = w.K.a(w.i_2.g(buttonGap), actionRowAlignment, composerImpl, 6)
			val continueRowHash = composerImpl.T.hashCode()
			val continueRowLocals = composerImpl.l()
			val continueRowModifier = b0.a_2.c(composerImpl, modifier)
			composerImpl.h0()
			if (composerImpl.S) {
				composerImpl.k(constructor)
			} else {
				composerImpl.r0()
			}
			P.B_2.s(composerImpl, continueRowPolicy, setMeasurePolicy)
			P.B_2.s(composerImpl, continueRowLocals, setLocals)
			if (composerImpl.S || composerImpl.R() != continueRowHash) {
				h.e_2.q(continueRowHash, composerImpl, continueRowHash, setCompositeKeyHash)
			}
			P.B_2.s(composerImpl, continueRowModifier, setModifier)
			// The minute count is passed into the label only when savedMinutes > 0. Under one
			// minute of progress, the plain "Continuar" label is used.
			val continueLabel = if (savedMinutes > 0) h.e_2.f("Continuar ", "m", savedMinutes) else "Continuar"
			val playIcon = P2.d_2.z()
			val continueModifier = androidx.compose.ui.focus.a_2.a(modifier, continueBtnFocus)
			composerImpl.d0(830309196)
			// `or` evaluates all three change checks on every pass, unlike `||`. savedTimeSecs is
			// one of the keys because the lambda captures it.
			val continueChanged = composerImpl.f(onPlayRequest) or composerImpl.f(movie) or composerImpl.d(savedTimeSecs)
			var onContinue = composerImpl.R()
			if (continueChanged || onContinue === empty) {
				// Resumes at the saved position: savedTimeSecs is widened to Long for
				// onPlayRequest.
				onContinue = { onPlayRequest(movie.getUrl_video(), savedTimeSecs.toLong()) }
				composerImpl.o0(onContinue)
			}
			@Suppress("UNCHECKED_CAST")
			val continueAction = onContinue as () -> Unit
			composerImpl.q(false)
			HomeScreenKt.CompactActionButton(continueLabel, playIcon, true, false, continueModifier, continueAction, composerImpl, 384, 8)

			// Replay icon, built once and cached
			var replayIcon = D2.j_2.f
			if (replayIcon == null) {
				val iconBuilder = o0.e_2("Filled.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
				val defaultFillType = H_2.a
				val fill = i0.S_2(shadeColor)
				val path = o0.g_2()
				path.i(12.0f, 5.0f)
				path.l(1.0f)
				path.g(7.0f, 6.0f)
				path.h(5.0f, 5.0f)
				path.l(7.0f)
				path.d(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
				path.k(-2.69f, 6.0f, -6.0f, 6.0f)
				path.k(-6.0f, -2.69f, -6.0f, -6.0f)
				path.e(4.0f)
				path.d(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
				path.k(8.0f, -3.58f, 8.0f, -8.0f)
				path.k(-3.58f, -8.0f, -8.0f, -8.0f)
				path.b()
				o0.e_2.a(iconBuilder, path.a, fill)
				replayIcon = iconBuilder.b()
				D2.j_2.f = replayIcon
			}
			val restartModifier = androidx.compose.ui.focus.a_2.a(modifier, playBtnFocus)
			composerImpl.d0(830317272)
			// savedTimeSecs is not a key here because this action always starts at 0L.
			val restartChanged = composerImpl.f(onPlayRequest) or composerImpl.f(movie)
			var onRestart = composerImpl.R()
			if (restartChanged || onRestart === empty) {
				onRestart = { onPlayRequest(movie.getUrl_video(), 0L) }
				composerImpl.o0(onRestart)
			}
			@Suppress("UNCHECKED_CAST")
			val restartAction = onRestart as () -> Unit
			composerImpl.q(false)
			HomeScreenKt.CompactActionButton("Reiniciar", replayIcon, false, false, restartModifier, restartAction, composerImpl, 6, 12)
			composerImpl.q(true)
			w.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.g(modifier, buttonGap))
			val listRowPolicy = w.K.a(w.i_2.g(buttonGap), actionRowAlignment, composerImpl, 6)
			val listRowHash = composerImpl.T.hashCode()
			val listRowLocals = composerImpl.l()
			val listRowModifier = b0.a_2.c(composerImpl, modifier)
			composerImpl.h0()
			if (composerImpl.S) {
				composerImpl.k(constructor)
			} else {
				composerImpl.r0()
			}
			P.B_2.s(composerImpl, listRowPolicy, setMeasurePolicy)
			P.B_2.s(composerImpl, listRowLocals, setLocals)
			if (composerImpl.S || composerImpl.R() != listRowHash) {
				h.e_2.q(listRowHash, composerImpl, listRowHash, setCompositeKeyHash)
			}
			P.B_2.s(composerImpl, listRowModifier, setModifier)
			// The label and icon switch together on isInMyList, so the same button both adds and
			// removes.
			val listLabel = if (isInMyList) "Quitar" else "Mi Lista"
			val listIcon = if (isInMyList) a.a_2.y() else P2.l_2.w()
			composerImpl.d0(830333702)
			val toggleChanged = composerImpl.f(onToggleMyList)
			var onToggle = composerImpl.R()
			if (toggleChanged || onToggle === empty) {
				onToggle = { onToggleMyList() }
				composerImpl.o0(onToggle)
			}
			@Suppress("UNCHECKED_CAST")
			val toggleAction = onToggle as () -> Unit
			composerImpl.q(false)
			HomeScreenKt.CompactActionButton(listLabel, listIcon, false, isInMyList, null, toggleAction, composerImpl, 0, 20)
			composerImpl.d0(830335507)
			val trailerUrl = movie.getTrailer()
			// The trailer button appears only when getTrailer() is non-null and D2.i_2.p0 returns
			// false for it. Otherwise no trailer action is emitted.
			if (trailerUrl != null && !D2.i_2.p0(trailerUrl)) {
				val trailerIcon = P2.l_2.A()
				composerImpl.d0(830339414)
				var onTrailer = composerImpl.R()
				// Unlike the other actions, this lambda is compared against nothing. It is built
				// once, when the empty marker is found, and then kept even if
				// showTrailerFullScreen changes.
				if (onTrailer === empty) {
					onTrailer = { HomeScreenKt.`MovieDetailsOverlay$lambda$206`(showTrailerFullScreen, true) }
					composerImpl.o0(onTrailer)
				}
				@Suppress("UNCHECKED_CAST")
				val trailerAction = onTrailer as () -> Unit
				composerImpl.q(false)
				HomeScreenKt.CompactActionButton("Trailer", trailerIcon, false, false, null, trailerAction, composerImpl, 196614, 28)
			}
			B0.T_2.o(composerImpl, false, true, false)
		} else {
			// Play, my list and trailer row
			composerImpl.d0(-2134537137)
			// Without saved progress there is a single row spaced by 8 instead of two rows spaced
			// by 6.
			val playRowPolicy = w.K.a(w.i_2.g(smallGap), actionRowAlignment, composerImpl, 6)
			val playRowHash = composerImpl.T.hashCode()
			val playRowLocals = composerImpl.l()
			val playRowModifier = b0.a_2.c(composerImpl, modifier)
			composerImpl.h0()
			if (composerImpl.S) {
				composerImpl.k(constructor)
			} else {
				composerImpl.r0()
			}
			P.B_2.s(composerImpl, playRowPolicy, setMeasurePolicy)
			P.B_2.s(composerImpl, playRowLocals, setLocals)
			if (composerImpl.S || composerImpl.R() != playRowHash) {
				h.e_2.q(playRowHash, composerImpl, playRowHash, setCompositeKeyHash)
			}
			P.B_2.s(composerImpl, playRowModifier, setModifier)
			val playIcon = P2.d_2.z()
			val playModifier = androidx.compose.ui.focus.a_2.a(modifier, playBtnFocus)
			composerImpl.d0(830352984)
			val playChanged = composerImpl.f(onPlayRequest) or composerImpl.f(movie)
			var onPlay = composerImpl.R()
			if (playChanged || onPlay === empty) {
				// Plays from the start: the position is always 0L on this path.
				onPlay = { onPlayRequest(movie.getUrl_video(), 0L) }
				composerImpl.o0(onPlay)
			}
			@Suppress("UNCHECKED_CAST")
			val playAction = onPlay as () -> Unit
			composerImpl.q(false)
			HomeScreenKt.OverlayActionButton("Reproducir", playIcon, playModifier, playAction, composerImpl, 6, 0)
			val listLabel = if (isInMyList) "Quitar" else "Mi Lista"
			// onToggleMyList is passed straight through here, whereas the progress path wraps it
			// in a lambda stored under key onToggleMyList.
			HomeScreenKt.SmallOverlayButton(listLabel, if (isInMyList) a.a_2.y() else P2.l_2.w(), null, onToggleMyList, composerImpl, 0, 4)
			composerImpl.d0(830365426)
			val trailerUrl = movie.getTrailer()
			if (trailerUrl != null && !D2.i_2.p0(trailerUrl)) {
				val trailerIcon = P2.l_2.A()
				composerImpl.d0(830369302)
				var onTrailer = composerImpl.R()
				if (onTrailer === empty) {
					onTrailer = { HomeScreenKt.`MovieDetailsOverlay$lambda$206`(showTrailerFullScreen, true) }
					composerImpl.o0(onTrailer)
				}
				@Suppress("UNCHECKED_CAST")
				val trailerAction = onTrailer as () -> Unit
				composerImpl.q(false)
				HomeScreenKt.SmallOverlayButton("Trailer", trailerIcon, null, trailerAction, composerImpl, 3078, 4)
			}
			B0.T_2.o(composerImpl, false, true, false)
		}
		// These two calls close the details column and then the content row, in that order.
		composerImpl.q(true)
		composerImpl.q(true)
		composerImpl.d0(638002635)
		// The corner close button is emitted only when isTv is false. On TV the overlay shows no
		// close control and relies on onDismiss being triggered elsewhere.
		if (!isTv) {
			// Close button in the corner (not on TV)
			val topEnd = b0.c_2.e
			val closeBase = androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.a.align(modifier,
			  topEnd), mediumGap), 32f)
			val closeShape = D.e_2.a
			val closeModifier = n2.h_2.d(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.j(closeBase, closeShape),
			  i0.r_2.c(shadeColor, 0.6f),
			  i0.L_2.a),
			  borderWidth,
			  i0.r_2.c(primaryColor, 0.3f),
			  closeShape)
			composerImpl.d0(638015716)
			val dismissChanged = composerImpl.f(onDismiss)
			var onClose = composerImpl.R()
			// The close lambda is rebuilt only when onDismiss changes or the empty marker is
			// found.
			if (dismissChanged || onClose === empty) {
				onClose = { onDismiss() }
				composerImpl.o0(onClose)
			}
			@Suppress("UNCHECKED_CAST")
			val closeAction = onClose as () -> Unit
			composerImpl.q(false)
			val clickableModifier = androidx.compose.foundation.a_2.f(closeModifier, false, null, closeAction, 7)
			val closePolicy = w.n_2.e(b0.c_2.g, false)
			val closeHash = composerImpl.T.hashCode()
			val closeLocals = composerImpl.l()
			val closeMaterialized = b0.a_2.c(composerImpl, clickableModifier)
			composerImpl.h0()
			if (composerImpl.S) {
				composerImpl.k(constructor)
			} else {
				composerImpl.r0()
			}
			P.B_2.s(composerImpl, closePolicy, setMeasurePolicy)
			P.B_2.s(composerImpl, closeLocals, setLocals)
			if (composerImpl.S || composerImpl.R() != closeHash) {
				h.e_2.q(closeHash, composerImpl, closeHash, setCompositeKeyHash)
			}
			P.B_2.s(composerImpl, closeMaterialized, setModifier)
			M.J.b(a.b_2.q(), "Cerrar", androidx.compose.foundation.layout.d_2.j(modifier, 18f), primaryColor, composerImpl, 3504, 0)
			composerImpl.q(true)
		}
		// q(false) matches the d0 opened before the isTv check, and the final q(true) closes the
		// outer card container.
		composerImpl.q(false)
		composerImpl.q(true)
	}
}
