/*
 * Drives the invite-link screen end to end through the app's UI, checking each step both on screen
 * and in the links the server stores for the user. It logs in and reaches the dashboard with
 * InviteFriendActivity2Test.open. It then adds a second link through the add dialog, renames it
 * and makes it the default, in that order, because each step finds the link by the name the step
 * before gave it. The JsonObject taken from the user's link list at the add step is read again
 * after the rename and the default tap, so the later asserts rely on it being the record the
 * server keeps updating.
 */
package com.velbetix.account.ui.invitefriend.v2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.scan.ScanLoginActivityTest;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The invitation links from the dashboard and their name rules: add one with a name
 * and the friend's share, rename it, make it the default; an empty name is refused, in the add
 * and in the rename dialog, without a call.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AddInviteLinkActivityTest extends StandInTest {
    @Test
    public void addRenameAndDefaultLinks() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        // Takes the first user in the server's map as the logged-in account; every link assertion
        // below reads this object.
        User demo = server.getExchange().getUsers().values().iterator().next();
        InviteFriendActivity2 invite = InviteFriendActivity2Test.open(main);
        // The filled level-2 rate text signals that the dashboard's data has loaded, so the add
        // tap happens only after that.
        StandInStart.await(() -> !InviteFriendActivity2Test.text(invite, R.id.tv_level2_rebates_rate).isEmpty());
        invite.findViewById(R.id.ll_add_invite).performClick();
        AddInviteLinkActivity links = StandInStart.next(AddInviteLinkActivity.class).get();
        View root = links.getWindow().getDecorView();
        // One title row means only the account's starting link is listed; with that single link
        // the screen reports 19 remaining.
        StandInStart.await(() -> NewsActivityTest.count(root, R.id.tv_lab_title) == 1);
        assertEquals(links.getString(R.string.bac_remaining_invitation_links, "19"), InviteFriendActivity2Test.text(links, R.id.tv_remain_count));

        links.findViewById(R.id.single_choice_ok).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText name = add.findViewById(R.id.et_nick_name);
        // With one link already present, the suggested name is the links label followed by 2.
        assertEquals(links.getString(R.string.bac_invitation_links) + "2", name.getText().toString());
        name.setText("");
        add.findViewById(R.id.bt_ok).performClick();
        // An empty name shows the cannot-be-empty toast, and the server still holds one link, so
        // no request went out.
        StandInStart.await(() -> links.getString(R.string.bac_remark_cannot_null).equals(ScanLoginActivityTest.toast()));
        assertEquals(1, demo.getLinks().size());
        name.setText("Friends");
        // The second rate option shows 10 % for the inviter, and after saving, the server stores
        // 0.1 as the friend's part.
        add.findViewById(R.id.rb_rate_2).performClick();
        assertEquals("10%", ((TextView) add.findViewById(R.id.tv_my_back_rate)).getText().toString());
        add.findViewById(R.id.bt_ok).performClick();
        StandInStart.await(() -> NewsActivityTest.count(root, R.id.tv_lab_title) == 2);
        // Index 1 is the new link, after the starting one at index 0; this same object is checked
        // again after the rename and the default tap.
        JsonObject added = demo.getLinks().get(1);
        assertEquals("Friends", added.get("desc").getAsString());
        assertEquals("0.1", added.get("lv1_other_part").getAsString());
        assertTrue(NewsActivityTest.texts(root).contains("Friends"));

        // Rename: an empty name stays refused; a new one is saved and shown.
        View title = NewsActivityTest.find(root, "Friends");
        title.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText newName = rename.findViewById(R.id.et_nick_name);
        newName.setText("");
        rename.findViewById(R.id.bt_ok).performClick();
        // Unlike the add dialog, the rename dialog gives no toast to wait for; staying open is the
        // sign that the empty name was refused.
        assertTrue(rename.isShowing());
        newName.setText("Family");
        rename.findViewById(R.id.bt_ok).performClick();
        StandInStart.await(() -> NewsActivityTest.texts(root).contains("Family"));
        assertEquals("Family", added.get("desc").getAsString());
        // The row shows its code beside its word.
        View row = (View) NewsActivityTest.find(root, "Family").getParent().getParent();
        com.velbetix.account.SecurityFlow.shot("AddInviteLinkActivity-invite-links", root);
        // The label text and the code text, joined by a space, must read as the phrase followed by
        // this link's server code.
        assertEquals("Invite code " + added.get("code").getAsString(), ((TextView) row.findViewById(R.id.lab_invite_code)).getText()
                + " " + ((TextView) row.findViewById(R.id.inviteCodeTextView)).getText());

        // The new link becomes the default.
        View mark = ((View) NewsActivityTest.find(root, "Family").getParent()).findViewById(R.id.ll_check_mark);
        mark.performClick();
        // Polls the server record until its flag turns to 1; the check below shows that the
        // starting link lost its default flag.
        StandInStart.await(() -> added.get("is_default").getAsInt() == 1);
        List<JsonObject> all = demo.getLinks();
        assertEquals(0, all.get(0).get("is_default").getAsInt());
    }
}
