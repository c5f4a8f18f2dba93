/*
 * Static handlers that the live TV screen's lambda classes forward to; each writes Compose
 * MutableState values or calls a passed Kotlin function, then returns Unit.INSTANCE so its result
 * fits a Kotlin function type. Several states are shared: lastSplitTouchTime is stamped by both
 * the split tap and the panel toggle, and the selected category and channel indices always change
 * together. onRemoveChannel is the only handler with its own logic: it tears down one split
 * player, then pulls the audio and selection indices back into range.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.zalvatro.v3.data.model.Channel;
import com.zalvatro.v3.viewmodel.LiveTVViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/*
 * The callbacks of the live TV screen that its lambda classes (LiveTvIndexCallback, LiveTvAnimatedLambda,
 * LiveTvIndexedLambda, LiveTvPlayerViewCallback, LiveTvIntInvoker, LiveTvStateSetter, LiveTvDismissCallback,
 * LiveTvPairCallback) call.
 */

/** A category tab was chosen. */
final class CategoryTabCallbacks {
    static Object onTabSelected(Function1 onSelect, int index) {
        onSelect.invoke(index);
        return Unit.INSTANCE;
    }
}

/** A tap on the player: its x as a fraction of the width, then the touch notice. */
final class PlayerTapCallbacks {
    static Object onInputEvent(Function1 onTap, PointerInputScope scope, Function0 onTouch, Offset offset) {
        // tapFraction derives the value from the offset and the scope; onTap always receives it
        // before onTouch is called.
        onTap.invoke(LiveTVScreenKt.tapFraction(offset, scope));
        onTouch.invoke();
        return Unit.INSTANCE;
    }
}

/** A tap on the split view: stamps the time and shows or hides the touch controls. */
final class SplitTouchCallbacks {
    static Object onInputEvent(MutableState lastSplitTouchTime, MutableState showSplitTouchControls, Offset offset) {
        lastSplitTouchTime.setValue(System.currentTimeMillis());
        // The state must hold a non-null Boolean, or the cast and unboxing throw; each tap flips
        // it, and the time is stamped whether the controls open or close.
        showSplitTouchControls.setValue(!((Boolean) showSplitTouchControls.getValue()));
        return Unit.INSTANCE;
    }
}

/** Opens or closes a split panel and stamps the touch time. */
final class SplitPanelCallbacks {
    static Object onToggle(MutableState shown, MutableState lastSplitTouchTime) {
        shown.setValue(!((Boolean) shown.getValue()));
        lastSplitTouchTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}

/** The split channel picker: close, or choose a category (the channel goes back to 0). */
final class SplitChannelListCallbacks {
    static Object onDismiss(MutableState shown) {
        shown.setValue(false);
        return Unit.INSTANCE;
    }

    static Object onCategorySelected(MutableState selectedCategoryIndex, MutableState selectedChannelIndex, int index) {
        selectedCategoryIndex.setValue(index);
        // The channel index returns to 0 so a position chosen in the old category is not carried
        // into the new one, whose list may be shorter.
        selectedChannelIndex.setValue(0);
        return Unit.INSTANCE;
    }
}

/** The split menu: hide, change the layout, remove a channel (at least one stays). */
final class SplitMenuCallbacks {
    static Object onSplitDismiss(MutableState shown) {
        shown.setValue(false);
        return Unit.INSTANCE;
    }

    static Object onSplitLayoutChanged(MutableState splitLayout, SplitLayout layout) {
        splitLayout.setValue(layout);
        return Unit.INSTANCE;
    }

    static Object onRemoveChannel(MutableState splitChannels, MutableState splitAudioIndex, MutableState splitSelectedIndex, Integer index) {
        List<SplitChannel> list = (List<SplitChannel>) splitChannels.getValue();
        // The size check keeps at least one split channel, and index below size guards the
        // lookups; otherwise nothing changes.
        if (list.size() > 1 && index < list.size()) {
            // Any exception from stop or release is swallowed, so the channel is still removed
            // from the list.
            try {
                list.get(index).getExoPlayer().stop();
                list.get(index).getExoPlayer().release();
            } catch (Exception e) {
            }
            // A copy is edited and assigned instead of editing the list the state holds, so the
            // state receives a new list value.
            List<SplitChannel> newList = new ArrayList<>(list);
            // The int cast selects List.remove by position; passing the Integer would select
            // remove(Object) and search for an equal element.
            newList.remove((int) index);
            splitChannels.setValue(newList);
            // Example: three channels, audio on 2, channel 2 removed; the new size is 2, and 2 >=
            // 2, so audio moves to channel 0 through updateSplitAudio, which already sees the new
            // list.
            if ((Integer) splitAudioIndex.getValue() >= newList.size()) {
                LiveTVScreenKt.updateSplitAudio(splitAudioIndex, splitChannels, 0);
            }
            // Selection gets the same range check but is simply reset to 0; a selection of 1 in
            // that example stays 1.
            if ((Integer) splitSelectedIndex.getValue() >= newList.size()) {
                splitSelectedIndex.setValue(0);
            }
        }
        return Unit.INSTANCE;
    }
}

/** The channel guide: favourite check, channel highlight, category choice, play. */
final class ChannelGuideCallbacks {
    static Object isFavorite(LiveTVViewModel viewModel, Channel channel) {
        return viewModel.isFavorite(channel);
    }

    static Object onFocusIndexChanged(MutableState selectedChannelIndex, MutableState currentFocus, int index) {
        selectedChannelIndex.setValue(index);
        // Highlighting a channel also moves focus to the channel list.
        currentFocus.setValue(LiveTVFocus.CHANNELS);
        return Unit.INSTANCE;
    }

    static Object onCategorySelected(MutableState selectedCategoryIndex, MutableState selectedChannelIndex, int index) {
        selectedCategoryIndex.setValue(index);
        selectedChannelIndex.setValue(0);
        return Unit.INSTANCE;
    }

    static Object onChannelIndexClicked(int index, MutableState currentPlayingIndex, MutableState currentPlayingCategoryIndex, MutableState selectedCategoryIndex, MutableState playerMode) {
        return LiveTVScreenKt.onChannelIndexSelected(index, currentPlayingIndex, currentPlayingCategoryIndex, selectedCategoryIndex, playerMode);
    }
}

/** Closes what the state shows. */
final class DismissCallbacks {
    static Object onDismiss(MutableState shown) {
        shown.setValue(false);
        return Unit.INSTANCE;
    }
}

/** The main player's listener writes the stream state through these. */
final class StreamErrorCallbacks {
    static Object updateErrorState(MutableState streamErrorState, StreamErrorState state) {
        streamErrorState.setValue(state);
        return Unit.INSTANCE;
    }
}
