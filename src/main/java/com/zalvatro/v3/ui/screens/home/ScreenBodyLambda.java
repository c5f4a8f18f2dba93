/*
 * Composable body wrapper that stores the arguments of one of three screens (a home category row,
 * the live TV screen or the profile selection screen) and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes kind and packs its parameters into the shared
 * subject, number, argument and flags fields. invoke casts those fields back to the types that
 * constructor stored and calls the matching compose function. The slot a value lands in depends on
 * the constructor, so each field means something different per kind.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiCategory;
import com.zalvatro.v3.ui.screens.livetv.LiveTVScreenKt;
import com.zalvatro.v3.ui.screens.profile.ProfileSelectionScreenKt;
import com.zalvatro.v3.viewmodel.LiveTVViewModel;
import com.zalvatro.v3.viewmodel.ProfileViewModel;

import java.util.Set;

public final class ScreenBodyLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * subject is the ApiCategory, the first String or the ProfileViewModel for kinds 0, 1 and 2
     * respectively.
     */
    public final Object subject;
    /**
     * number and flags are passed unchanged to every target call; flags always sits right before
     * the Composer.
     */
    public final int number;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final Object fourthArgument;
    public final Object fifthArgument;
    public final int flags;

    /**
     * Builds kind 0 for a category row; the LazyListState goes to secondArgument and the Set to
     * thirdArgument.
     */
    public ScreenBodyLambda(ApiCategory apiCategory, int number, androidx.compose.foundation.lazy.LazyListState itemSource, Set set, kotlin.jvm.functions.Function1 firstHandler, kotlin.jvm.functions.Function1 secondHandler, int flags) {
        this.kind = 0;
        this.subject = apiCategory;
        this.number = number;
        this.secondArgument = itemSource;
        this.thirdArgument = set;
        this.fourthArgument = firstHandler;
        this.fifthArgument = secondHandler;
        this.flags = flags;
    }

    public ScreenBodyLambda(String firstText, kotlin.jvm.functions.Function0 action, String secondText, String thirdText, LiveTVViewModel liveTVViewModel, int number, int flags) {
        this.kind = 1;
        this.subject = firstText;
        this.secondArgument = action;
        this.thirdArgument = secondText;
        this.fourthArgument = thirdText;
        this.fifthArgument = liveTVViewModel;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Parameters land in slots out of order: for example the modifier, fifth parameter, is stored
     * in thirdArgument and read back from there to become the fifth argument of
     * composeProfileSelectionScreen.
     */
    public ScreenBodyLambda(ProfileViewModel profileViewModel, kotlin.jvm.functions.Function1 firstHandler, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 secondHandler, androidx.compose.ui.Modifier modifier, int number, int flags) {
        this.kind = 2;
        this.subject = profileViewModel;
        this.number = number;
        this.fourthArgument = firstHandler;
        this.secondArgument = action;
        this.fifthArgument = secondHandler;
        this.thirdArgument = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ApiCategory apiCategory = (ApiCategory) this.subject;
                androidx.compose.foundation.lazy.LazyListState itemSource = (androidx.compose.foundation.lazy.LazyListState) this.secondArgument;
                Set set = (Set) this.thirdArgument;
                kotlin.jvm.functions.Function1 firstHandler = (kotlin.jvm.functions.Function1) this.fourthArgument;
                kotlin.jvm.functions.Function1 secondHandler = (kotlin.jvm.functions.Function1) this.fifthArgument;
                return HomeScreenKt.composeCategoryRow(apiCategory, this.number, itemSource, set, firstHandler, secondHandler, this.flags, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 1:
                String firstText = (String) this.subject;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.secondArgument;
                String secondText = (String) this.thirdArgument;
                String thirdText = (String) this.fourthArgument;
                LiveTVViewModel liveTVViewModel = (LiveTVViewModel) this.fifthArgument;
                // Kind 1 passes the three strings, the action and the view model in constructor
                // order.
                return LiveTVScreenKt.composeLiveTVScreen(firstText, action, secondText, thirdText, liveTVViewModel, this.number, this.flags, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            default:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.subject;
                kotlin.jvm.functions.Function1 firstProfileHandler = (kotlin.jvm.functions.Function1) this.fourthArgument;
                kotlin.jvm.functions.Function0 profileAction = (kotlin.jvm.functions.Function0) this.secondArgument;
                kotlin.jvm.functions.Function1 secondProfileHandler = (kotlin.jvm.functions.Function1) this.fifthArgument;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.thirdArgument;
                return ProfileSelectionScreenKt.composeProfileSelectionScreen(profileViewModel, firstProfileHandler, profileAction, secondProfileHandler, modifier, this.number, this.flags, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }
}
