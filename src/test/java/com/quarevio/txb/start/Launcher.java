/*
 * Runs the app's start path outside a test suite and reports where it ends up. `main` hands the
 * class to JUnit so that the Robolectric runner builds the Android environment before `start`
 * runs. `start` keeps the newest activity in `current` and keeps following started activities
 * until three seconds pass with none new. It then reports that screen and the dialog still
 * showing, if any. `collectTexts` supplies the text lists for both the activity and the dialog,
 * and the same two windows are drawn into one bitmap.
 */
package com.quarevio.txb.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevio.txb.base.SplashActivity;
import com.quarevio.txb.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start (run by start.sh, not a test): starts the manifest's launcher activity under
 * Robolectric, follows each activity the app starts as Android would, idles the main looper, then prints the
 * screen reached (activity and visible texts) and writes it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * The exit code is 0 only when the single test passes, so a shell script can branch on it;
     * each failure's stack trace is printed first.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The three-second window restarts whenever a new activity is followed, so chains of
        // redirects are allowed to finish.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            // The backend is settled on every pass so that replies which lead to navigation can
            // arrive before the intent queue is checked.
            TestBackend.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component, such as an implicit or home intent, is not followed
            // and counts as quiet time.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was created and later dismissed is dropped, so only a visible dialog is
        // reported and drawn.
        if (dialog != null && !dialog.isShowing()) {
            dialog = null;
        }
        System.out.println("Screen: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        collectTexts(current.getWindow().getDecorView(), texts);
        System.out.println("Texts: " + texts);
        if (dialog != null) {
            texts.clear();
            collectTexts(dialog.getWindow().getDecorView(), texts);
            System.out.println("Dialog: " + texts);
        }
        View decor = current.getWindow().getDecorView();
        // Each side is clamped to at least 1, because creating a bitmap fails on a zero dimension,
        // for example when the decor view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // A translucent black wash is laid over the activity before the dialog is drawn on
            // top.
            canvas.drawColor(0x66000000);
            // This centres the dialog. For example, a 1080 px wide bitmap and an 800 px wide
            // dialog give an x offset of (1080 - 800) / 2 = 140.
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f, (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        // The path is relative, so the file lands under the working directory's `target` folder,
        // and that folder must already exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order and stops at any view that is not VISIBLE, which
     * also skips all its descendants. Empty TextViews are left out of the list.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
