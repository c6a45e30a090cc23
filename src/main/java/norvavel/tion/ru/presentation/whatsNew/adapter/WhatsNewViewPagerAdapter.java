/*
 * Supplies the pages of the what's-new pager and records each page view it creates or gets back,
 * so that a selection reported by the pager can be passed on to that page.
 */
package norvavel.tion.ru.presentation.whatsNew.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView;
import norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment;
import norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment.WhatsNewPosition;

import java.util.ArrayList;

public class WhatsNewViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page views in the order they were created or restored; itemSelected uses the pager position
     * as an index into this list.
     */
    private ArrayList<IWhatsNewItemView> items = new ArrayList<>();

    public WhatsNewViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        WhatsNewPosition whatsNewPosition = null;
        switch (position) {
            case 0:
                whatsNewPosition = WhatsNewPosition.FIRST;
                break;
            default:
                whatsNewPosition = WhatsNewPosition.FIFTH;
                break;
        }

        WhatsNewItemFragment whatsNewItemFragment = WhatsNewItemFragment.newInstance(whatsNewPosition);
        // super.instantiateItem calls getItem only when the fragment manager has no fragment for
        // the position, so a new page is recorded here first.
        items.add(whatsNewItemFragment);

        return whatsNewItemFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The contains check stops a page that getItem already recorded from being added twice; it
        // also picks up fragments the manager restored without calling getItem.
        if (fragment instanceof IWhatsNewItemView && !items.contains(fragment))
            items.add((IWhatsNewItemView) fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // With a count of one, getItem only ever sees position 0, so the single page is always
        // built with FIRST.
        return 1;
    }

    public void itemSelected(int position) {
        // A position at or beyond the list size is ignored. For example, itemSelected(1) with one
        // recorded page does nothing.
        if (items != null && items.size() > position)
            items.get(position).itemSelected();
    }
}
