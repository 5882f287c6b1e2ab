/*
 * Walks the launch screens in one Robolectric test. Each loop settles background work, records the
 * current screen and taps its first visible button. It then waits on the simulated clock for the
 * next started activity and builds that activity from the same intent.
 */
package com.lanvevia.expensemanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvevia.expensemanager.appBase.view.MainActivity;
import com.lanvevia.expensemanager.appBase.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start (not a test: Surefire's patterns skip this name). Launches the app as a first launch on a phone,
 * lets the splash delay pass, follows each started activity (tapping Accept on the disclosure) until the home
 * shows, and prints each screen's name and visible texts and saves its PNG under target/screens/.
 * Run: mvn test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private int screen;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            TestSupport.settle();
            Button accept = show(activity);
            // The loop ends only on reaching MainActivity, right after its screen is recorded.
            if (activity instanceof MainActivity) {
                return;
            }
            // On any screen, its first visible button is tapped.
            if (accept != null) {
                accept.performClick();
            }
            Intent next = null;
            // Allows up to 20 rounds of 500 ms, 10 s of simulated time, for the screen to start
            // another activity.
            for (int wait = 0; next == null && wait < 20; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                TestSupport.settle();
                // getNextStartedActivity consumes the intent, so each one is followed once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
            }
            // Built with the started intent itself, so its extras reach the new activity; setup
            // runs it through create, start and resume.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Prints the screen's visible texts, saves its PNG and returns its first visible button. */
    private Button show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        Button button = collectTexts(root, texts, null);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // Uses the decor view's laid-out size; NATIVE graphics mode is what makes draw produce
        // real pixels here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: with screen at 1, the next file name is 2, a hyphen, the activity's simple name
        // and .png.
        File file = new File("target/screens", ++screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return button;
    }

    private static Button collectTexts(View view, StringBuilder texts, Button button) {
        // isShown also requires every ancestor to be visible, and empty texts are skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
            // The walk is depth-first with each parent before its children, so the first button in
            // tree order wins.
            if (button == null && view instanceof Button) {
                button = (Button) view;
            }
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                button = collectTexts(((ViewGroup) view).getChildAt(i), texts, button);
            }
        }
        return button;
    }
}
