/*
 * Holds string constants in two groups: relative endpoint paths for the REST API, and absolute web
 * addresses for documents, shop pages, product pages, FAQs and sites. Most web addresses come in
 * triples suffixed _CN, _EN and _RU, and many triples repeat one value in two or all three slots,
 * so switching the suffix does not always change the target. The class has only static final
 * fields. Being compile-time constants, their values are inlined into the classes that use them,
 * so changing one needs those classes recompiled.
 */
package norvavel.tion.ru.data.source.api;

public class Urls {
    /**
     * Relative paths with no leading slash, each equal to a path written literally in a
     * TionApiService annotation (LOCATION is "cities"); those annotations do not reference these
     * fields, so editing a value here leaves the requests unchanged.
     */
    public static final String ADDITIONAL_INFO = "additionalInfo";
    public static final String CHANGE_CLIENT = "changeClient";
    public static final String CLIENT = "client";
    /**
     * GDPR triples for terms of use, personal-data consent and privacy policy; each has a non-GDPR
     * counterpart further down at a different path, so callers pick one set or the other.
     */
    public static final String GDPR_URL_AGREEMENT_CN = "https://vendor.example/doc/remote/ma_tr_terms_of_use_CN_gdpr.pdf";
    public static final String GDPR_URL_AGREEMENT_EN = "https://vendor.example/doc/remote/ma_tr_terms_of_use_EN_gdpr.pdf";
    public static final String GDPR_URL_AGREEMENT_RU = "https://vendor.example/doc/remote/ma_tr_terms_of_use_RU_gdpr.pdf";
    public static final String GDPR_URL_PERSONAL_DATA_PROCESSING_CN = "https://vendor.example/doc/general/soglasie_personal_data_CN_gdpr.pdf";
    public static final String GDPR_URL_PERSONAL_DATA_PROCESSING_EN = "https://vendor.example/doc/general/soglasie_personal_data_EN_gdpr.pdf";
    public static final String GDPR_URL_PERSONAL_DATA_PROCESSING_RU = "https://vendor.example/doc/general/soglasie_personal_data_gdpr.pdf";
    public static final String GDPR_URL_PRIVACY_POLICY_CN = "https://vendor.example/doc/general/personal_data_protection_policy_CN_gdpr.pdf";
    public static final String GDPR_URL_PRIVACY_POLICY_EN = "https://vendor.example/doc/general/personal_data_protection_policy_EN_gdpr.pdf";
    public static final String GDPR_URL_PRIVACY_POLICY_RU = "https://vendor.example/doc/general/privacy_policy_gdpr.pdf";
    public static final String LOCATION = "cities";
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String REGISTRATION = "registration";
    public static final String REMOVE_AVATAR = "removeAvatar";
    public static final String RESET_PASSWORD = "resetPassword";
    public static final String STOCKS = "stocks";
    public static final String TOKEN = "token";
    /**
     * Non-GDPR terms-of-use triple; its GDPR counterpart above points to separately named files in
     * the same directory.
     */
    public static final String URL_AGREEMENT_CN = "https://vendor.example/doc/remote/ma_tr_terms_of_use_CN.pdf";
    public static final String URL_AGREEMENT_EN = "https://vendor.example/doc/remote/ma_tr_terms_of_use_EN.pdf";
    public static final String URL_AGREEMENT_RU = "https://vendor.example/doc/remote/ma_tr_terms_of_use_RU.pdf";
    /**
     * Addresses with no language variant: the article feed here and the bonus shop page below.
     */
    public static final String URL_ARTICLES = "https://vendor.example/feed/remote/";
    /**
     * Points to the Android developer guide's Bluetooth permissions section rather than to the
     * vendor site.
     */
    public static final String URL_BLUETOOTH_PERMISSION_REQUIREMENT = "https://developer.android.com/guide/topics/connectivity/bluetooth#Permissions";
    public static final String URL_BONUSES = "https://vendor.example/shop/vendor_status/";
    /**
     * CN and EN hold the same value, so only RU leads to a distinct FAQ page.
     */
    public static final String URL_FAQ_CN = "https://vendor-global.example/faqs/remote-mobile-app/";
    public static final String URL_FAQ_EN = "https://vendor-global.example/faqs/remote-mobile-app/";
    public static final String URL_FAQ_RU = "https://vendor.example/remote/faq-vendor-remote-RU.html";
    /**
     * For the 3S and Lite purchase triples, CN points to an external marketplace listing while EN
     * and RU share a shop page; the 4S, IQ200 and IQ400 triples repeat one value in all three
     * slots.
     */
    public static final String URL_FILTERS_3S_BUY_CN = "https://item.taobao.com/item.htm?spm=2013.1.w4004-21498299673.2.4a2b2d8eT62Pro&id=590290338708";
    public static final String URL_FILTERS_3S_BUY_EN = "https://vendor.example/shop/filters-3s/";
    public static final String URL_FILTERS_3S_BUY_RU = "https://vendor.example/shop/filters-3s/";
    public static final String URL_FILTERS_4S_BUY_CN = "https://vendor.example/shop/filters-4s/";
    public static final String URL_FILTERS_4S_BUY_EN = "https://vendor.example/shop/filters-4s/";
    public static final String URL_FILTERS_4S_BUY_RU = "https://vendor.example/shop/filters-4s/";
    /**
     * EN and RU share the general shop page; CN uses a separate host.
     */
    public static final String URL_FILTERS_DEMO_BUY_CN = "https://vendor-cn.example/jiayong_xinfengxitong/";
    public static final String URL_FILTERS_DEMO_BUY_EN = "https://vendor.example/shop/";
    public static final String URL_FILTERS_DEMO_BUY_RU = "https://vendor.example/shop/";
    public static final String URL_FILTERS_IQ200_BUY_CN = "https://vendor.example/shop/filter-iq-200/";
    public static final String URL_FILTERS_IQ200_BUY_EN = "https://vendor.example/shop/filter-iq-200/";
    public static final String URL_FILTERS_IQ200_BUY_RU = "https://vendor.example/shop/filter-iq-200/";
    public static final String URL_FILTERS_IQ400_BUY_CN = "https://vendor.example/shop/filter-iq-400/";
    public static final String URL_FILTERS_IQ400_BUY_EN = "https://vendor.example/shop/filter-iq-400/";
    public static final String URL_FILTERS_IQ400_BUY_RU = "https://vendor.example/shop/filter-iq-400/";
    public static final String URL_FILTERS_LITE_BUY_CN = "https://h5.m.taobao.com/awp/core/detail.htm?spm=2013.1.w4023-21498299672.19.72312d8edApogw&id=586156816039";
    public static final String URL_FILTERS_LITE_BUY_EN = "https://vendor.example/shop/filter-lite/";
    public static final String URL_FILTERS_LITE_BUY_RU = "https://vendor.example/shop/filter-lite/";
    /**
     * All three entries here differ, each on its own host.
     */
    public static final String URL_FILTERS_SITE_CN = "https://vendor-cn.example/faq/";
    public static final String URL_FILTERS_SITE_EN = "https://vendor-global.example/faqs/remote-mobile-app/";
    public static final String URL_FILTERS_SITE_RU = "https://vendor.example/help/faqs/";
    /**
     * RU only; there are no CN or EN counterparts.
     */
    public static final String URL_HELP_RU = "https://vendor.example/remote-android";
    /**
     * Product-info triples: 3S and Lite hold three distinct values, one per host, while 4S, IQ200
     * and IQ400 use one value for all three.
     */
    public static final String URL_MORE_INFO_3S_CN = "https://vendor-cn.example/xinfengji_3s/";
    public static final String URL_MORE_INFO_3S_EN = "https://vendor-global.example/breezer/";
    public static final String URL_MORE_INFO_3S_RU = "https://vendor.example/product/breezer-vendor-3s/";
    public static final String URL_MORE_INFO_4S_CN = "https://vendor.example/product/vendor-breezer-4s/";
    public static final String URL_MORE_INFO_4S_EN = "https://vendor.example/product/vendor-breezer-4s/";
    public static final String URL_MORE_INFO_4S_RU = "https://vendor.example/product/vendor-breezer-4s/";
    public static final String URL_MORE_INFO_IQ200_CN = "https://vendor.example/shop/ochistiteli-vozduha-iq-200/";
    public static final String URL_MORE_INFO_IQ200_EN = "https://vendor.example/shop/ochistiteli-vozduha-iq-200/";
    public static final String URL_MORE_INFO_IQ200_RU = "https://vendor.example/shop/ochistiteli-vozduha-iq-200/";
    public static final String URL_MORE_INFO_IQ400_CN = "https://vendor.example/shop/ochistiteli-vozduha-iq-400/";
    public static final String URL_MORE_INFO_IQ400_EN = "https://vendor.example/shop/ochistiteli-vozduha-iq-400/";
    public static final String URL_MORE_INFO_IQ400_RU = "https://vendor.example/shop/ochistiteli-vozduha-iq-400/";
    public static final String URL_MORE_INFO_LITE_CN = "https://vendor-cn.example/xinfengji_mini/";
    public static final String URL_MORE_INFO_LITE_EN = "https://vendor-global.example/breezer-vendor-lite/";
    public static final String URL_MORE_INFO_LITE_RU = "https://vendor.example/product/breezer-vendor-lite/";
    public static final String URL_PERSONAL_DATA_PROCESSING_CN = "https://vendor.example/doc/general/soglasie_personal_data_CN.pdf";
    public static final String URL_PERSONAL_DATA_PROCESSING_EN = "https://vendor.example/doc/general/soglasie_personal_data_EN.pdf";
    public static final String URL_PERSONAL_DATA_PROCESSING_RU = "https://vendor.example/doc/general/soglasie_personal_data.pdf";
    /**
     * All three entries share one value, unlike the GDPR privacy-policy triple, whose entries
     * differ.
     */
    public static final String URL_PRIVACY_POLICY_CN = "https://vendor.example/about/doc/privacy_policy/";
    public static final String URL_PRIVACY_POLICY_EN = "https://vendor.example/about/doc/privacy_policy/";
    public static final String URL_PRIVACY_POLICY_RU = "https://vendor.example/about/doc/privacy_policy/";
    /**
     * The two home pages are on different hosts.
     */
    public static final String URL_TION_GLOBAL_SITE = "https://vendor-global.example/";
    public static final String URL_TION_SITE = "https://vendor.example/";
}
