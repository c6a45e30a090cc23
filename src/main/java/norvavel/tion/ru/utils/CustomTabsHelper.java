package norvavel.tion.ru.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The package of a browser that can open Custom Tabs: among the apps that handle http links,
     * those that also offer the Custom Tabs service ("android.support.customtabs.action.
     * CustomTabsService"). The default link handler wins when it is one of them, otherwise the
     * first one found. Null when no installed app supports Custom Tabs. Android 11+ needs the
     * matching queries in the manifest to see these apps.
     */
    @Nullable
    public static String getPackageNameToUse(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

        ResolveInfo defaultHandler = pm.resolveActivity(activityIntent, 0);
        String defaultPackage = defaultHandler != null && defaultHandler.activityInfo != null
                ? defaultHandler.activityInfo.packageName : null;

        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0;
        List<ResolveInfo> handlers = pm.queryIntentActivities(activityIntent, flags);
        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : handlers) {
            if (info.activityInfo == null) {
                continue;
            }
            String packageName = info.activityInfo.packageName;
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(packageName);
            if (pm.resolveService(serviceIntent, 0) != null && !supporting.contains(packageName)) {
                supporting.add(packageName);
            }
        }

        if (supporting.isEmpty()) {
            return null;
        }
        if (defaultPackage != null && supporting.contains(defaultPackage)) {
            return defaultPackage;
        }
        return supporting.get(0);
    }
}
