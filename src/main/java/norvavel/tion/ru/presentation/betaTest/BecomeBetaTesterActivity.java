/*
 * Shows a screen that invites the user to join beta testing. onCreate inflates the layout, binds
 * the views with ButterKnife and sets up the toolbar. A tap on the button opens a registration
 * page, taken from a string resource, in a Custom Tab. The toolbar's home arrow goes back through
 * onBackPressed. Resources are read through the locale-wrapped context that attachBaseContext
 * installs.
 */
package norvavel.tion.ru.presentation.betaTest;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.utils.LocaleUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class BecomeBetaTesterActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_toolbar_logo)
    ImageView toolbarImg;
    @BindView(R.id.text_title_toolbar)
    TextView toolbarTitleText;
    @BindView(R.id.text_details)
    TextView detailsText;


    /**
     * Hides the toolbar logo and caps the custom title at 13 ems. The ActionBar's own title is set
     * to empty so only the custom TextView shows text. This must run after ButterKnife.bind,
     * because it reads the bound fields.
     */
    private void setupToolbar() {
        toolbarImg.setVisibility(View.GONE);
        toolbarTitleText.setMaxEms(13);
        toolbarTitleText.setText(R.string.support_become_beta_tester);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException at this point if setSupportActionBar left no
        // action bar, rather than failing later on the title call.
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    /**
     * The string resource's value is parsed as the URL. The Custom Tab gets a colorPrimary
     * toolbar, a white secondary toolbar, and shows the page title.
     */
    private void openUrl(@StringRes int url, Context context) {
        Uri uri = Uri.parse(getString(url));
        CustomTabsIntent.Builder builder =
                new CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.white))
                        .setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, uri);
    }

    @Override
    protected void attachBaseContext(@NonNull Context newBase) {
        // Runs before onCreate, so every later getString in this activity resolves through the
        // context returned by LocaleUtils.
        super.attachBaseContext(LocaleUtils.wrapContextWithLocale(newBase));
    }

    @OnClick(R.id.btn_become_beta_tester)
    void becomeBetaTesterClick() {
        openUrl(R.string.tion_beta_testers_reg, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_beta_tester);
        // Must come before setupToolbar, because the bound fields are still null until this call.
        ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar arrives with this id and is treated as a back
            // press, which consumes the event.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
