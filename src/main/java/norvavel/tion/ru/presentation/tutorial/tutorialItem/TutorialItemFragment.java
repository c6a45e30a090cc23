/*
 * Displays one tutorial page, an icon, a title and a description, filled by a
 * TutorialItemPresenter that picks resources from the TutorialPosition passed in the arguments
 * bundle. newInstance stores the position. inject reads the position and has Toothpick set a
 * presenter provider from the app, tutorial and item scopes, which the @ProvidePresenter method
 * then uses. onViewCreated binds the views and passes the position to the presenter. The icon's
 * drawable is started one second after each resume, or 300 ms after the page is selected.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Toothpick;

public class TutorialItemFragment extends BaseFragment implements ITutorialItemView {

    /**
     * These view fields are assigned by ButterKnife.bind in onViewCreated and set back to null by
     * the binding's unbind.
     */
    @BindView(R.id.img_icon)
    ImageView iconImg;
    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.text_description)
    TextView descriptionText;

    @InjectPresenter
    TutorialItemPresenter presenter;
    /**
     * Set by the member injector from the opened scope; createPresenter draws the presenter from
     * it.
     */
    @Inject
    Provider<TutorialItemPresenter> presenterProvider;

    /**
     * Stays null until readPositionArgument finds the key in the arguments.
     */
    private TutorialPosition position;

    @NonNull
    public static TutorialItemFragment newInstance(@NonNull TutorialPosition position) {
        Bundle arguments = new Bundle();
        // The enum is stored as a Serializable so it travels with the arguments bundle when the
        // fragment is recreated.
        arguments.putSerializable("TUTORIAL_POSITION_TAG", position);
        TutorialItemFragment fragment = new TutorialItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    private void readPositionArgument() {
        if (getArguments() != null && getArguments().getSerializable("TUTORIAL_POSITION_TAG") != null) {
            position = (TutorialPosition) getArguments().getSerializable("TUTORIAL_POSITION_TAG");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        readPositionArgument();
        // The position must reach the presenter before its first view attach, because init
        // switches on it and a null position would throw there.
        presenter.setTutorialPosition(position);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the icon animation 1000 ms after each resume, posted on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::startIconAnimation, 1000);
    }

    private void startIconAnimation() {

        Drawable drawable = iconImg.getDrawable();
        // A drawable that is not Animatable, or a missing one, is skipped, since instanceof is
        // false for null.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    protected void closeScope() {
        // Closes only the item scope, leaving the app and tutorial scopes open.
        Toothpick.closeScope("TUTORIAL_ITEM_SCOPE");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        readPositionArgument();
        // openScopes opens or reuses each named scope in turn, making TUTORIAL_ITEM_SCOPE a child
        // of TUTORIAL_SCOPE, which is a child of APP_SCOPE.
        Toothpick.inject(this, Toothpick.openScopes("APP_SCOPE", "TUTORIAL_SCOPE", "TUTORIAL_ITEM_SCOPE"));
    }
    @ProvidePresenter
    TutorialItemPresenter createPresenter() {
        // Each call gives a new presenter, because the presenter factory declares neither a
        // singleton nor a scope.
        return presenterProvider.get();
    }

    @Override
    public void fillIcon(int iconRes) {
        iconImg.setImageResource(iconRes);
    }

    @Override
    public void fillTitle(int titleRes) {
        titleText.setText(titleRes);
    }

    @Override
    public void fillDescription(int descriptionRes) {
        descriptionText.setText(descriptionRes);
    }

    @Override
    public void itemSelected() {
        // Uses a shorter delay than on resume, so a page the user swipes to animates sooner.
        new Handler(Looper.getMainLooper()).postDelayed(this::startIconAnimation, 300);
    }

    /**
     * Each constant carries a number from 1 to 5, which getPosition returns; for example, THIRD
     * gives 3.
     */
    public enum TutorialPosition {
        FIRST(1),
        SECOND(2),
        THIRD(3),
        FOURTH(4),
        FIFTH(5);

        private int position;

        TutorialPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
