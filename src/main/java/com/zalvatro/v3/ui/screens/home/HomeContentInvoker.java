/*
 * Holds the arguments for one of three composable calls and runs that call when invoked with a
 * Composer and an Integer. Variant 0 renders through HomeScreenKt.movieDetailsOverlay, variant 1
 * through movieDetailsOverlay2, and other values through ProfileAvatarKt.profileAvatarContent. The
 * Profile constructor pins variant to 2. The ApiContent constructor takes variant from its caller
 * and needs 0 or 1, because any other value sends invoke to the Profile branch, where the cast
 * throws.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.data.model.Profile;
import com.zalvatro.v3.ui.components.ProfileAvatarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Three targets share these fields. Variants 0 and 1 need an ApiContent subject with a Function2
 * decoration. Variant 2 needs a Profile subject with a Modifier decoration.
 */
public final class HomeContentInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final int position;
    public final Function0 primaryAction;
    public final Object decoration;
    public final Function0 secondaryAction;
    public final int changed;
    /**
     * Forwarded unchanged alongside changed to every target, and never read by invoke itself.
     */
    public final int defaultMask;

    public HomeContentInvoker(ApiContent subject, boolean flag, int position, Function0 primaryAction, Function2 decoration, Function0 secondaryAction, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.flag = flag;
        this.position = position;
        this.primaryAction = primaryAction;
        this.decoration = decoration;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Here decoration comes after secondaryAction, while the ApiContent constructor places it
     * between the two actions.
     */
    public HomeContentInvoker(Profile subject, boolean flag, int position, Function0 primaryAction, Function0 secondaryAction, androidx.compose.ui.Modifier decoration, int changed, int defaultMask) {
        this.variant = 2;
        this.subject = subject;
        this.flag = flag;
        this.position = position;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.decoration = decoration;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each branch passes the Composer and the unboxed Integer after the stored fields, and a
        // null second argument throws on intValue.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.movieDetailsOverlay((ApiContent)this.subject, this.flag, this.position, this.primaryAction, (Function2)this.decoration, this.secondaryAction, this.changed, this.defaultMask, (Composer)object, ((Integer)object2).intValue());
            case 1:
                return HomeScreenKt.movieDetailsOverlay2((ApiContent)this.subject, this.flag, this.position, this.primaryAction, (Function2)this.decoration, this.secondaryAction, this.changed, this.defaultMask, (Composer)object, ((Integer)object2).intValue());
            default:
                return ProfileAvatarKt.profileAvatarContent((Profile)this.subject, this.flag, this.position, this.primaryAction, this.secondaryAction, (androidx.compose.ui.Modifier)this.decoration, this.changed, this.defaultMask, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
