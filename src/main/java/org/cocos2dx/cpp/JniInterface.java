/*
 * Lets native game code reach the Android side through static calls: it looks up the running
 * activity from AppActivity, measures the display cutout width, finishes the activity on logout,
 * and copies text to the clipboard on the UI thread. Each of these methods depends on
 * getCurActivity returning a live activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public class JniInterface {

    /**
     * Returns null while AppActivity has no instance.
     */
    public static Activity getCurActivity() {
        if (AppActivity.getInstance() != null) {
            return AppActivity.getInstance();
        }
        return null;
    }

    public static int getCutoutWidth() {
        int width = 0;

        try {
            // Cutout insets exist only from Android P onward, so earlier versions report 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                View decorView = getCurActivity().getWindow().getDecorView();
                if (decorView == null) {
                    return width;
                }
                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    // On a screen without a cutout, the throwable from this call chain is caught
                    // below and 0 is returned.
                    List<Rect> boundingRects = rootWindowInsets.getDisplayCutout().getBoundingRects();
                    if (boundingRects == null) {
                        return width;
                    } else {
                        // width of the first cutout that has a positive width
                        for (int i = 0; i < boundingRects.size(); i ++) {
                            Rect rec = boundingRects.get(i);
                            // For example, a rect with left 420 and right 660 gives 240; if no
                            // rect is wider than 0, the last rect's width is returned.
                            width = rec.right - rec.left;
                            if (width > 0) break;
                        }
                    }
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return width;
    }

    public static native void onOrientationChanged(int orientation);

    public static void login(String mou, int i, String s) {}
    public static void logoutSuccess() {
        getCurActivity().finish();
    }

    public static void register(String mobileToken, int channel, String userId){}
    public static void submitPayment(String ts, int i, String coin, String s, int i1, String s2){}
    public static void finishPayment(String ts, int i, String coin, String s, int i1, String s2){}

    public static void copyToClipboard(final String text) {
        try {
            // The clipboard is set on the UI thread; text is final so the lambda can capture it.
            getCurActivity().runOnUiThread(() -> {
                // ClipData and this ClipboardManager need API 11 or later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getCurActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createRole(String roleCode, int roleGender, String roleNickname, String roleSliId){}
}
