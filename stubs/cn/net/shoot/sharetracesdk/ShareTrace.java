// Stand-in for the ShareTrace install-tracking SDK (cn.net.shoot.sharetracesdk, not served by the
// registry). There is no tracking server: the share link the user came from is looked for where a
// share web page leaves it on the device, the clipboard. getInstallTrace answers with the query part
// of the first http(s) link on the clipboard (empty if there is none) and, as channel, the package
// that installed the app (empty if unknown). Answers come on the main thread; before init they fail.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareTrace {
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        final Application app = application;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (app == null) {
                listener.onError(-1, "ShareTrace.init was not called");
                return;
            }
            listener.onInstall(new AppData(sharedParams(app), installer(app)));
        });
    }

    private static String sharedParams(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            CharSequence text = clip.getItemAt(i).getText();
            Matcher link = LINK.matcher(text == null ? "" : text);
            if (link.find()) {
                String query = Uri.parse(link.group()).getEncodedQuery();
                return query == null ? "" : query;
            }
        }
        return "";
    }

    private static String installer(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
