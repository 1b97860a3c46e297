package com.zenraren.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of a phone: it starts the activities the app asks for, stacks them, pauses the one below,
 * hands results back when one finishes, and lets time pass on the main looper.
 */
public final class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    private final List<Intent> outside = new ArrayList<>();

    /** Starts the activity of this intent as the launcher would, then follows what it starts for a while. */
    public static Phone launch(Intent intent) {
        Phone phone = new Phone();
        phone.push(intent, -1);
        phone.run(1000);
        return phone;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Intents the app started for other apps (no component: dialer, browser...), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /**
     * Lets the given time pass in small steps, on the main looper's clock and on the wall clock (timers on
     * background threads and network answers run in real time), starting and finishing activities as the app asks.
     */
    public Phone run(long millis) {
        for (long t = 0; t <= millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return this;
    }

    private void push(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        requestCodes.push(requestCode);
        startIntents.push(intent);
    }

    private void follow() {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                push(next.intent, next.requestCode);
                changed = true;
                continue;
            }
            if (next != null) {
                outside.add(next.intent);
            }
            if (top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                Intent startIntent = startIntents.pop();
                int resultCode = shadowOf(done.get()).getResultCode();
                Intent data = shadowOf(done.get()).getResultIntent();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(top()).receiveResult(startIntent, resultCode, data);
                    }
                    stack.peek().restart().resume();
                }
                changed = true;
            }
        }
    }

    /** The system starts an activity of the app over the ones shown (a tapped notification), then time passes. */
    public Phone start(Intent intent) {
        push(intent, -1);
        return run(1000);
    }

    /** The user leaves for a system screen (settings) and comes back: the top activity stops and resumes. */
    public Phone awayAndBack() {
        stack.peek().pause().stop().restart().resume();
        return run(500);
    }

    /** The user turns the phone: the top activity is re-created from its saved state, then time passes. */
    public Phone turn() {
        stack.peek().recreate();
        return run(500);
    }

    /**
     * The user closes the app at the end of a test: every open activity finishes and is destroyed, so nothing of
     * it (late answers, image loads) runs on into the next test.
     */
    public void shutDown() {
        boolean top = true;
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> done = stack.pop();
            requestCodes.pop();
            startIntents.pop();
            done.get().finish();
            if (top) {
                done.pause().stop();
                top = false;
            }
            done.destroy();
        }
    }

    /** Clicks a view of the top activity and lets a moment pass. */
    public Phone click(int id) {
        top().findViewById(id).performClick();
        return run(300);
    }

    /** The texts of the visible text views of the top activity, top to bottom. */
    public List<String> texts() {
        return texts(top().getWindow().getDecorView());
    }

    /** The texts of the visible text views under root, top to bottom. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the top activity's window into a PNG file. */
    public void screenshot(String path) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
