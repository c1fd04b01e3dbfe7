package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game's Android side as the game does, Robolectric playing the device and the calls in
 * -Dcalls the game's scripts: mvn -q test -Dtest=Launcher -Dcalls="showBanner;getBannerHeight".
 * A call is ADManager's static method name and its arguments, split by spaces; "tap TEXT" presses
 * the button TEXT on the dialog last shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** The device's photo album: each picture that MediaStore inserts lands in a file. */
    public static class Album extends ContentProvider {
        /**
         * Parallel lists indexed by insert order: entry i is the display name and file of the
         * picture whose content URI ends in id i.
         */
        static final List<String> titles = new ArrayList<>();
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // Each insert gets its own temp file; the id returned below is that file's index,
                // which openFile parses back. After the first insert files has one entry and the
                // URI ends in /0.
                files.add(File.createTempFile("album", ".jpg"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            titles.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A URI whose id was not handed out by insert throws IndexOutOfBoundsException here.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Installs the Play Store and the photo album on the device, then launches AppActivity. */
    static Activity launch() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // The Play Store package must be installed for the store intents and the ReviewManager
        // stub's review request to succeed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // The static lists are cleared so that picture ids and titles start again at zero on each
        // launch.
        Album.titles.clear();
        Album.files.clear();
        // Registering Album under MediaStore's authority makes the app's MediaStore inserts and
        // file opens reach it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // setup() takes the activity through create, start and resume, so AppActivity's onCreate
        // has already run when this returns.
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the ad loads and scripts posted during onCreate, so each test starts after the
        // launch's banner and rewarded video results.
        idle();
        return activity;
    }

    /** Runs what was posted to the main looper, which also stands in for the GL thread. */
    static void idle() {
        // Runs only tasks due now; delayed ones wait for idleFor, which the expiry tests use to
        // advance time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under the tag: "evalString" for the scripts, "FirebaseAnalytics" for events. */
    static List<String> logs(String tag) {
        // Messages keep log order, which the tests compare against exact lists.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void run() throws Exception {
        // Sends every Android log line to standard output, so script evaluations and analytics
        // events are printed as they happen.
        ShadowLog.stream = System.out;
        Activity activity = launch();
        AlertDialog shown = null;
        int pictures = 0;
        // With no property the split gives one empty call, skipped below; "showBanner;
        // getBannerHeight" gives two calls.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split(" +");
            // Skips empty calls, such as the one after a trailing semicolon.
            if (words[0].isEmpty())
                continue;
            System.out.println("> " + call.trim());
            // A tap keeps the whole rest of the call after "tap ", so button text with spaces
            // still matches: "tap A B" presses the button "A B".
            if (words[0].equals("tap"))
                tap(shown, call.trim().substring(4));
            else
                System.out.println("returned: " + invoke(words));
            // Posted work such as loads and button handlers runs before the checks below.
            idle();
            // getNextStartedActivity removes each intent it returns, so the loop prints every
            // intent started by this call and stops at null.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
                System.out.println("started: " + describe(intent));
            // Compared by identity: a dialog is printed only when a new one has been shown since
            // the last call.
            if (ShadowAlertDialog.getLatestAlertDialog() != shown) {
                shown = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("dialog: " + shadowOf(shown).getTitle() + " | " + shadowOf(shown).getMessage()
                        + " | " + buttonText(shown, AlertDialog.BUTTON_POSITIVE) + " | " + buttonText(shown, AlertDialog.BUTTON_NEGATIVE));
            }
            // pictures counts the album entries already printed, so only those added by this call
            // are printed.
            for (; pictures < Album.files.size(); pictures++)
                System.out.println("album: " + Album.titles.get(pictures) + ", " + Album.files.get(pictures).length() + " bytes");
        }
    }

    /** Calls ADManager's static method, its arguments converted as the engine's bridge does. */
    private static Object invoke(String[] words) throws Exception {
        // getMethods gives no set order, so between overloads with the same name and argument
        // count the one chosen is not fixed.
        for (Method method : ADManager.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[0]) || types.length != words.length - 1)
                continue;
            Object[] args = new Object[types.length];
            for (int k = 0; k < types.length; k++) {
                String word = words[k + 1];
                // Only int, float and boolean are parsed; any other parameter gets the raw word.
                // "addFirebaseLevel 3" passes Integer 3; a non-number word throws
                // NumberFormatException, and Boolean.valueOf gives false for any word but "true"
                // in any case.
                args[k] = types[k] == int.class ? Integer.valueOf(word)
                        : types[k] == float.class ? Float.valueOf(word)
                        : types[k] == boolean.class ? Boolean.valueOf(word) : word;
            }
            // The receiver is null, so only static methods can be called this way.
            return method.invoke(null, args);
        }
        // Reached when no public method has that name and argument count.
        throw new NoSuchMethodException("ADManager." + words[0] + " with " + (words.length - 1) + " arguments");
    }

    private static void tap(AlertDialog dialog, String text) {
        // Only the positive and negative buttons are searched; with no dialog shown or no matching
        // text, nothing is pressed.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE})
            if (text.equals(buttonText(dialog, which)))
                dialog.getButton(which).performClick();
    }

    private static String buttonText(AlertDialog dialog, int which) {
        // Gives null when no dialog has been shown yet or it lacks that button, which prints as
        // "null".
        Button button = dialog == null ? null : dialog.getButton(which);
        return button == null ? null : button.getText().toString();
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder("action=" + intent.getAction() + " data=" + intent.getData()
                + " package=" + intent.getPackage() + " type=" + intent.getType());
        Bundle extras = intent.getExtras();
        if (extras != null)
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        return text.toString();
    }
}
