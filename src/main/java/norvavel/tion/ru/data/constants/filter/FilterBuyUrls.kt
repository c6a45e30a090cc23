/*
 * Keeps three filter purchase URL strings per device model, in the ruBuyUrl, enBuyUrl and cnBuyUrl
 * fields. Apart from DeviceType, this is the only enum in these files with a BR_DEMO entry. The
 * strings are used as given, with no checks.
 */
package norvavel.tion.ru.data.constants.filter

enum class FilterBuyUrls(
    val ruBuyUrl: String,
    val enBuyUrl: String,
    val cnBuyUrl: String
) {
    /**
     * For BR_LITE and BR_3S the first two URLs are equal and only the third differs.
     */
    BR_LITE("https://vendor.example/shop/filter-lite/", "https://vendor.example/shop/filter-lite/", "https://h5.m.taobao.com/awp/core/detail.htm?spm=2013.1.w4023-21498299672.19.72312d8edApogw&id=586156816039"),
    BR_3S("https://vendor.example/shop/filters-3s/", "https://vendor.example/shop/filters-3s/", "https://item.taobao.com/item.htm?spm=2013.1.w4004-21498299673.2.4a2b2d8eT62Pro&id=590290338708"),
    /**
     * BR_DEMO repeats all three BR_3S URLs exactly.
     */
    BR_DEMO("https://vendor.example/shop/filters-3s/", "https://vendor.example/shop/filters-3s/", "https://item.taobao.com/item.htm?spm=2013.1.w4004-21498299673.2.4a2b2d8eT62Pro&id=590290338708"),
    /**
     * From here on, each model uses the same URL in all three fields.
     */
    IQ_200("https://vendor.example/shop/filter-iq-200/", "https://vendor.example/shop/filter-iq-200/", "https://vendor.example/shop/filter-iq-200/"),
    IQ_400("https://vendor.example/shop/filter-iq-400/", "https://vendor.example/shop/filter-iq-400/", "https://vendor.example/shop/filter-iq-400/"),
    BR_4S("https://vendor.example/shop/filters-4s/", "https://vendor.example/shop/filters-4s/", "https://vendor.example/shop/filters-4s/")
}
