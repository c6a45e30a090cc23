/*
 * Supplies a pager with one filter-change page fragment for each entry in the pages list, and
 * every page is built for the device type given at construction. The page count is the list size,
 * and getItem creates a new fragment for the requested index and also appends it to the fragments
 * list.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.constants.filter.ChangeFilterPage;
import norvavel.tion.ru.data.constants.filter.DeviceTypeChangeFilterPages;
import norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem.ChangeFilterItemFragment;
import norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem.IChangeFilterItemView;

import java.util.ArrayList;

public class  ChangeFilterViewPagerAdapter extends FragmentPagerAdapter  {

    private DeviceTypeChangeFilterPages pages;
    private final DeviceType deviceType;

    private ArrayList<IChangeFilterItemView> fragments = new ArrayList<>();

    public ChangeFilterViewPagerAdapter(FragmentManager fm, DeviceType deviceType, DeviceTypeChangeFilterPages pages) {
        super(fm);
        this.deviceType = deviceType;
        this.pages = pages;
    }

    @Override
    public int getCount() { return pages.getPagesList().size(); }

    @Override
    public Fragment getItem(int position) {
        // The position is used directly as an index into the pages list, so it must stay below
        // getCount().
        ChangeFilterItemFragment page = ChangeFilterItemFragment.newInstance(pages.getPagesList().get(position), deviceType);
        fragments.add(page);
        return page;
    }
}
