/*
 * Shows the documents screen: three document rows and a terms-of-use checkbox, each passing clicks
 * to DocumentsPresenter. The presenter answers through IDocumentsView by opening a URL in a Custom
 * Tab or showing a deny alert. inject builds a scope chain ending in DOCUMENTS_SCOPE, binds the
 * presenter as a singleton there and fills presenterProvider. Moxy obtains the presenter through
 * createPresenter, which needs that provider already set. onViewCreated binds views with
 * ButterKnife, builds the checkbox and hands the parent's router to the presenter. System and
 * toolbar back presses both go to the presenter.
 */
package norvavel.tion.ru.presentation.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment;
import norvavel.tion.ru.presentation.checkBoxTermsOfUse.CheckBoxTermsOfUseView;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;

public class DocumentsFragment extends BaseFragment
        implements IDocumentsView, BackButtonListener, CheckBoxTermsOfUseView.CheckBoxTermsOfUseViewListener {

    /**
     * Assigned by Moxy through DocumentsFragment$$PresentersBinder, which is why it is
     * package-private.
     */
    @InjectPresenter
    DocumentsPresenter presenter;

    /**
     * Set by Toothpick from the scope built in inject; createPresenter reads it, so it is null
     * until inject has run.
     */
    @Inject
    Provider<DocumentsPresenter> presenterProvider;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept as a field so onTermsOfUseCheckBoxChanged can force the box back to checked.
     */
    private CheckBoxTermsOfUseView checkBoxTermsOfUseView;

    private void setupViews() {
        setupRouter();
        setupToolbar();
    }

    private void setupRouter() {
        // Only a parent fragment can supply the router, and it is cast to RouterProvider, so a
        // parent that does not implement it throws ClassCastException; with no parent no router is
        // set.
        if (getParentFragment() != null) {
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }
    }

    private void setupTermsCheckBox(View root) {
        checkBoxTermsOfUseView = new CheckBoxTermsOfUseView(root);
        checkBoxTermsOfUseView.setListener(this);
        // Starts checked; onTermsOfUseCheckBoxChanged keeps it that way.
        checkBoxTermsOfUseView.setChecked(true);
    }

    private void setupToolbar() {
        // The action-bar helper is used only when hosted in an AppCompatActivity.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            settingActionBar(getString(R.string.documents_title_toolbar), toolbar, this::onToolbarBackClicked);
        }
    }

    private void onToolbarBackClicked(View view) {
        presenter.onBackPressed();
    }

    public static DocumentsFragment newInstance() {
        Bundle args = new Bundle();
        DocumentsFragment fragment = new DocumentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void closeScope() {
        // Closes the DOCUMENTS_SCOPE opened in inject, so a later inject installs its module into
        // a new scope.
        Toothpick.closeScope("DOCUMENTS_SCOPE");
    }

    /**
     * One handler for the three row ids; only these ids are wired to it, so the switch needs no
     * default.
     */
    @OnClick({R.id.agreement_lay, R.id.policy_privacy_lay, R.id.personal_data_lay})
    void documentItemClicked(View v) {
        switch (v.getId()) {
            case R.id.agreement_lay:
                presenter.openUserAgreement();
                break;
            case R.id.policy_privacy_lay:
                presenter.openPrivacyPolicy();
                break;
            case R.id.personal_data_lay:
                presenter.openPersonalDataAgreement();
                break;
        }
    }

    /**
     * Returns the scope's singleton, so repeated calls within one scope give the same presenter.
     */
    @ProvidePresenter
    DocumentsPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opens each scope in order, making DOCUMENTS_SCOPE a child of BOTTOM_NAV_MAIN_SCOPE,
        // itself a child of APP_SCOPE. Bindings not installed here are resolved from the parents.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "DOCUMENTS_SCOPE");
        scope.installModules(new toothpick.config.Module() {
            {
                bind(DocumentsPresenter.class).singletonInScope();
                // getContext() is read when the module is built inside inject, so the fragment
                // must be attached then.
                bind(Context.class).toInstance(getContext());
            }
        });
        Toothpick.inject(this, scope);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter always returns true after exiting through the router, so the back press is
        // always reported as handled.
        return presenter.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_documents, container, false);
    }

    @Override
    public void onPersonalDataAgreementClick() {
        presenter.openPersonalDataAgreement();
    }

    @Override
    public void onPolicyPrivacyClick() {
        presenter.openPrivacyPolicy();
    }

    @Override
    public void onTermsOfUseCheckBoxChanged(boolean isChecked) {
        // Unchecking is refused: the box is forced back to checked and the presenter shows the
        // deny alert. If setChecked fires this listener again, it arrives with true and returns
        // here, so no loop forms.
        if (isChecked) {
            return;
        }

        checkBoxTermsOfUseView.setChecked(true);
        presenter.onCheckBoxClick();
    }

    @Override
    public void onUserAgreementClick() {
        presenter.openUserAgreement();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupViews, which passes the bound toolbar to the action-bar helper.
        ButterKnife.bind(this, view);
        setupTermsCheckBox(view);
        setupViews();
    }

    @Override
    public void showTermsOfUseDenyAlert() {
        // Shown through the child fragment manager under the dialog's TAG.
        AlertTermsOfUseDialogFragment.newInstance()
                .show(getChildFragmentManager(), AlertTermsOfUseDialogFragment.TAG);
    }

    @Override
    public void transitionToUrl(String url) {
        Uri uri = Uri.parse(url);

        // Custom Tabs take the close icon as a Bitmap, so the drawable is converted first.
        Bitmap backButton = Utils.getBitmapFromDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue));

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(backButton)
                .build();

        // Uses the fragment's context, so this must run while the fragment is attached.
        customTabsIntent.launchUrl(getContext(), uri);
    }
}
