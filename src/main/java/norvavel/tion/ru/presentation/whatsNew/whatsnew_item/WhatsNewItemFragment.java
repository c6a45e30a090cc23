/*
 * Shows one what's-new page. The fragment reads its position from its arguments and injects a
 * presenter provider from a chain of scopes. Once its views are bound, it hands that position to
 * the presenter. The presenter then fills the icon, title, description and detail text through the
 * view methods. A tap on the detail text opens a link, taken from string resources, in a browser
 * custom tab.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.utils.ExternalAppsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Toothpick;

public class WhatsNewItemFragment extends BaseFragment implements IWhatsNewItemView {

    /**
     * These views are filled by the view binding and set back to null by its unbind.
     */
    @BindView(R.id.what_new_img) ImageView iconImgView;
    @BindView(R.id.what_new_title_text) TextView titleTextView;
    @BindView(R.id.what_new_description_text) TextView descriptionTextView;
    @BindView(R.id.what_new_detail_text) TextView detailTextView;


    /**
     * Assigned by the presenter binder through providePresenter, not by injection into this field.
     */
    @InjectPresenter
    WhatsNewItemPresenter presenter;

    @Inject
    Provider<WhatsNewItemPresenter> presenterProvider;

    private WhatsNewPosition position;

    /**
     * Each constant carries its 1-based number. For example, THIRD.getPosition() returns 3.
     */
    public enum WhatsNewPosition {

        FIRST(1),
        SECOND(2),
        THIRD(3),
        FOURTH(4),
        FIFTH(5);

        private int value;

        WhatsNewPosition(int value) {
            this.value = value;
        }

        public int getPosition() {
            return value;
        }
    }

    /**
     * Leaves position unchanged when there are no arguments or no value under the key, so a
     * fragment not built through newInstance keeps a null position.
     */
    private void loadTutorialPosition(){
        if (this.getArguments() != null) {
            if (this.getArguments().getSerializable("TUTORIAL_POSITION_TAG") != null) {
                position = (WhatsNewPosition) this.getArguments().getSerializable("TUTORIAL_POSITION_TAG");
            }
        }
    }

    public static WhatsNewItemFragment newInstance(@NonNull WhatsNewPosition position) {

        Bundle args = new Bundle();
        // This key must match the one loadTutorialPosition reads.
        args.putSerializable("TUTORIAL_POSITION_TAG", position);

        WhatsNewItemFragment fragment = new WhatsNewItemFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @ProvidePresenter
    WhatsNewItemPresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void closeScope() {
        // Closes only the item scope, the innermost of the three opened in inject.
        Toothpick.closeScope("TUTORIAL_ITEM_SCOPE");
    }

    @Override
    public void fillIcon(int iconRes) {
        iconImgView.setImageResource(iconRes);
    }

    @Override
    public void fillTitle(int titleRes) {
        // An empty string hides the title. The text is still set in either case.
        titleTextView.setVisibility(getString(titleRes).isEmpty() ? View.GONE : View.VISIBLE);
        titleTextView.setText(titleRes);
    }

    @Override
    public void fillDescription(int descriptionRes) {
        descriptionTextView.setText(descriptionRes);
    }

    @Override
    public void showDetailText(int detailTextRes) {
        detailTextView.setText(detailTextRes);
    }

    @Override
    public void itemSelected() {

    }

    @Override
    public void fillBackgroundIcon(int backgroundRes) {
        iconImgView.setBackgroundResource(backgroundRes);
    }

    @OnClick(R.id.what_new_detail_text)
    void onDetailTextClick() {
        String url = getString(R.string.whats_new_detail_url);

        ExternalAppsUtils.INSTANCE.openLinkInBrowserCustomTab(getContext(), url);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        loadTutorialPosition();

        // Opens the scopes as a chain ending in the item scope, and the presenter provider is
        // resolved through that chain.
        Toothpick.inject(this, Toothpick.openScopes("APP_SCOPE", "TUTORIAL_SCOPE", "TUTORIAL_ITEM_SCOPE"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_whats_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound here, before the presenter is given its position.
        ButterKnife.bind(this, view);

        loadTutorialPosition();
        // This must be set before the presenter's first view attach, because init switches on it,
        // and a switch on a null enum throws NullPointerException.
        presenter.setTutorialPosition(position);
    }

    @Override public void onResume() {
        super.onResume();

    }
}
