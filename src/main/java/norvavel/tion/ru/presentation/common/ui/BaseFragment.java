/*
 * Base for fragments that injects dependencies before creation and closes the fragment's scope
 * only when the fragment is gone for good. It also offers helpers that install a toolbar as the
 * support action bar. The helpers expect a toolbar that may hold a logo view and a title text
 * view. The title is written into that text view instead of the action bar's own title, which the
 * helpers turn off.
 */
package norvavel.tion.ru.presentation.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import norvavel.tion.ru.R;

import moxy.MvpAppCompatFragment;

public abstract class BaseFragment extends MvpAppCompatFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject runs before super.onCreate, so fields are set before the superclass creation work
        // runs.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    protected void inject(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scope is closed when the host activity is finishing, or when this fragment or any
        // ancestor fragment is being removed. On other destroys, such as a configuration change,
        // it is kept.
        if(getActivity() != null && getActivity().isFinishing()) {
            closeScope();
            return;
        }

        Fragment parentFragment = getParentFragment();
        boolean isParentRemoving = false;
        // Walks up the parent chain and stops at the first ancestor that is removing. For a
        // top-level fragment the loop does not run.
        while (!isParentRemoving && parentFragment != null) {
            isParentRemoving = parentFragment.isRemoving();
            parentFragment = parentFragment.getParentFragment();
        }
        if(isRemoving() || isParentRemoving) {
            closeScope();
        }
    }

    protected void closeScope() {
    }

    public void setTitleToolbar(Toolbar toolbar, int titleResId) {
        setToolbarTitle(toolbar, getString(titleResId));
    }

    public void settingActionBar(int titleResId, int backButtonDrawable, Toolbar toolbar, View.OnClickListener onClickListener) {
        // backButtonDrawable is a drawable resource id used as the up indicator. Nothing happens
        // when the host is not an AppCompatActivity. getSupportActionBar is non-null below because
        // setSupportActionBar was just called.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(onClickListener);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(backButtonDrawable);
            activity.getSupportActionBar().setElevation(0);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleToolbar(toolbar, titleResId);
        }
    }

    public void settingActionBarNoNavButton(int titleResId, Toolbar toolbar) {
        // The title is set before the host check, so it is applied even when the host is not an
        // AppCompatActivity.
        setToolbarTitle(toolbar, getString(titleResId));
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void settingActionBarNoTitle(Toolbar toolbar, View.OnClickListener onClickListener) {
        settingActionBar("", toolbar, onClickListener);
    }

    public void settingActionBarNoTitleWithLogo(Toolbar toolbar) {
        View title = toolbar.findViewById(R.id.text_title_toolbar);
        // Only clears the title text; the logo view is left as it is.
        if (title != null && getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((TextView)title).setText("");
        }
    }

    public void settingActionBar(String title, Toolbar toolbar, View.OnClickListener onClickListener) {
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(onClickListener);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(VectorDrawableCompat.create(getResources(), R.drawable.ic_back, null));
            activity.getSupportActionBar().setElevation(0);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            setToolbarTitle(toolbar, title);
        }
    }

    private void setToolbarTitle(Toolbar toolbar, String title){
        // Acts only on toolbars that contain the logo view: it hides the logo and shows the title
        // text instead. Such a toolbar must also contain text_title_toolbar, or setText fails.
        if (toolbar.findViewById(R.id.img_toolbar_logo) != null) {
            toolbar.findViewById(R.id.img_toolbar_logo).setVisibility(View.GONE);
            TextView titleView = toolbar.findViewById(R.id.text_title_toolbar);
            titleView.setText(title);
        }
    }
}
