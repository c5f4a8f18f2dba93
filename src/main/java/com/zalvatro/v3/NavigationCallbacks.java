/*
 * Static bodies behind the navigation callbacks. Each one changes the screen state and returns
 * Unit, the value the Function callbacks hand back. Some first set returnScreen, set
 * profileToEdit, or start the home view model's session. Every playback entry records where the
 * player should return before it shows the player, and restoreScreenOrKids reads that record back.
 * Route strings are parsed here: parsePlayerRoute builds Screen.Player, and navigateFromHome
 * dispatches on the first path segment, looking sections and subsections up in the current home UI
 * state.
 */
package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.data.model.Profile;
import com.zalvatro.v3.data.model.Section;
import com.zalvatro.v3.data.model.Subsection;
import com.zalvatro.v3.viewmodel.ActivationUiState;
import com.zalvatro.v3.viewmodel.HomeViewModel;
import com.zalvatro.v3.viewmodel.ProfileViewModel;
import com.zalvatro.v3.viewmodel.UserSession;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The bodies of the navigation's callbacks (AppNavigation in MainActivity.kt), which the callback
 * classes of this package (ActionDispatcher, ProfileActionInvoker, ...) call. screen is the shown
 * Screen, returnScreen the one the player goes back to, profileToEdit the profile ProfileEdit shows.
 */
public final class NavigationCallbacks {
    private NavigationCallbacks() {
    }

    public static Object showProfileSelection(MutableState screen) {
        return show(screen, Screen.ProfileSelection.INSTANCE);
    }

    public static Object showHome(MutableState screen) {
        return show(screen, Screen.Home.INSTANCE);
    }

    public static Object finishActivity(MainActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    /** My List opens its own details overlay, so the navigation has nothing to do on a click. */
    public static Object ignoreContent(ApiContent content) {
        return Unit.INSTANCE;
    }

    /** Live playback keeps no progress. */
    public static Object ignoreProgress(String movieId, Long positionMs, Long durationMs) {
        return Unit.INSTANCE;
    }

    /** The player's back: to the screen it was opened from, else the kids catalogue. */
    public static Object restoreScreenOrKids(MutableState returnScreen, MutableState screen) {
        // The cast needs returnScreen to hold a Screen or null; any other value throws
        // ClassCastException.
        Screen back = (Screen) returnScreen.getValue();
        return show(screen, back != null ? back : Screen.Kids.INSTANCE);
    }

    /** The add tile: ProfileEdit with no profile creates one. */
    public static Object clearProfileAndEdit(MutableState profileToEdit, MutableState screen) {
        // Clearing comes before the switch, so ProfileEdit never opens on a profile left there by
        // an earlier edit.
        profileToEdit.setValue(null);
        return show(screen, Screen.ProfileEdit.INSTANCE);
    }

    /** After activation: the profiles, or the creation of a first one when there is none. */
    public static Object resolveProfileScreen(ProfileViewModel profileViewModel, MutableState screen) {
        // Reads the profile list's current value once. An empty list opens creation instead of a
        // selection screen with nothing to pick.
        boolean none = profileViewModel.getProfiles().getValue().isEmpty();
        return show(screen, none ? Screen.ProfileEdit.INSTANCE : Screen.ProfileSelection.INSTANCE);
    }

    /**
     * Every play method below sets returnScreen before it shows the player. Without that step,
     * restoreScreenOrKids would send Back to whatever an earlier caller stored, or to Kids.
     */
    public static Object playKidsRoute(MutableState returnScreen, MutableState screen, String route) {
        returnScreen.setValue(Screen.Kids.INSTANCE);
        return show(screen, parsePlayerRoute(route));
    }

    public static Object playKidsLive(MutableState returnScreen, MutableState screen, String url) {
        returnScreen.setValue(Screen.Kids.INSTANCE);
        // Live playback takes the raw URL instead of a parsed player route, so it has no start
        // position and no series data.
        return show(screen, new Screen.KidsLivePlayer(url));
    }

    public static Object editProfile(MutableState profileToEdit, MutableState screen, Profile profile) {
        profileToEdit.setValue(profile);
        return show(screen, Screen.ProfileEdit.INSTANCE);
    }

    public static Object playFromSearch(MutableState returnScreen, MutableState screen, String route) {
        returnScreen.setValue(Screen.Search.INSTANCE);
        return show(screen, parsePlayerRoute(route));
    }

    public static Object playFromMyList(Screen.MyList target, MutableState returnScreen, MutableState screen, String route) {
        returnScreen.setValue(target);
        return show(screen, parsePlayerRoute(route));
    }

    public static Object playFromCatalog(Screen.MovieCatalog target, MutableState returnScreen, MutableState screen, String route) {
        // Storing the given MovieCatalog keeps its subsection, so Back reopens that same
        // catalogue.
        returnScreen.setValue(target);
        return show(screen, parsePlayerRoute(route));
    }

    /**
     * A chosen profile starts the session of Home (or Kids, for a kids profile) with the account
     * that activation reported.
     */
    public static Object selectProfile(HomeViewModel homeViewModel, State activation, MutableState screen, Profile profile) {
        // The account fields are read from the activation state at the moment of selection. The
        // device id is passed as it is; usuario, the profile pin, fechaVencimiento and the account
        // pin become "" when null, so UserSession never receives null for those.
        ActivationUiState account = (ActivationUiState) activation.getValue();
        homeViewModel.setUserSession(new UserSession(profile.getId(), profile.getName(), profile.getAvatarUrl(),
                profile.isAdmin(), account.getDeviceId(), orEmpty(account.getUsuario()), orEmpty(profile.getPin()),
                orEmpty(account.getFechaVencimiento()), orEmpty(account.getPin())));
        return show(screen, profile.isKids() ? Screen.Kids.INSTANCE : Screen.Home.INSTANCE);
    }

    /**
     * "player/{movieId}/{startMs}?url={url}[&type=serie&season={s}&episode={e}&epName={name}]",
     * with url and epName URL-encoded, as the screens build it.
     */
    public static Screen.Player parsePlayerRoute(String route) {
        // Example: "player/m42/90000?url=a%20b&type=serie&season=2" gives path
        // ["player","m42","90000"] and query url="a b", type="serie", season="2". The result is
        // Player("a b", "m42", 90000, "serie", "2", null, null).
        int q = route.indexOf('?');
        // Only the part before '?' is split on '/', so the query can't shift the path indexes.
        String[] path = (q < 0 ? route : route.substring(0, q)).split("/");
        Map<String, String> query = new HashMap<>();
        if (q >= 0) {
            for (String pair : route.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs that have no '=' or an empty name. A repeated name keeps its
                // last value because put overwrites.
                if (eq > 0) {
                    // Values are decoded as form data: '+' becomes a space and %XX sequences are
                    // read as UTF-8. A malformed % sequence throws IllegalArgumentException out of
                    // this method.
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        long startMs = 0;
        try {
            // A missing path[2] throws ArrayIndexOutOfBoundsException and a non-number throws
            // NumberFormatException. Both are RuntimeExceptions, so either one leaves startMs at
            // 0.
            startMs = Long.parseLong(path[2]);
        } catch (RuntimeException e) {
            // no start position: from the beginning
        }
        // path[1] is the movie id, or "" when the route has no second segment. url defaults to ""
        // and type to "movie"; season, episode and epName stay null when absent.
        return new Screen.Player(query.getOrDefault("url", ""), path.length > 1 ? path[1] : "", startMs,
                query.getOrDefault("type", "movie"), query.get("season"), query.get("episode"), query.get("epName"));
    }

    /**
     * Home's routes: "player/..." (as parsePlayerRoute reads it), "livetv/{api}", "section/{cve}",
     * "catalog/{subsection cve}", "search", "mylist", "kids" and "profiles".
     */
    public static Object navigateFromHome(HomeViewModel homeViewModel, MutableState returnScreen, MutableState screen, String route) {
        // The first segment picks the target, and everything after the first '/' is decoded as one
        // argument. For example, "section/a%20b" gives name "section" and arg "a b", and "search"
        // gives arg "".
        int slash = route.indexOf('/');
        String name = slash < 0 ? route : route.substring(0, slash);
        String arg = slash < 0 ? "" : URLDecoder.decode(route.substring(slash + 1), StandardCharsets.UTF_8);
        switch (name) {
            case "player":
                returnScreen.setValue(Screen.Home.INSTANCE);
                // The raw route goes to parsePlayerRoute, not arg, because that method splits and
                // decodes on its own.
                return show(screen, parsePlayerRoute(route));
            case "livetv":
                return show(screen, new Screen.LiveTV(arg));
            case "search":
                return show(screen, Screen.Search.INSTANCE);
            case "mylist":
                return show(screen, Screen.MyList.INSTANCE);
            case "kids":
                return show(screen, Screen.Kids.INSTANCE);
            case "profiles":
                return show(screen, Screen.ProfileSelection.INSTANCE);
            default:
                // section, catalog and any unknown name land here. The sections of the current UI
                // state are searched in order and the first match wins.
                for (Section section : homeViewModel.getUiState().getValue().getSections()) {
                    if (name.equals("section") && section.getCve().equals(arg)) {
                        return show(screen, new Screen.SubsectionSelector(section));
                    }
                    // Subsections can be null and are checked before the loop. A catalog cve is
                    // looked up across the subsections of every section.
                    if (name.equals("catalog") && section.getSubsections() != null) {
                        for (Subsection subsection : section.getSubsections()) {
                            if (subsection.getCve().equals(arg)) {
                                return show(screen, new Screen.MovieCatalog(subsection));
                            }
                        }
                    }
                }
                // An unknown name, or a cve that none of the loaded sections holds, leaves screen
                // unchanged and still returns Unit.
                return Unit.INSTANCE;
        }
    }

    /**
     * Every callback ends in this method, so each one both sets the state and yields Unit.
     */
    private static Object show(MutableState screen, Screen target) {
        screen.setValue(target);
        return Unit.INSTANCE;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
