/*
 * Drives Home's shortcut grid and the shortcut editor from end to end. The test logs in from Main,
 * waits for the grid and opens the editor from the tile with feature id 0. It then switches to
 * edit mode, removes id 6 from the user list, adds id 7 from the finance list and saves. Finally
 * it checks the server's stored features and Home's grid. The helpers find a tile by feature id
 * through the list's data and adapter position, so they return null while no view holder is bound,
 * and every wait checks for null before calling isShown.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.view.View;

import com.velbetix.account.StandInTest;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.data.MainFeature;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.texts;
import static com.velbetix.account.ui.restpwd.RestPwdStep1ActivityTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home's "more" tile opens the shortcut editor; one shortcut removed, one added, saved (the box reads Edit again); Home shows the new set. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class EditEntranceActivityTest extends StandInTest {
    @Test
    public void removeAddSaveShowsOnHome() {
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        SuperRecyclerView grid = main.findViewById(R.id.bixHomeGridWidget);
        // tile returns null until the recycler has bound a holder for that position, so the null
        // check has to come before isShown.
        await(() -> texts(grid).contains("Events|") && tile(grid, 0) != null && tile(grid, 0).isShown());
        tile(grid, 0).performClick();
        EditEntranceActivity edit = StandInStart.next(EditEntranceActivity.class).get();
        SuperRecyclerView mine = edit.findViewById(R.id.userServiceRecyclerView);
        SuperRecyclerView finance = edit.findViewById(R.id.financeServiceRecyclerView);
        // Both editor lists fill asynchronously, so edit mode is switched on only once tile 6 in
        // the user list and tile 7 in the finance list are bound.
        await(() -> tile(mine, 6) != null && tile(finance, 7) != null);

        edit.findViewById(R.id.editCheckBox).performClick();
        // In edit mode a cancel link appears and tiles get an operation button; the wait needs
        // tile 6's button shown and tile 1 bound, so that the next assertion looks at a real view.
        await(() -> edit.findViewById(R.id.cancelEditTextView).isShown() && shown(op(mine, 6)) && op(mine, 1) != null);
        // Tile 1 is bound, but its button stays hidden, so that shortcut cannot be removed.
        assertFalse(op(mine, 1).isShown());
        op(mine, 6).performClick();
        await(() -> shown(op(finance, 7)));
        op(finance, 7).performClick();
        // One removal and one addition swap "Events" for "Earn" in the user list.
        await(() -> texts(mine).contains("Earn|") && !texts(mine).contains("Events|"));
        snap("EditEntranceActivity-edit-shortcuts", edit.getWindow().getDecorView());
        later();
        // A second click on the check box saves: the cancel link hides and the box reads Edit
        // again.
        edit.findViewById(R.id.editCheckBox).performClick();
        await(() -> !edit.findViewById(R.id.cancelEditTextView).isShown());
        assertEquals("Edit", ((android.widget.TextView) edit.findViewById(R.id.editCheckBox)).getText().toString());
        // The first user in the server's map now holds 1 to 5 and then 7: id 6 is gone and 7 is
        // appended last.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7), server.getExchange().getUsers().values().iterator().next().getFeatures());

        edit.finish();
        // Home's grid must reflect the saved set after the editor closes.
        await(() -> texts(grid).contains("Earn|") && !texts(grid).contains("Events|"));
        assertTrue(tile(grid, 0).isShown());
    }

    /** The add or remove button of the feature's tile. */
    private static View op(SuperRecyclerView list, int id) {
        View tile = tile(list, id);
        // Null when the tile isn't bound, so callers pass the result through shown.
        return tile == null ? null : tile.findViewById(R.id.operationImageView);
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** The tile of the feature with the id, as its list shows it. */
    private static View tile(SuperRecyclerView list, int id) {
        // Scans the list's data for the id and uses the first match's index as the adapter
        // position.
        List<MainFeature> features = list.getList();
        for (int i = 0; i < features.size(); i++) {
            if (features.get(i).id == id) {
                // findViewHolderForAdapterPosition gives null for a position with no bound holder,
                // and then the method returns null.
                return list.findViewHolderForAdapterPosition(i) == null ? null : list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // No feature has that id.
        return null;
    }
}
