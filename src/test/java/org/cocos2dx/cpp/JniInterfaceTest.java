/*
 * Robolectric tests that start AppActivity through the app's launch intent and check the
 * JniInterface calls against that activity. The checks cover the current-activity lookup, the
 * display cutout width, clipboard copy, logout finishing the activity, and rotation keeping the
 * same instance. Each test launches its own activity through launch().
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.ViewRootImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JniInterfaceTest {

    /**
     * Asserts that the package's launch intent resolves to AppActivity before building it, so the
     * tests start from the same entry point as the real app.
     */
    private ActivityController<AppActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    @Test
    public void start() {
        ActivityController<AppActivity> controller = launch();
        assertSame(controller.get(), JniInterface.getCurActivity());
        controller.destroy();
        assertNull(JniInterface.getCurActivity());
    }

    @Test
    public void cutoutWidth() {
        ViewRootImpl root = launch().get().getWindow().getDecorView().getViewRootImpl();
        // The default window has no cutout, so the width starts at 0.
        assertEquals(0, JniInterface.getCutoutWidth());
        root.getInsetsController().getState().setDisplayCutout(
                new DisplayCutout(Insets.of(0, 40, 0, 0), null, new Rect(100, 0, 180, 40), null, null));
        // Clears the cached insets so the next query is rebuilt from the cutout state set above.
        ReflectionHelpers.setField(root, "mLastWindowInsets", null);
        // The cutout bounding rect spans x from 100 to 180, so the expected width is 180 - 100 =
        // 80.
        assertEquals(80, JniInterface.getCutoutWidth());
    }

    @Test
    public void copyToClipboard() {
        AppActivity activity = launch().get();
        JniInterface.copyToClipboard("hello");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void logoutSuccess() {
        AppActivity activity = launch().get();
        JniInterface.logoutSuccess();
        // isFinishing shows that logoutSuccess asked the current activity to finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotation() {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The controller still holds the same object, so the orientation change reached the
        // running activity instead of recreating it.
        assertSame(activity, controller.get());
    }
}
