/*
 * Drives ADManager's non-ad calls through a launched AppActivity and checks what reaches the
 * device: dialogs, started intents, album entries and log lines. Each test calls launch() first,
 * since that installs the Play Store and the album provider and runs the activity's onCreate. Work
 * that ADManager posts is then run by idle() before the checks.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.idle;
import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.util.List;

/** The jobs besides the ads, started as the game starts them: AppActivity, then ADManager. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Test
    public void screenshotIsSavedToTheAlbumOnlyWhenTheFileExists() throws Exception {
        // launch() also clears Album's lists, so the album title asserted at the end can only come
        // from the second save here.
        launch();
        String path = ADManager.getSDPictures();
        assertTrue(path.endsWith("/supermodelgrowthdiary.png"));

        // The file at path does not exist yet, so no dialog may appear.
        ADManager.savePrintScreen(path);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A real, decodable 4 by 4 PNG is written so that the second save has a picture to copy
        // into the album.
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ADManager.savePrintScreen(path);
        idle();
        // The expected title ends in a full-width exclamation mark, so an ASCII one in the code
        // under test would not match.
        assertEquals("Success！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(List.of("supermodelgrowthdiary"), Launcher.Album.titles);
    }

    @Test
    public void shareSendsTheStoreLinkThroughAnEmailChooser() {
        Activity activity = launch();

        // The argument is only a placeholder; the test expects the same shared text whatever it
        // is.
        ADManager.sendEmailPrintScreen("unused");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("E-mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as its EXTRA_INTENT extra, which is where the type
        // and text are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Here is the free app for you!https://play.google.com/store/apps/details?id=org.cocos2dx.javascript",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storePagesOpenInThePlayStoreOrAreLoggedWithoutIt() {
        Activity activity = launch();

        ADManager.onOpenOther("https://play.google.com/store/apps/details?id=other.game");
        ADManager.onMore();
        // the activity started last comes first
        for (String page : List.of("https://play.google.com/store/apps/dev?id=0000000000000000000",
                "https://play.google.com/store/apps/details?id=other.game")) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Uri.parse(page), intent.getData());
            assertEquals("com.android.vending", intent.getPackage());
        }

        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, which is the case the "common" log line covers.
        shadowOf(activity.getApplication()).checkActivities(true);
        ADManager.onMore();
        assertEquals(List.of("store no found!"), logs("common"));
    }

    @Test
    public void rateDialogOpensThisAppsStorePage() {
        Activity activity = launch();

        ADManager.showCommon();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this APP", shadowOf(dialog).getTitle());
        // idle() runs any work the button's handler posted before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=org.cocos2dx.javascript"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        Activity activity = launch();

        ADManager.onYinSiZhengCe();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy"), intent.getData());
    }

    @Test
    public void reviewIsLaunchedWithTheStoreAndFailsWithoutIt() {
        Activity activity = launch();

        ADManager.showReview();
        idle();
        // Removing the store package makes the ReviewManager stub's request fail, giving the last
        // expected log line; the first call gives the two success lines.
        shadowOf(activity.getPackageManager()).removePackage("com.android.vending");
        ADManager.showReview();
        idle();
        assertEquals(List.of("show Review Success", "show Review submit Success", "show Review Fail"),
                logs("show_review"));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void countryAndLanguageAreTheDefaultLocales() {
        launch();

        assertEquals("FR", ADManager.getCountry());
        assertEquals("fr", ADManager.getLanguage());
    }

    @Test
    public void analyticsLogsLevelsAndInfo() {
        launch();

        ADManager.addFirebaseLevel(3);
        ADManager.addFirebaseInfo("win");
        // The select_content event is logged during launch; the FirebaseAnalytics stub sorts
        // parameter keys, so "character" comes before "level" and "win".
        assertEquals(List.of("select_content content_type=game_client", "level_up character=character level=3",
                "win character=character win=1"), logs("FirebaseAnalytics"));
    }
}
