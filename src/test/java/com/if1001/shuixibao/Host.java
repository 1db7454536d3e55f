package com.if1001.shuixibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the device's part for the app under Robolectric: starts the launcher Activity, starts each
 * Activity that the app asks for, finishes those that finish (handing results back), and lets the
 * main looper and the background work run. Also the hand of a user: tap, type, back, and what the
 * screen shows.
 */
public class Host {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** The class names of every Activity the app asked to start, in order. */
    public final List<String> started = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The threads running Rx work (a call to the backend, its parsing), with how deep: settle waits for them. */
    private static final java.util.Map<Thread, Integer> running = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(run -> () -> {
            Thread thread = Thread.currentThread();
            running.merge(thread, 1, Integer::sum);
            try {
                run.run();
            } finally {
                running.computeIfPresent(thread, (t, depth) -> depth == 1 ? null : depth - 1);
            }
        });
    }

    /** Rx work under way on another thread; one that sleeps (a failed call's retry waits seconds) doesn't count. */
    private static boolean working() {
        for (Thread thread : running.keySet())
            if (thread != Thread.currentThread() && thread.getState() != Thread.State.TIMED_WAITING) return true;
        return false;
    }

    /**
     * Starts the launcher Activity; the user answers the permission prompts with yes.
     */
    public Activity launch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent, -1);
    }

    public Activity start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        started.add(component.getClassName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            ActivityController<? extends Activity> covered = stack.isEmpty() || !top().isResumed() ? null : stack.get(stack.size() - 1);
            if (covered != null) covered.pause(); // the screen it covers is paused, and stopped once the new one shows
            stack.add(controller);
            requestCodes.add(requestCode);
            intents.add(intent);
            controller.setup();
            if (covered != null) covered.stop();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no such Activity in the build: " + component.getClassName());
            return null;
        }
    }

    /**
     * Lets the given time pass on the main looper's clock (delayed posts run), then settles.
     */
    public void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /**
     * Settles until the screen shows what it loads (its data may come after a quiet spell on a busy
     * machine), for up to 15 s.
     */
    public void until(java.util.function.BooleanSupplier loaded) {
        for (long end = System.currentTimeMillis() + 15_000; !loaded.getAsBoolean() && System.currentTimeMillis() < end; )
            settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper and waits for background work until nothing changes for a while.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 400) {
            shadowOf(Looper.getMainLooper()).idle();
            if (step() || working()) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean step() {
        Intent next = shadowOf(app).getNextStartedActivity();
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity.IntentForResult forResult = shadowOf(c.get()).getNextStartedActivityForResult();
            if (forResult != null) {
                if (forResult.intent.getComponent() == null) { // a permission prompt of the screen on top: the user allows
                    String[] names = forResult.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    if (names != null) {
                        shadowOf(app).grantPermissions(names);
                        stack.get(stack.size() - 1).get().onRequestPermissionsResult(forResult.requestCode, names, new int[names.length]);
                    }
                    return true;
                }
                start(forResult.intent, forResult.requestCode);
                return true;
            }
        }
        if (next != null && next.getComponent() != null) {
            start(next, -1);
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                finish(i);
                return true;
            }
        }
        return false;
    }

    private void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Intent started = intents.remove(index);
        Activity activity = c.get();
        boolean shown = activity.isResumed();
        if (shown) c.pause();
        ActivityController<? extends Activity> below = index == stack.size() && index > 0 ? stack.get(index - 1) : null;
        if (below != null && (below.get().isFinishing() || below.get().isResumed())) below = null;
        if (below != null) below.restart(); // the screen that shows again: onRestart and onStart
        if (requestCode >= 0 && index > 0) {
            ShadowActivity finished = shadowOf(activity);
            shadowOf(stack.get(index - 1).get()).receiveResult(started, finished.getResultCode(), finished.getResultIntent());
        }
        if (below != null) below.resume();
        if (shown) c.stop();
        View decor = activity.getWindow().peekDecorView();
        android.os.IBinder[] tokens = {activity.getActivityToken(), decor == null ? null : decor.getWindowToken()};
        c.destroy();
        for (android.os.IBinder token : tokens) // the window manager removes the dead screen's dialogs and popups
            if (token != null) android.view.WindowManagerGlobal.getInstance().closeAll(token, activity.getClass().getName(), "Activity");
    }

    /**
     * The top Activity's window and, above it, its dialogs and popup that show (a covered screen's are hidden).
     */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (top() != null) windows.add(top().getWindow().getDecorView());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && owner(dialog.getContext()) == top()) windows.add(dialog.getWindow().getDecorView());
        }
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == top()) windows.add(popup.getContentView());
        return windows;
    }

    /** The Activity a window's context belongs to, or null. */
    private static Activity owner(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper)
            context = ((android.content.ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private int id(String idName) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android");
    }

    public View find(String idName) {
        Activity activity = top();
        int id = id(idName);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) return view;
        }
        throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
    }

    /**
     * A finger's tap: only a view that shows, with a size, can be hit. The user waits up to 3 s for
     * it while the screen draws its frames (a drawer slides open as it draws).
     */
    public void tap(String idName) {
        tap(() -> find(idName), idName, View::performClick);
    }

    /** The same tap on a view found otherwise (a row's child, a text). */
    public void tap(View view) {
        tap(() -> view, String.valueOf(view), View::performClick);
    }

    /** A finger on the nth (from 1) shown view of this id (a tab, a row): the touch goes to the view under it that takes it. */
    public void tap(String idName, int n) {
        int id = id(idName);
        tap(() -> shown(v -> v.getId() == id, n, idName + "@" + n), idName + "@" + n, this::touch);
    }

    /** A finger on the shown text: the touch goes to the view under it that takes it (the clickable view holding it, or its list). */
    public void tapText(String text) {
        tap(() -> shown(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), 1, "text " + text), text, this::touch);
    }

    /** The nth (from 1) shown view that matches, in layout order, in the topmost window that shows one. */
    private View shown(java.util.function.Predicate<View> match, int n, String name) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(windows.get(i), v -> v.isShown() && match.test(v), found);
            if (found.size() >= n) return found.get(n - 1);
            if (!found.isEmpty()) break;
        }
        throw new AssertionError("no " + name + " shows on " + top().getClass().getSimpleName());
    }

    private static void collect(View view, java.util.function.Predicate<View> match, List<View> out) {
        if (match.test(view)) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, out);
    }

    /** A finger down and up on the middle of the view, given to its window: what lies under it there takes it. */
    private void touch(View view) {
        int[] at = {-1, -1}, was = {};
        for (int i = 0; i < 180 && !java.util.Arrays.equals(at, was); i++) { // the hand waits until it stands still (a page slides in as the screen draws)
            was = at.clone();
            frame();
            view.getLocationInWindow(at);
        }
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            if (!view.getRootView().dispatchTouchEvent(event) && action == android.view.MotionEvent.ACTION_DOWN)
                throw new AssertionError("nothing under " + view + " takes the touch");
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
        frame(); // the next frame shows what the touch did (a row checked)
    }

    private void tap(java.util.function.Supplier<View> lookup, String name, java.util.function.Consumer<View> action) {
        View view = lookup.get();
        for (int i = 0; i < 180 && !tappable(view); i++) {
            frame();
            view = lookup.get();
        }
        if (!tappable(view))
            throw new AssertionError(name + " can't be tapped on " + top().getClass().getSimpleName()
                    + (view.isShown() ? ": it has no size" : ": it doesn't show"));
        com.if1001.shuixibao.utils.RepeatClickUtils.initLastClickTime(); // a user's taps come over a second apart (the app drops quicker repeats)
        action.accept(view);
        settle();
    }

    /** A frame: the windows draw (what slides moves on) and 16 ms pass. */
    private void frame() {
        for (View window : windows())
            if (window.getWidth() > 0 && window.getHeight() > 0)
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
    }

    private static boolean tappable(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** A small picture of this name in the phone's Pictures folder, which the pickers offer. */
    public static void picture(String name) throws Exception {
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /**
     * Presses back. As on a device, the key goes to the focused window: the topmost that shows and
     * takes focus (a dialog of the top screen: a cancelable one closes; its popup if focusable: it
     * closes); the screen gets it only when none shows.
     */
    public void back() {
        View focused = top().getWindow().getDecorView();
        for (View window : windows()) {
            ViewGroup.LayoutParams params = window.getRootView().getLayoutParams();
            if (params instanceof android.view.WindowManager.LayoutParams
                    && (((android.view.WindowManager.LayoutParams) params).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
                focused = window.getRootView();
        }
        if (focused == top().getWindow().getDecorView()) top().onBackPressed();
        else for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP})
            focused.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * The text of the latest toast (the app's toasts carry a custom view).
     */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) return text.toString();
        return toast.getView() == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /**
     * The top Activity and its visible views' id names and texts, one a line.
     */
    public String describe() {
        Activity activity = top();
        StringBuilder out = new StringBuilder(activity == null ? "(none)" : activity.getClass().getName()).append('\n');
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) out.append(" (dialog)\n");
            describe(windows.get(i), out);
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = null;
        if (view.getId() > 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (name != null || (text != null && text.length() > 0)) {
            out.append("  ").append(name == null ? "-" : name).append(" [").append(view.getClass().getSimpleName()).append(']');
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    /**
     * Writes a PNG of the top window to the folder named by the system property screens.dir.
     */
    public File screenshot(String name) throws Exception {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            if (window != root) {
                canvas.drawColor(0x80000000);
                canvas.save();
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            } else {
                window.draw(canvas);
            }
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
