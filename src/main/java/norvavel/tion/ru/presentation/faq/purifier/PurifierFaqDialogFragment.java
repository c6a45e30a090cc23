/*
 * Full-screen dialog that shows one purifier FAQ page. show stores a Bundle as the arguments, and
 * createPresenter reads the FAQ type from it to build the presenter. On the first attach the
 * presenter pushes image, title, description and button label into the view methods here. Tapping
 * the accept button goes to the presenter, which calls back showFaqCloseButtonClicked to dismiss
 * the dialog.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.PurifierFaqType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class PurifierFaqDialogFragment extends MvpAppCompatDialogFragment implements IPurifierFaqView {

    @BindView(R.id.faq_img)
    ImageView faqImage;

    @BindView(R.id.faq_title_text)
    TextView faqTitle;

    @BindView(R.id.faq_description_text)
    TextView faqDescription;

    @BindView(R.id.faq_accept_button)
    Button acceptButton;

    @InjectPresenter
    PurifierFaqPresenter presenter;

    /**
     * args must hold a PurifierFaqType under "FAQ_TYPE_TAG", since createPresenter casts that
     * entry; the class's simple name serves as the fragment tag.
     */
    public static void show(FragmentManager fm, Bundle args) {
        PurifierFaqDialogFragment faqDialogFragment = new PurifierFaqDialogFragment();
        faqDialogFragment.setArguments(args);
        faqDialogFragment.show(fm, PurifierFaqDialogFragment.class.getSimpleName());
    }

    @ProvidePresenter
    PurifierFaqPresenter createPresenter() {
        Bundle bundle = getArguments();
        // getSerializable returns null for a missing key, and a null type makes the presenter's
        // switch throw on first attach.
        PurifierFaqType purifierFaqType = (PurifierFaqType) bundle.getSerializable("FAQ_TYPE_TAG");
        return new PurifierFaqPresenter(purifierFaqType);
    }

    @OnClick(R.id.faq_accept_button)
    void onAcceptClicked() {
        presenter.onAcceptButtonClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq_purifier, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills the view fields that the IPurifierFaqView methods below write into, so it
        // must happen before any presenter command reaches them.
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void showFaqImage(int imageSrcId) {
        faqImage.setImageResource(imageSrcId);
    }

    @Override
    public void showFaqTitle(int title) {
        faqTitle.setText(title);
    }

    @Override
    public void showFaqDescription(int descriptionTextId) {
        faqDescription.setText(descriptionTextId);
    }

    @Override
    public void showFaqCloseButton(int stringResourceId) {
        // The label arrives from the presenter as a string resource id rather than being fixed in
        // the layout.
        acceptButton.setText(stringResourceId);
    }

    @Override
    public void showFaqCloseButtonClicked() {
        // The dialog closes through this view callback, so the decision to close stays with the
        // presenter.
        dismiss();
    }
}
