/*
 * Supplies a four-page tutorial pager, building one TutorialItemFragment per page from a
 * TutorialPosition chosen by page index. Each fragment that the parent adapter creates or restores
 * is recorded at its page index in items. itemSelected then uses that list to pass a page-selected
 * event to the fragment at that index.
 */
package norvavel.tion.ru.presentation.tutorial.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import norvavel.tion.ru.presentation.tutorial.tutorialItem.ITutorialItemView;
import norvavel.tion.ru.presentation.tutorial.tutorialItem.TutorialItemFragment;

import java.util.ArrayList;

public class TutorialViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position; slots for pages not yet instantiated hold null.
     */
    private ArrayList<ITutorialItemView> items = new ArrayList<>();

    public TutorialViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count is fixed at four, so getItem only sees positions 0 to 3.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        TutorialItemFragment tutorialItemFragment;
        switch (position) {
            case 0: {
                tutorialItemFragment = TutorialItemFragment.newInstance(TutorialItemFragment.TutorialPosition.FIRST);
                break;
            }
            case 1: {
                tutorialItemFragment = TutorialItemFragment.newInstance(TutorialItemFragment.TutorialPosition.SECOND);
                break;
            }
            case 2: {
                tutorialItemFragment = TutorialItemFragment.newInstance(TutorialItemFragment.TutorialPosition.THIRD);
                break;
            }
            // Position 3, the last page, lands here and gets FIFTH, so this adapter never requests
            // FOURTH.
            default:
                tutorialItemFragment = TutorialItemFragment.newInstance(TutorialItemFragment.TutorialPosition.FIFTH);
        }
        return tutorialItemFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Fragments are recorded at their page position, those made by getItem and those the
        // fragment manager restores; itemSelected indexes this list by page position.
        while (items.size() <= position) items.add(null);
        // The cast requires each page fragment to implement ITutorialItemView; getItem only
        // returns TutorialItemFragment, which does.
        items.set(position, (ITutorialItemView) item);
        return item;
    }

    public void itemSelected(int position) {
        // A position past the end of the list, or one whose page was never instantiated, is
        // ignored instead of throwing.
        if (items != null && items.size() > position && items.get(position) != null) items.get(position).itemSelected();
    }
}
