package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.util.List;

/** The jobs besides the ads, started as the game starts them: AppActivity, then ADManager. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenshotIsSavedToTheAlbumOnlyWhenTheFileExists() throws Exception {
        launch();
        String path = ADManager.getSDPictures();

        ADManager.savePrintScreen(path);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ADManager.savePrintScreen(path);
        idle();
        assertEquals("Success！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(List.of("supermodelgrowthdiary"), Launcher.Album.titles);
    }

    @Test
    public void storePagesWithoutAStoreAreLogged() {
        Activity activity = launch();
        shadowOf(activity.getApplication()).checkActivities(true);

        ADManager.onMore();
        assertEquals(List.of("store no found!"), logs("common"));
    }
}
