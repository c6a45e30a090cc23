package norvavel.tion.ru.presentation.customTabs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.utils.CustomTabsHelper;
import norvavel.tion.ru.utils.Utils;

/**
 * Activity used for create custom tab
 */
public class CustomTabsActivity extends Activity {

  public static final String BUNDLE_TAG_URL_CLICK = "url_click";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The URL comes from the intent extra under BUNDLE_TAG_URL_CLICK; when the extra is missing,
    // no tab is opened.
    String url = getIntent().getStringExtra(BUNDLE_TAG_URL_CLICK);
    if (url != null) {
      openCustomTab(url);
    }
    //todo зачем нужен onBackPressed?
    onBackPressed();

  }

  /**
   * Open custom tab with {@link CustomTabsIntent}
   *
   * @param link - link
   */
  private void openCustomTab(String link) {
    //todo вынести в CustomTabsHelper, куда идеолоически больше подходит
    String packageName = CustomTabsHelper.getPackageNameToUse(this);

    Uri uri = Uri.parse(link);

    //todo continue использую метод Drawable to bitmap,
    // нужно понять работает ли, можно попробовать нагуглить еще альтернативы
    Bitmap backButton = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_right_blue));
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    // The toolbar uses the theme's primary colours, and setShowTitle shows the page title above
    // the URL.
    builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    builder.setShowTitle(true);
    builder.setCloseButtonIcon(backButton);
    CustomTabsIntent customTabsIntent = builder.build();
    // When a Custom Tabs provider package is found, the intent is pinned to it; when it is null,
    // the system chooses the handler.
    if (packageName != null) {
      customTabsIntent.intent.setPackage(packageName);
    }
    customTabsIntent.launchUrl(this, uri);
  }
}
