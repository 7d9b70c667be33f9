/*
 * One-argument Kotlin lambda that takes an id string, clears a selection, collapses the home tab
 * view model, and navigates to an album, artist or track detail route chosen by kind.
 */
package unnamed;

import android.net.Uri;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackNavigationLambda implements Function1 {
    public final int kind;
    public final HomeTabViewModel homeTabViewModel;
    public final NavHostController navigator;
    public final k73 selectionState;

    public TrackNavigationLambda(HomeTabViewModel homeTabViewModel, NavHostController navigator, k73 selectionState, int i) {
        this.kind = i;
        this.homeTabViewModel = homeTabViewModel;
        this.navigator = navigator;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        k73 selection = this.selectionState;
        NavHostController nav = this.navigator;
        HomeTabViewModel homeTabViewModel = this.homeTabViewModel;
        String str = (String) obj;
        switch (i) {
            case 0:
                // getClass forces a NullPointerException for a null string before any state
                // changes.
                str.getClass();
                selection.setValue(null);
                homeTabViewModel.setExpanded(false);
                // The id is appended as is. Only the track route below percent-encodes it, so an
                // id of "a b" becomes "track_detail/a%20b".
                nav.navigate("album_detail/".concat(str));
                return unit;
            case 1:
                str.getClass();
                selection.setValue(null);
                homeTabViewModel.setExpanded(false);
                nav.navigate("artist_detail/".concat(str));
                return unit;
            // Any kind other than 0 or 1 takes the track route.
            default:
                str.getClass();
                selection.setValue(null);
                homeTabViewModel.setExpanded(false);
                nav.navigate("track_detail/" + Uri.encode(str));
                return unit;
        }
    }
}
