/*
 * Shows a full-screen dialog with the bio-safety status of a device's filter. The status is
 * negative when the filter needs replacing and positive otherwise, and each state shows its own
 * set of buttons. onCreate opens a Toothpick scope named BIOSAFETY_SCOPE under APP_SCOPE, binds
 * the device type and replace-filter flag taken from the arguments, and injects presenterProvider.
 * Moxy then obtains the presenter through createPresenter, and the presenter drives the dialog
 * through the IBioSafetyFaqView methods. Button clicks go to the presenter; the replace-filter
 * outcome is reported to the parent fragment. onDestroy closes the scope.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.utils.ExternalAppsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.jetbrains.annotations.NotNull;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class BioSafetyFaqDialogFragment extends MvpAppCompatDialogFragment implements IBioSafetyFaqView {

    /**
     * Filled by Moxy with the instance returned from createPresenter, not by Toothpick.
     */
    @InjectPresenter
    BioSafetyFaqPresenter presenter;

    /**
     * Set in injectDependencies, which must run before createPresenter needs it.
     */
    @Inject
    Provider<BioSafetyFaqPresenter> presenterProvider;

    /**
     * Taken from the parent fragment in onAttach and cleared in onDestroy.
     */
    private BioSafetyFaqDialogFragmentListener listener;

    @BindView(R.id.biosafety_subtitle_text)
    TextView subtitleView;

    @BindView(R.id.biosafety_status_button)
    Button statusView;

    @BindView(R.id.biosafety_accept_button)
    Button acceptButton;

    @BindView(R.id.biosafety_cancel_button)
    Button cancelButton;

    @BindView(R.id.biosafety_order_filter_button)
    Button orderButton;

    @BindView(R.id.biosafety_replace_filter_button)
    Button replaceFilterButton;

    private void injectDependencies() {
        // Because BIOSAFETY_SCOPE is opened as a child of APP_SCOPE, dependencies not bound below,
        // such as the presenter's interactor, can be resolved from the app scope.
        final Scope appScope = Toothpick.openScopes("APP_SCOPE", "BIOSAFETY_SCOPE");
        appScope.installModules(new Module() {{
            // Within this scope the presenter is built once and reused for as long as the scope
            // stays open.
            bind(BioSafetyFaqPresenter.class).singletonInScope();
            // The arguments must be set, as show does. A missing BREEZER_TYPE_TAG key yields a
            // null device type, and a missing IS_NEED_REPLACE_FILTER key yields false.
            bind(DeviceType.class).toInstance((DeviceType) getArguments().getSerializable("BREEZER_TYPE_TAG"));
            // Any Boolean requested from this scope resolves to this flag; the presenter receives
            // it as replaceFilterNeeded.
            bind(Boolean.class).toInstance(getArguments().getBoolean("IS_NEED_REPLACE_FILTER"));
        }});
        Toothpick.inject(this, appScope);
    }

    private void openLinkInBrowser(final String url) {
        ExternalAppsUtils.INSTANCE.openLinkInBrowserCustomTab(getContext(), url);
    }

    private void closeScope() {
        // Only the child scope is closed; APP_SCOPE stays open.
        Toothpick.closeScope("BIOSAFETY_SCOPE");
    }

    private void setAcceptButtonVisible(final boolean value) {
        acceptButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private void setCancelButtonVisible(final boolean value) {
        cancelButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private void setNegativeStatusColor() {
        final int statusColor = getResources().getColor(R.color.gray_CCCCCC);
        setStatusColor(statusColor);
    }

    private void setNegativeSubtitle() {
        setSubtitle(getString(R.string.biosafety_faq_negative_status));
    }

    private void setOrderButtonVisible(final boolean value) {
        orderButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private void setPositiveStatusColor() {
        final int statusColor = getResources().getColor(R.color.green_2BE400);
        setStatusColor(statusColor);
    }

    private void setPositiveSubtitle() {
        setSubtitle(getString(R.string.biosafety_faq_positive_status));
    }

    private void setReplaceFilterButtonVisible(final boolean visible) {
        replaceFilterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setStatusColor(final int statusColor) {
        statusView.setBackgroundColor(statusColor);
    }

    private void setSubtitle(final String subtitle) {
        subtitleView.setText(subtitle);
    }

    /**
     * The bundle should carry a serializable DeviceType under BREEZER_TYPE_TAG and a boolean under
     * IS_NEED_REPLACE_FILTER, which injectDependencies reads.
     */
    public static void show(final FragmentManager fragmentManager, final Bundle bundle) {
        final BioSafetyFaqDialogFragment bioSafetyFaqDialogFragment = new BioSafetyFaqDialogFragment();
        bioSafetyFaqDialogFragment.setArguments(bundle);
        bioSafetyFaqDialogFragment.show(fragmentManager, BioSafetyFaqDialogFragment.class.getSimpleName());
    }

    @ProvidePresenter
    BioSafetyFaqPresenter createPresenter() {
        return presenterProvider.get();
    }

    @OnClick(R.id.biosafety_accept_button)
    void onAcceptClicked() {
        presenter.onAcceptButtonClicked();
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // The dialog must be shown with a parent fragment that implements
        // BioSafetyFaqDialogFragmentListener, because showFilterReplacement calls into it.
        listener = (BioSafetyFaqDialogFragmentListener) getParentFragment();
    }

    @OnClick(R.id.biosafety_replace_filter_button)
    void onButtonClicked() {
        presenter.onReplaceFilterButtonClicked();
    }

    @OnClick(R.id.biosafety_cancel_button)
    void onCancelClicked() {
        presenter.onCancelButtonClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate, where Moxy's delegate creates the presenter
        // through createPresenter and therefore needs presenterProvider to be set.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bio_safety_faq, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeScope();
        listener = null;
    }

    @OnClick(R.id.biosafety_order_filter_button)
    void onOrderClicked() {
        presenter.onOrderFilterButtonClicked();
    }

    @Override
    public void onViewCreated(final @NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, before Moxy attaches the view in onStart, so the fields are set by
        // the time the presenter's first show call arrives.
        ButterKnife.bind(this, view);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void showFaqCloses() {
        dismiss();
    }

    @Override
    public void showFilterOrder(final String orderFilterUrl) {
        openLinkInBrowser(orderFilterUrl);
    }

    @Override
    public void showFilterReplacement() {
        // The dialog is dismissed before the parent is notified, so the parent's replacement flow
        // starts with this dialog already closing.
        dismiss();
        listener.onFilterChangeButtonClicked();
    }

    @Override
    public void showNegativeFaqCondition() {
        // The negative state hides accept and shows cancel, order and replace;
        // showPositiveFaqCondition sets the opposite visibilities.
        setNegativeSubtitle();
        setNegativeStatusColor();
        setAcceptButtonVisible(false);
        setCancelButtonVisible(true);
        setOrderButtonVisible(true);
        setReplaceFilterButtonVisible(true);
    }

    @Override
    public void showPositiveFaqCondition() {
        setPositiveSubtitle();
        setPositiveStatusColor();
        setAcceptButtonVisible(true);
        setCancelButtonVisible(false);
        setOrderButtonVisible(false);
        setReplaceFilterButtonVisible(false);
    }

    public interface BioSafetyFaqDialogFragmentListener {
        void onFilterChangeButtonClicked();
    }
}
