/*
 * Runs one of five composable calls from a stored subject, two callbacks and a changed value when
 * invoked with a Composer and an Integer. The Section and String constructors fix variant 2 and 1.
 * The generic constructor takes variant as given and covers showExitConfirmationDialog (0),
 * heroCarousel (3), and updateSearchScreen (any other value). The callbacks are typed as Function,
 * so each branch casts them to Function0 or Function1 as its target needs.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.model.Section;
import com.zalvatro.v3.viewmodel.HomeViewModel;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Function;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeMultiInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final Object subject;
    public final Function secondCallback;
    public final Function firstCallback;
    public final int changed;

    /**
     * The type of subject depends on variant: a FocusRequester for 0, a List for 3 and a
     * HomeViewModel for values above 3.
     */
    public HomeMultiInvoker(Object subject, Function firstCallback, Function secondCallback, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    /**
     * The Function1 parameter is stored as secondCallback, so sectionRow receives it second and
     * the Function0 third.
     */
    public HomeMultiInvoker(Section subject, Function1 secondCallback, Function0 firstCallback, int changed) {
        this.variant = 2;
        this.subject = subject;
        this.secondCallback = secondCallback;
        this.firstCallback = firstCallback;
        this.changed = changed;
    }

    /**
     * Both callbacks come before the String subject, matching the order in which pinDialog
     * receives them.
     */
    public HomeMultiInvoker(Function0 firstCallback, Function0 secondCallback, String subject, int changed) {
        this.variant = 1;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.subject = subject;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.showExitConfirmationDialog((FocusRequester)this.subject, (Function0)this.firstCallback, (Function0)this.secondCallback, this.changed, (Composer)object, ((Integer)object2).intValue());
            case 1:
                return HomeScreenKt.pinDialog((Function0)this.firstCallback, (Function0)this.secondCallback, (String)this.subject, this.changed, (Composer)object, ((Integer)object2).intValue());
            case 2:
                return HomeScreenKt.sectionRow((Section)this.subject, (Function1)this.secondCallback, (Function0)this.firstCallback, this.changed, (Composer)object, ((Integer)object2).intValue());
            case 3:
                // This is the only branch that casts both callbacks to Function1, so a Function0
                // stored here throws when invoke runs.
                return HomeScreenKt.heroCarousel((List)this.subject, (Function1)this.firstCallback, (Function1)this.secondCallback, this.changed, (Composer)object, ((Integer)object2).intValue());
            default:
                return SearchScreenKt.updateSearchScreen((HomeViewModel)this.subject, (Function0)this.firstCallback, (Function1)this.secondCallback, this.changed, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
