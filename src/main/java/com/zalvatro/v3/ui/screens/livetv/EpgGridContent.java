package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class EpgGridContent implements Function1 {
    public final Function1 onChannelPlay;
    public final List channels;
    public final boolean isSmallScreen;
    public final boolean isTv;
    public final Function1 onChannelSelected;
    public final int selectedChannelIndex;
    public final int currentPlayingIndex;
    public final Function1 isFavorite;

    /**
     * The fields are declared in another order than the arguments; each argument goes to the field
     * of its name.
     */
    public EpgGridContent(List channels, int selectedChannelIndex, int currentPlayingIndex, Function1 isFavorite, boolean isSmallScreen, boolean isTv, Function1 onChannelSelected, Function1 onChannelPlay) {
        this.channels = channels;
        this.isSmallScreen = isSmallScreen;
        this.isTv = isTv;
        this.selectedChannelIndex = selectedChannelIndex;
        this.currentPlayingIndex = currentPlayingIndex;
        this.isFavorite = isFavorite;
        this.onChannelSelected = onChannelSelected;
        this.onChannelPlay = onChannelPlay;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument must be a LazyListScope, or the cast throws.
        LazyListScope scope = (LazyListScope) obj;
        return LiveTVScreenKt.buildChannelList(this.channels, this.isSmallScreen, this.isTv, this.selectedChannelIndex, this.currentPlayingIndex, this.isFavorite, this.onChannelSelected, this.onChannelPlay, scope);
    }
}
