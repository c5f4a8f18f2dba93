/*
 * Carries what a player DisposableEffect needs and, when invoked with the effect's
 * DisposableEffectScope, calls one of two LiveTVScreenKt setup functions. The constructor chosen
 * fixes the function: the lifecycle-owner constructor leads to observePlayerLifecycle, the other
 * to attachPlayerListener. The five generic state fields hold different states for each kind, so a
 * state's meaning follows only from which constructor filled it.
 */
package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatro.v3.viewmodel.LiveTVViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Player effect callback with two shapes. The constructor used sets kind. ownerOrState is typed
 * Object because it holds either a lifecycle owner or a sixth state.
 */
public final class LiveTvPlayerEffect implements Function1 {
    public final int kind;
    public final ExoPlayer exoPlayer;
    public final CoroutineScope coroutineScope;
    public final List categoriesWithFavs;
    public final String deviceId;
    public final LiveTVViewModel viewModel;
    /**
     * Kind 1: streamErrorState; kind 0: playerMode.
     */
    public final MutableState firstState;
    /**
     * Kind 1: currentPlayingIndex; kind 0: splitChannels.
     */
    public final MutableState secondState;
    /**
     * Both kinds: currentPlayingCategoryIndex.
     */
    public final MutableState thirdState;
    /**
     * Kind 1: splitChannels; kind 0: currentPlayingIndex.
     */
    public final MutableState fourthState;
    /**
     * Kind 1: splitShowingChannelList; kind 0: streamErrorState.
     */
    public final MutableState fifthState;
    public final Object ownerOrState;

    /**
     * Sets id 1. splitShowMenu lands in ownerOrState and is cast back to MutableState for attachPlayerListener.
     */
    public LiveTvPlayerEffect(ExoPlayer exoPlayer, CoroutineScope coroutineScope, List categoriesWithFavs, String deviceId, LiveTVViewModel viewModel, MutableState streamErrorState, MutableState currentPlayingIndex, MutableState currentPlayingCategoryIndex, MutableState splitChannels, MutableState splitShowingChannelList, MutableState splitShowMenu) {
        this.kind = 1;
        this.exoPlayer = exoPlayer;
        this.coroutineScope = coroutineScope;
        this.categoriesWithFavs = categoriesWithFavs;
        this.deviceId = deviceId;
        this.viewModel = viewModel;
        this.firstState = streamErrorState;
        this.secondState = currentPlayingIndex;
        this.thirdState = currentPlayingCategoryIndex;
        this.fourthState = splitChannels;
        this.fifthState = splitShowingChannelList;
        this.ownerOrState = splitShowMenu;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be the DisposableEffectScope, so an instance only works as a disposable effect
        // body; any other argument throws at the cast.
        switch (this.kind) {
            case 0:
                // This call passes the fields in a different order from attachPlayerListener. Each
                // call must stay in step with its own constructor.
                return LiveTVScreenKt.observePlayerLifecycle((LifecycleOwner) this.ownerOrState, this.exoPlayer, this.categoriesWithFavs, this.firstState, this.secondState, this.coroutineScope, this.viewModel, this.deviceId, this.thirdState, this.fourthState, this.fifthState, (DisposableEffectScope) obj);
            // Only the two constructors set kind, so this branch is reached only for kind 1.
            default:
                return LiveTVScreenKt.attachPlayerListener(this.exoPlayer, this.coroutineScope, this.categoriesWithFavs, this.deviceId, this.viewModel, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (MutableState) this.ownerOrState, (DisposableEffectScope) obj);
        }
    }

    /**
     * Sets id 0. owner goes to ownerOrState; coroutineScope, passed sixth, still goes to its own field.
     */
    public LiveTvPlayerEffect(LifecycleOwner owner, ExoPlayer exoPlayer, List categoriesWithFavs, MutableState playerMode, MutableState splitChannels, CoroutineScope coroutineScope, LiveTVViewModel viewModel, String deviceId, MutableState currentPlayingCategoryIndex, MutableState currentPlayingIndex, MutableState streamErrorState) {
        this.kind = 0;
        this.ownerOrState = owner;
        this.exoPlayer = exoPlayer;
        this.categoriesWithFavs = categoriesWithFavs;
        this.firstState = playerMode;
        this.secondState = splitChannels;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.thirdState = currentPlayingCategoryIndex;
        this.fourthState = currentPlayingIndex;
        this.fifthState = streamErrorState;
    }
}
