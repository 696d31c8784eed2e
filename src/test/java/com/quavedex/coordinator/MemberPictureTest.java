/*
 * Tests the three member pictures across save, sync and a later open. A new member gets a profile,
 * passbook and identity picture, each chosen through pick. The sync adapter then sends the member,
 * and the sent body must carry the pictures. After the local picture files are deleted, the member
 * is opened from the list and each image view must start ZoomInZoomOut on a non-empty file.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: member pictures (attach on AddMember, upload by Sync, download and view in ZoomInZoomOut). */
@RunWith(RobolectricTestRunner.class)
public class MemberPictureTest {

    private PlatformServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        account = AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void profilePassbookAndIdentifierPicturesAreAttachedUploadedThenDownloadedAndShown() throws Exception {
        // Built without an intent, so the screen adds a new member.
        AddMember screen = Robolectric.buildActivity(AddMember.class).setup().get();
        ((EditText) screen.findViewById(R.id.memberNameInput)).setText("Lata Shinde");
        // The statuses, bank details and identifier are filled so the passbook and identity
        // pictures each have a record to attach to.
        MemberAddTest.select(screen, R.id.lifeStatusSpinner, "LIFE_STATUS.ALIVE");
        MemberAddTest.select(screen, R.id.workStatusSpinner, "MEMBER_WORK_STATUS.WORKING");
        ((EditText) screen.findViewById(R.id.bankNameInput)).setText("Janata Sahakari Bank");
        ((EditText) screen.findViewById(R.id.accountNumberInput)).setText("001122334455");
        MemberAddTest.select(screen, R.id.firstIdentificationSpinner, "PERSON_IDENTIFIER.AADHAAR");
        ((EditText) screen.findViewById(R.id.firstIdentificationEditText)).setText("123456789012");
        pick(screen, R.id.member_profilepicEditBtn);
        pick(screen, R.id.member_passbookPicEditBtn);
        pick(screen, R.id.member_IdentifierEditBtn);
        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();
        AppTestSupport.runSyncAdapter(account);

        // First body on the member path. The profile picture goes under "iconpic", the others each
        // as the only attachment of the first bank detail and the first identifier.
        JsonObject sent = server.records("/api/member/v1").get(0).getAsJsonObject();
        assertTrue(sent.has("iconpic"));
        JsonObject person = sent.getAsJsonObject("iE").getAsJsonObject("person");
        assertEquals(1, person.getAsJsonArray("personBankDetailList").get(0).getAsJsonObject().getAsJsonArray("attachmentList").size());
        assertEquals(1, person.getAsJsonArray("personIdentifierList").get(0).getAsJsonObject().getAsJsonArray("attachmentList").size());

        // another device: the member without its local pictures
        for (int picture : new int[]{R.id.personImg, R.id.passbookImg, R.id.firstCameraButton}) {
            // Pictures are kept in external storage as the view id plus .jpg, so after this delete
            // the files checked below must be written again.
            new File(Environment.getExternalStorageDirectory(), picture + ".jpg").delete();
        }
        MemberHome home = MemberEditTest.memberList("aliasId=0&&name=Lata");
        shadowOf((ListView) home.findViewById(R.id.memberListView)).performItemClick(0);
        AddMember member = Robolectric.buildActivity(AddMember.class, shadowOf(home).getNextStartedActivity()).setup().get();
        for (int picture : new int[]{R.id.personImg, R.id.passbookImg, R.id.firstCameraButton}) {
            // Each click is followed by idle so work posted to the main looper finishes before the
            // started intent is read.
            member.findViewById(picture).performClick();
            idle();
            Intent view = shadowOf(member).getNextStartedActivity();
            assertEquals(ZoomInZoomOut.class.getName(), view.getComponent().getClassName());
            File shown = new File(view.getStringExtra("image"));
            // The shown path comes in the "image" extra.
            assertTrue(shown.isFile() && shown.length() > 0);
        }
    }

    /** Picks a picture from the gallery for the button's image. */
    static void pick(AddMember screen, int button) throws Exception {
        // A real 640x480 JPEG at quality 90 is written so the screen gets an image it can decode.
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        screen.findViewById(button).performClick();
        // Item 1 of the chooser dialog is the gallery, which starts an activity for result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // Returns the photo's file URI as the result, as a gallery would.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
