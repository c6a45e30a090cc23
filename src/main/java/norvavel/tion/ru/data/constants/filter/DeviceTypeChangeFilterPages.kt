/*
 * Maps each device model to its ordered list of filter-change guide pages. Breezer models place
 * their model-specific steps between a shared turn-off page and a shared turn-on page. Purifier
 * models use five purifier steps with no such pages around them. Constant names match DeviceType
 * except for BR_DEMO, which has no entry here, so a valueOf lookup by that name throws
 * IllegalArgumentException.
 */
package norvavel.tion.ru.data.constants.filter

import norvavel.tion.ru.R

/**
 * pagesList is an ArrayList built once when the enum class loads, so every caller shares the same
 * instance for a constant. Adding, removing or reordering items changes it for all later readers.
 * Because it is an ArrayList of Serializable pages, the whole list can be passed as one
 * Serializable extra.
 */
enum class DeviceTypeChangeFilterPages(val pagesList: ArrayList<ChangeFilterPage>) {
    /**
     * Four pages: turn off, two lite steps, turn on. So pagesList.size is 4 and the last index is
     * 3, one page fewer than every other model.
     */
    BR_LITE(
        arrayListOf(
            ChangeFilterPage(
                R.string.change_filter_title_turn_off,
                R.string.change_filter_description_turn_off,
                R.drawable.ic_change_filter_turn_off
            ),
            ChangeFilterPage(
                R.string.change_filter_title_lite_step_1,
                R.string.change_filter_description_lite_step_1,
                R.drawable.ic_lite_step_1
            ),
            ChangeFilterPage(
                R.string.change_filter_title_lite_step_2,
                R.string.change_filter_description_lite_step_2,
                R.drawable.ic_lite_step_2
            ),
            ChangeFilterPage(
                R.string.change_filter_title_turn_on,
                R.string.change_filter_description_turn_on,
                R.drawable.ic_change_filter_turn_on
            )
        )
    ),
    /**
     * Five pages: turn off, three breezer steps, turn on. Step 1 uses the breezer_s_3s_step_1
     * drawable, and all three step drawables are also used by BR_4S.
     */
    BR_3S(
        arrayListOf(
            ChangeFilterPage(
                R.string.change_filter_title_turn_off,
                R.string.change_filter_description_turn_off,
                R.drawable.ic_change_filter_turn_off
            ),
            ChangeFilterPage(
                R.string.change_filter_title_breezer_s_step_1,
                R.string.change_filter_description_breezer_s_step_1,
                R.drawable.breezer_s_3s_step_1
            ),
            ChangeFilterPage(
                R.string.change_filter_title_breezer_s_step_2,
                R.string.change_filter_description_breezer_s_step_2,
                R.drawable.breezer_s_step_2
            ),
            ChangeFilterPage(
                R.string.change_filter_title_breezer_s_step_3,
                R.string.change_filter_description_breezer_s_step_3,
                R.drawable.breezer_s_step_3
            ),
            ChangeFilterPage(
                R.string.change_filter_title_turn_on,
                R.string.change_filter_description_turn_on,
                R.drawable.ic_change_filter_turn_on
            )
        )
    ),
    /**
     * Five purifier steps with no turn-off or turn-on pages. Index 0 holds step 1 and index 4
     * holds step 5.
     */
    IQ_200(
        arrayListOf(
            ChangeFilterPage(
                R.string.filters_replace_purifier_step1_title,
                R.string.filters_replace_purifier_step1_description,
                R.drawable.img_change_purifier_filter_step1
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step2_title,
                R.string.filters_replace_purifier_step2_description,
                R.drawable.img_change_purifier_filter_step2
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step3_title,
                R.string.filters_replace_purifier_step3_description,
                R.drawable.img_change_purifier_filter_step3
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step4_title,
                R.string.filters_replace_purifier_step4_description,
                R.drawable.img_change_purifier_filter_step4
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step5_title,
                R.string.filters_replace_purifier_step5_description,
                R.drawable.img_change_purifier_filter_step5
            )
        )
    ),
    /**
     * Same five pages in the same order as IQ_200. arrayListOf builds a separate list for each
     * constant, so changing one list does not affect the other.
     */
    IQ_400(
        arrayListOf(
            ChangeFilterPage(
                R.string.filters_replace_purifier_step1_title,
                R.string.filters_replace_purifier_step1_description,
                R.drawable.img_change_purifier_filter_step1
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step2_title,
                R.string.filters_replace_purifier_step2_description,
                R.drawable.img_change_purifier_filter_step2
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step3_title,
                R.string.filters_replace_purifier_step3_description,
                R.drawable.img_change_purifier_filter_step3
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step4_title,
                R.string.filters_replace_purifier_step4_description,
                R.drawable.img_change_purifier_filter_step4
            ),
            ChangeFilterPage(
                R.string.filters_replace_purifier_step5_title,
                R.string.filters_replace_purifier_step5_description,
                R.drawable.img_change_purifier_filter_step5
            )
        )
    ),
    /**
     * Same five pages as BR_3S, including the breezer_s_3s_step_1 drawable for step 1. BR_4S is
     * declared last, so its ordinal here is 4, while it is 2 in DeviceType.
     */
    BR_4S(
        arrayListOf(
            ChangeFilterPage(
                R.string.change_filter_title_turn_off,
                R.string.change_filter_description_turn_off,
                R.drawable.ic_change_filter_turn_off
            ),
            ChangeFilterPage(
                R.string.change_filter_title_breezer_s_step_1,
                R.string.change_filter_description_breezer_s_step_1,
                R.drawable.breezer_s_3s_step_1
            ),
            ChangeFilterPage(
                R.string.change_filter_title_breezer_s_step_2,
                R.string.change_filter_description_breezer_s_step_2,
                R.drawable.breezer_s_step_2
            ),
            ChangeFilterPage(
                R.string.change_filter_title_breezer_s_step_3,
                R.string.change_filter_description_breezer_s_step_3,
                R.drawable.breezer_s_step_3
            ),
            ChangeFilterPage(
                R.string.change_filter_title_turn_on,
                R.string.change_filter_description_turn_on,
                R.drawable.ic_change_filter_turn_on
            )
        )
    )
}
