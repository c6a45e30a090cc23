/*
 * Moxy binder for the fragment's single presenter field. It builds the presenter through the
 * fragment's own factory method and writes the result into the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AdditionalClientInfoItemFragment$$PresentersBinder extends moxy.PresenterBinder<AdditionalClientInfoItemFragment> {
    @Override
        public List<PresenterField<? super AdditionalClientInfoItemFragment>> getPresenterFields() {
            List<PresenterField<? super AdditionalClientInfoItemFragment>> list = new ArrayList<>(1);
            // The list holds one entry, because the fragment has one @InjectPresenter field.
            list.add(new PresenterBinder());
            return list;
        }

        public class PresenterBinder extends PresenterField<AdditionalClientInfoItemFragment> {
            public PresenterBinder() {
                // Declares the field under the tag "presenter" with the presenter class that Moxy
                // should create.
                super("presenter", null, AdditionalClientInfoItemPresenter.class);
            }

            @Override
            public void bind(AdditionalClientInfoItemFragment target, MvpPresenter presenter) {
                // Moxy hands over a plain MvpPresenter, so the binder casts it to the field's
                // type.
                target.presenter = (AdditionalClientInfoItemPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(AdditionalClientInfoItemFragment delegated) {
                // Delegates to the fragment's @ProvidePresenter method, which takes the presenter
                // from the injected provider.
                return delegated.providePresenter();
            }
        }
    }
