/*
 * Goes through KYC submission from the drawer and checks each guard on the way. Step 1 needs a
 * document type and lets the country be changed through CountryListActivity, whose result the test
 * feeds back by hand. Step 2 rejects the form one missing field or photo at a time, and each photo
 * is picked from the album and uploaded to the server before the next check. After the final
 * submission the server marks the user as under review, and Main's drawer shows the verifying
 * label once Main is resumed. The private helpers find started intents, read and fill fields, and
 * pick dialog rows.
 */
package com.velbetix.account.ui.kyc;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.countrylist.CountryListActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.widget.TextInputView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** KYC from the drawer: country, document type, names and number, three photos, submitted; the drawer shows it under review. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class KYCStep1ActivityTest extends StandInTest {
    @Test
    public void submitPassportThenUnderReview() throws IOException {
        ActivityController<MainActivity> main = SecurityFlow.startLoggedIn();
        SecurityFlow.tapDrawerItem(main.get(), R.id.verifyLayout);
        KYCStep1Activity step1 = StandInStart.next(KYCStep1Activity.class).get();
        // The country from the IP lookup is preselected; no document type yet.
        assertEquals("United States", text(step1, R.id.tv_choose_country));
        // With no document type chosen, going on is refused with a toast.
        SecurityFlow.click(step1, R.id.tv_go_on);
        assertEquals(step1.getString(R.string.bac_choose_certificate_type), SecurityFlow.toast());

        SecurityFlow.click(step1, R.id.tv_choose_country);
        // The country tap only records a start for a result, so the test builds the list from the
        // captured intent and hands its result back to step 1 itself.
        ShadowActivity.IntentForResult pick = nextForResult(step1, CountryListActivity.class.getName());
        CountryListActivity countries = org.robolectric.Robolectric.buildActivity(CountryListActivity.class, pick.intent).setup().get();
        SecurityFlow.idle();
        ViewGroup rows = countries.findViewById(R.id.country_rv);
        // The first row, Japan as the check after it shows, sets the result that the list returns.
        rows.getChildAt(0).performClick();
        shadowOf(step1).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("Japan", text(step1, R.id.tv_choose_country));
        SecurityFlow.click(step1, R.id.tv_choose_certificate_type);
        // The passport option in the document-type dialog fills the type label.
        SecurityFlow.dialog().findViewById(R.id.id_passport).performClick();
        assertEquals(step1.getString(R.string.bac_passport), text(step1, R.id.tv_choose_certificate_type));
        SecurityFlow.shot("KYCStep1Activity-kyc-step1", step1.getWindow().getDecorView());
        SecurityFlow.click(step1, R.id.tv_go_on);

        KYCStep2Activity step2 = StandInStart.next(KYCStep2Activity.class).get();
        // Because passport was chosen, the first photo slot is titled for the cover image.
        assertEquals(step2.getString(R.string.bac_certificate_cover_image), text(step2, R.id.tv_certificate_1_title));
        // Each empty field and missing photo stops the submission with its own message, in screen order.
        SecurityFlow.click(step2, R.id.tv_go_on);
        assertEquals(step2.getString(R.string.bac_input_first_name), SecurityFlow.toast());
        input(step2, R.id.et_first_name, "Taro");
        SecurityFlow.click(step2, R.id.tv_go_on);
        assertEquals(step2.getString(R.string.bac_input_last_name), SecurityFlow.toast());
        input(step2, R.id.et_last_name, "Yamada");
        SecurityFlow.click(step2, R.id.tv_go_on);
        assertEquals(step2.getString(R.string.bac_input_certificate_number), SecurityFlow.toast());
        input(step2, R.id.et_certificate_number, "TK1234567");
        SecurityFlow.click(step2, R.id.tv_go_on);
        assertEquals(step2.getString(R.string.bac_upload_certificate_cover_image), SecurityFlow.toast());
        SecurityFlow.shot("KYCStep1Activity-kyc-step2", step2.getWindow().getDecorView());

        // slots and missing are paired by offset: after the photo in slots[i] is uploaded, the
        // next go-on asks for missing[i], the photo for slots[i+1]. So after the cover the toast
        // asks for the info page, after the second photo it asks for the handheld one, and after
        // the third nothing is checked.
        int[] slots = {R.id.iv_front_pic, R.id.iv_back_pic, R.id.iv_handhold_front_pic};
        int[] missing = {R.string.bac_upload_certificate_info_page_image, R.string.bac_upload_certificate_handhold_info_page_image};
        for (int i = 0; i < slots.length; i++) {
            int slot = slots[i];
            SecurityFlow.gallery(step2, () -> {
                SecurityFlow.click(step2, slot);
                // The slot tap opens a choice dialog, and the album row is picked by its text.
                choose(SecurityFlow.dialog(), step2.getString(R.string.bcm_choose_from_album));
            });
            // A final copy of the count for the lambda; each upload adds one entry on the server,
            // so the wait is for i + 1 entries.
            int uploaded = i + 1;
            StandInStart.await(() -> server.getExchange().getUploads().size() == uploaded);
            SecurityFlow.idle();
            if (i < missing.length) {
                SecurityFlow.click(step2, R.id.tv_go_on);
                assertEquals(step2.getString(missing[i]), SecurityFlow.toast());
            }
        }
        User demo = server.getExchange().getUsers().values().iterator().next();
        // With every field and photo present, submitting finishes step 2 and opens the reviewing
        // page.
        SecurityFlow.click(step2, R.id.tv_go_on);
        StandInStart.await(step2::isFinishing);
        StandInStart.next(KYCReviewingActivity.class);
        // State 1 on the server is the value that makes the drawer show verifying.
        assertEquals(1, demo.getRealName());
        // Resuming Main makes the drawer read the account again.
        main.pause().resume();
        TextView status = main.get().findViewById(R.id.tv_verify_status);
        StandInStart.await(() -> step1.getString(R.string.bcm_verifying).equals(status.getText().toString()));
    }

    /** The next activity of the given class started for a result. */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, String type) {
        // Takes the queued for-result starts in order and returns the first whose component class
        // has the given name. Starts that don't match, including those without a component, are
        // consumed and discarded. When the queue runs out it throws.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            String started = next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName();
            if (type.equals(started)) {
                return next;
            }
        }
        throw new AssertionError("nothing started for a result");
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void input(Activity page, int id, String text) {
        ((TextInputView) page.findViewById(id)).getAppCompatEditText().setText(text);
    }

    /** Taps the row of a choice dialog that shows the given text. */
    private static void choose(Dialog dialog, String label) {
        ViewGroup list = dialog.findViewById(R.id.single_choice_list);
        // Compares each row's item text exactly; the first match is clicked and the search stops,
        // and if no row matches it throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.single_choice_item_text)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }
}
