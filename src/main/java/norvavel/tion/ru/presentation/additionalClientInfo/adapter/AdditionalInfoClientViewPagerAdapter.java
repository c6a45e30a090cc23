/*
 * Runs a fixed four-page pager of client-info pages, one AdditionalClientInfoItemFragment per
 * page, and passes the same change listener to each of them. getItem builds pages that are new,
 * and instantiateItem picks up pages that the fragment manager restores. Both store the page in a
 * list by its index. itemSelected uses that list to tell the previously selected page that it lost
 * selection before telling the new page that it gained it.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import norvavel.tion.ru.presentation.additionalClientInfo.IAdditionalClientInfoView;
import norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem.AdditionalClientInfoItemFragment;
import norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem.AdditionalClientInfoItemFragment.ClientInfoPosition;
import norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem.IAdditionalClientInfoItemView;

import java.util.ArrayList;

public class AdditionalInfoClientViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * A sparse list indexed by page position. A slot holds null until its page is recorded.
     */
    private ArrayList<IAdditionalClientInfoItemView> fragments = new ArrayList<>();
    private final IAdditionalClientInfoView.IClientInfoChangeListener clientChangeListener;
    /**
     * Starts at 0, so the first page counts as selected before any call to itemSelected.
     */
    private int selectedPosition;

    public AdditionalInfoClientViewPagerAdapter(FragmentManager fm,
                                                IAdditionalClientInfoView.IClientInfoChangeListener clientChangeListener) {
        super(fm);
        this.clientChangeListener = clientChangeListener;
    }

    @Override
    public int getCount() {
        // The four pages match the four ClientInfoPosition values.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        ClientInfoPosition viewPosition;
        switch (position) {
            case 0:
                viewPosition = ClientInfoPosition.FIRST;
                break;
            case 1:
                viewPosition = ClientInfoPosition.SECOND;
                break;
            case 2:
                viewPosition = ClientInfoPosition.THIRD;
                break;
            // Index 3, and any other index outside 0 to 2, maps to FOURTH.
            default:
                viewPosition = ClientInfoPosition.FOURTH;
                break;
        }
        AdditionalClientInfoItemFragment fragment = AdditionalClientInfoItemFragment.newInstance(viewPosition);
        fragment.setClientChangeListener(clientChangeListener);
        // Pages are recorded at their page index, in whatever order they are created.
        record(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Pages restored by the fragment manager do not pass through getItem.
        if (item instanceof AdditionalClientInfoItemFragment && !fragments.contains(item)) {
            ((AdditionalClientInfoItemFragment) item).setClientChangeListener(clientChangeListener);
            record(position, (AdditionalClientInfoItemFragment) item);
        }
        return item;
    }

    private void record(int position, IAdditionalClientInfoItemView view) {
        while (fragments.size() <= position) fragments.add(null);
        fragments.set(position, view);
    }

    public void itemSelected(int position) {
        try {
            // The old page is told first. On deselect, the first and fourth pages push their typed
            // text to their presenter, which reports it to the listener.
            if (fragments.get(selectedPosition) != null) fragments.get(selectedPosition).itemSelected(false);
            fragments.get(position).itemSelected(true);
            selectedPosition = position;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            selectedPosition = 0;
        }
    }
}
