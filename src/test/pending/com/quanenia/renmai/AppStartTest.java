package com.quanenia.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.ui.fragment.root.FragmentAttention;
import com.quanenia.renmai.ui.fragment.root.FragmentChat;
import com.quanenia.renmai.ui.fragment.root.FragmentInterest;
import com.quanenia.renmai.ui.fragment.root.FragmentMine;
import com.quanenia.renmai.ui.fragment.root.FragmentPublish;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, and the README's start command: {@code mvn -B -q test -Dtest=AppStartTest}.
 * Robolectric creates BaseApplication from the manifest as Android does; the test starts the activity
 * the manifest names as launcher, against the stand-in server running in-process, and prints what the
 * first screen shows (each visible view with its id and text). With native graphics
 * ({@code -Drobolectric.graphicsMode=NATIVE}, where Robolectric ships them) it also writes the screen to
 * target/app-start.png. Checks: the first screen is the home tab; each bottom tab shows its page; a
 * guest's tap that needs login gets the login prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppStartTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void startsOnTheHomeTabAndEachTabShowsItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        SystemConfigClient before = RuntimeData.getInstance().getSystemConfigClient();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        Activity activity = controller.get();
        server.await(() -> RuntimeData.getInstance().getSystemConfigClient() != before);

        View screen = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        describe(screen, "", shown);
        System.out.println("=== first screen of " + activity.getClass().getName() + " ===\n" + shown);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            File png = writePng(screen);
            System.out.println("=== screenshot: " + png.getAbsolutePath());
        }

        MainActivity main = (MainActivity) activity;
        assertEquals(MainActivity.TAB_INTEREST, main.getCurrentTab());
        assertTrue(shown.toString().contains("\"服务\"") && shown.toString().contains("\"求助\""));
        Class<?>[] pages = {FragmentInterest.class, FragmentAttention.class, FragmentPublish.class, FragmentChat.class, FragmentMine.class};
        int[] tabs = {R.id.tv_tab_interest, R.id.tv_tab_attention, R.id.tv_tab_publish, R.id.tv_tab_chat, R.id.tv_tab_mine};
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                assertEquals(page.getClass() == pages[i], page.isVisible());
            }
        }

        // a guest's tap on the Mine tab's settings asks to log in first
        main.findViewById(R.id.tv_tab_mine).performClick();
        main.findViewById(R.id.iv_setting).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("登录提醒", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        prompt.findViewById(R.id.tv_cancel).performClick();
        controller.pause().stop().destroy();
    }

    /** One line per visible view: class, id and text, indented by depth. */
    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isSelected()) {
            out.append(" [selected]");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static File writePng(View screen) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", "app-start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
