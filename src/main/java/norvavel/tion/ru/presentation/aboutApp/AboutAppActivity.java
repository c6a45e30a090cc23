/*
 * Screen that shows the app's version name under a custom toolbar with an up arrow. The base
 * context is wrapped for locale before anything else. onCreate then inflates the layout, binds
 * views, configures the toolbar and fills in the version. The up arrow acts like Back.
 */
package norvavel.tion.ru.presentation.aboutApp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;
import norvavel.tion.ru.utils.LocaleUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class AboutAppActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_toolbar_logo)
    ImageView toolbarImg;
    @BindView(R.id.text_title_toolbar)
    TextView toolbarTitleText;
    @BindView(R.id.text_version)
    TextView versionText;

    private void showAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            // versionName is formatted into the about_app_version_text string. If the package
            // lookup fails, the text keeps whatever the layout set.
            String appVersion = packageInfo.versionName;
            versionText.setText(String.format(getString(R.string.about_app_version_text), appVersion));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        toolbarImg.setVisibility(View.GONE);
        toolbarTitleText.setMaxEms(13);
        toolbarTitleText.setText(R.string.about_app_title_toolbar);

        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar installed no action bar, so the
        // getSupportActionBar call below never sees null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //убирает заголовок текущей с панели инструментов, т.к. он уже имеется в собственной панели для фрагмента.
        getSupportActionBar().setTitle("");
    }

    @Override
    protected void attachBaseContext(@NonNull Context base) {
        // Wrapping here, before onCreate runs, makes the resources this activity loads use the
        // locale that LocaleUtils supplies.
        super.attachBaseContext(LocaleUtils.wrapContextWithLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        // This must follow setContentView, since the bound views come from that layout, and
        // precede setupToolbar and showAppVersion, which use them.
        ButterKnife.bind(this);

        setupToolbar();
        showAppVersion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //Включаем действие на кнопку home
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
