/*
 * Supplies a fixed set of shared String constants, each made at class-initialization time by
 * passing an inline int array and an int key to XorStringDecoder.decodeXorString and storing the
 * String it returns. EMPTY_STRING is the only field given by a literal; every other field goes
 * through the decoder. The JVM runs all of those decoder calls once, in declaration order, the
 * first time any code reads a decoded field. After that each field is a fixed reference that other
 * code reads by name. There are no methods and no mutable state, so the only order that matters is
 * the declaration order of the initializers.
 */
package com.teltero.base.util;

import com.teltero.base.XorStringDecoder;

/**
 * Every field declared here is implicitly public, static and final, so no code can reassign one,
 * and a class that implements this interface can use the fields without the StadiumStringsNext
 * prefix. Implementing this interface, or initializing a class that does, does not by itself
 * initialize it; the decoder calls below run only when a decoded field is actually read.
 */
public interface StadiumStringsNext {
    // Each constant below is decoded from an encoded int array and its key when the interface is initialized.
    String EMPTY_STRING = "";
    /**
     * Reading this field, or any other decoded field, first initializes the whole interface. That
     * runs every decodeXorString call in this file, from top to bottom, before the read returns.
     * Here the array has 11 elements and its last element, 197, is the same number passed as the
     * key; many arrays below end with their own key in the same way.
     */
    String https_format_1 = XorStringDecoder.decodeXorString(new int[]{173,177,177,181,182,255,234,234,224,182,197},197);
    /**
     * The value comes from a method call, so it is not a constant expression. It cannot be a
     * switch case label or an annotation element value, and readers pick up a change without being
     * recompiled. A String built at run time is a separate object from an equal literal unless it
     * is interned, so compare these fields with equals rather than ==.
     */
    String LOG_TAG = XorStringDecoder.decodeXorString(new int[]{221,250,239,234,231,251,227,219,222,142},142);
    /**
     * Initializers run in the order they are written. Naming a later field of this interface by
     * its simple name inside an initializer is a compile error, and reaching it through the
     * qualified name during initialization yields null. So a constant built from another constant
     * must be declared below it.
     */
    String ready_to_init_user_payment_sdk = XorStringDecoder.decodeXorString(new int[]{145,166,162,167,186,227,183,172,227,170,173,170,183,227,183,171,166,227,150,176,166,177,147,162,186,174,166,173,183,144,135,136,195},195);
    /**
     * If any decoder call throws, initialization of the interface fails. The reading thread gets
     * ExceptionInInitializerError, and every later attempt gets NoClassDefFoundError. Every
     * decoded field then becomes unreadable, not only the one whose call failed, so each new entry
     * needs an array and key that the decoder accepts.
     */
    String init_user_payment_fail_missing_host = XorStringDecoder.decodeXorString(new int[]{201,238,233,244,160,245,243,229,242,160,240,225,249,237,229,238,244,160,230,225,233,236,172,160,237,233,243,243,233,238,231,160,232,239,243,244,128},128);
    /**
     * The JVM serializes interface initialization. If several threads read decoded fields for the
     * first time at once, one thread runs the initializers and the others wait until every field
     * is set. After that, all threads see the final values without further synchronization.
     */
    String user_payment_debug = XorStringDecoder.decodeXorString(new int[]{62,24,14,25,75,27,10,18,6,14,5,31,75,78,24,107},107);
    String health_is = XorStringDecoder.decodeXorString(new int[]{254,211,215,218,194,222,150,223,197,150,147,197,182},182);
    String init_catch_unknown_exception = XorStringDecoder.decodeXorString(new int[]{33,6,1,28,72,11,9,28,11,0,72,29,6,3,6,7,31,6,72,13,16,11,13,24,28,1,7,6,104},104);
    String filename_item = XorStringDecoder.decodeXorString(new int[]{213,210,199,194,207,211,203,217,207,210,195,203,134},134);
    String sp_key_item = XorStringDecoder.decodeXorString(new int[]{215,212,219,207,193,221,219,205,208,193,201,132},132);
    String init_item_result_json = XorStringDecoder.decodeXorString(new int[]{50,21,18,15,50,15,30,22,91,18,15,30,22,41,30,8,14,23,15,49,8,20,21,65,91,94,8,64,123},123);
    String init_item_decoded_string = XorStringDecoder.decodeXorString(new int[]{32,7,0,29,32,29,12,4,73,13,12,10,6,13,12,13,58,29,27,0,7,14,83,73,76,26,82,105},105);
    /**
     * All decoder calls run in one batch on the first read. That first read carries the cost of
     * every entry in the file, on whichever thread makes it; later reads are plain static field
     * loads.
     */
    String auto_login_success_check_login = XorStringDecoder.decodeXorString(new int[]{218,238,239,244,215,244,252,242,245,187,232,238,248,248,254,232,232,187,242,245,187,248,243,254,248,240,215,244,252,242,245,155},155);
    String auto_login_check_login_fail = XorStringDecoder.decodeXorString(new int[]{46,26,27,0,35,0,8,6,1,79,12,7,10,12,4,79,3,0,8,6,1,79,9,14,6,3,79,24,6,27,7,79,74,28,111},111);
    String auto_login_try_device_login_without_googleplay = XorStringDecoder.decodeXorString(new int[]{236,216,217,194,225,194,202,196,195,141,217,223,212,141,217,194,141,193,194,202,196,195,141,218,196,217,197,141,201,200,219,196,206,200,141,218,196,217,197,194,216,217,141,234,194,194,202,193,200,253,193,204,212,173},173);
    String auto_login_try_googleplay = XorStringDecoder.decodeXorString(new int[]{107,95,94,69,102,69,77,67,68,10,94,88,83,10,94,69,10,70,69,77,67,68,10,93,67,94,66,10,109,69,69,77,70,79,122,70,75,83,42},42);
    String auto_login_googleplay_success_bind_device = XorStringDecoder.decodeXorString(new int[]{98,86,87,76,111,76,68,74,77,3,100,76,76,68,79,70,115,79,66,90,3,111,76,68,74,77,3,80,86,64,64,70,80,80,3,66,77,71,3,87,81,90,3,87,76,3,65,74,77,71,3,84,74,87,75,3,71,70,85,74,64,70,35},35);
    String auto_login_bind_device_success = XorStringDecoder.decodeXorString(new int[]{42,30,31,4,39,4,12,2,5,75,9,2,5,15,75,28,2,31,3,75,15,14,29,2,8,14,75,24,30,8,8,14,24,24,107},107);
    String auto_login_bind_device_fail = XorStringDecoder.decodeXorString(new int[]{205,249,248,227,192,227,235,229,226,172,238,229,226,232,172,251,229,248,228,172,232,233,250,229,239,233,172,234,237,229,224,172,169,255,140},140);
    String auto_login_googleplay_fail_device_login = XorStringDecoder.decodeXorString(new int[]{63,11,10,17,50,17,25,23,16,94,18,17,25,23,16,94,9,23,10,22,94,57,17,17,25,18,27,46,18,31,7,94,24,31,23,18,94,31,16,26,94,10,12,7,94,26,27,8,23,29,27,94,50,17,25,23,16,94,91,13,126},126);
    String getting_login_params_success = XorStringDecoder.decodeXorString(new int[]{249,219,202,202,215,208,217,158,210,209,217,215,208,158,206,223,204,223,211,205,158,205,203,221,221,219,205,205,158,155,205,190},190);
    String getting_login_params_fail = XorStringDecoder.decodeXorString(new int[]{54,20,5,5,24,31,22,81,29,30,22,24,31,81,1,16,3,16,28,2,81,23,16,24,29,81,84,2,113},113);
    String test_login = XorStringDecoder.decodeXorString(new int[]{123,74,92,91,15,67,64,72,70,65,15,10,92,47},47);
    /**
     * The arrays use int rather than byte, so values such as 120 here and 142 on the next line can
     * be written directly. A byte array would need a (byte) cast for 142 and would store it as
     * -114.
     */
    String more_than_one_methods = XorStringDecoder.decodeXorString(new int[]{21,55,42,61,120,44,48,57,54,120,55,54,61,120,53,61,44,48,55,60,43,88},88);
    String start_payment = XorStringDecoder.decodeXorString(new int[]{142,169,188,175,169,141,188,164,176,184,179,169,253,248,174,253,248,174,221},221);
    /**
     * A four-element array whose last element, 216, is also the key argument.
     */
    String env_cporder_separator = XorStringDecoder.decodeXorString(new int[]{251,251,251,216},216);
    String consume_item = XorStringDecoder.decodeXorString(new int[]{54,26,27,6,0,24,16,60,1,16,24,85,80,6,117},117);
    String sdk_not_init = XorStringDecoder.decodeXorString(new int[]{151,128,143,228,172,165,183,228,170,171,176,228,173,170,173,176,196},196);
    String parse = XorStringDecoder.decodeXorString(new int[]{64,113,98,99,117,48,61,48,53,99,16},16);
    String stadiumfile_name = XorStringDecoder.decodeXorString(new int[]{225,198,211,214,219,199,223,225,246,249,231,193,215,192,226,211,203,223,215,220,198,178},178);
    String stadium_key = XorStringDecoder.decodeXorString(new int[]{215,219,218,192,209,204,192,224,219,223,209,218,180},180);
    String save_token_to_disk = XorStringDecoder.decodeXorString(new int[]{255,205,218,201,140,216,195,199,201,194,140,216,195,140,200,197,223,199,172},172);
    String find_token_in_cache = XorStringDecoder.decodeXorString(new int[]{159,176,183,189,249,173,182,178,188,183,249,176,183,249,186,184,186,177,188,249,252,170,217},217);
    String no_cache_find = XorStringDecoder.decodeXorString(new int[]{176,145,222,157,159,157,150,155,222,152,151,144,154,254},254);
    String ready_to_init = XorStringDecoder.decodeXorString(new int[]{185,174,170,175,178,235,191,164,235,162,165,162,191,235,191,163,174,235,238,184,235,238,184,203},203);
    /**
     * Seven elements, the last of which, 228, matches the key.
     */
    String stadium_get_status = XorStringDecoder.decodeXorString(new int[]{193,151,222,193,151,200,228},228);
    String not_init = XorStringDecoder.decodeXorString(new int[]{157,156,135,211,154,157,154,135,243},243);
    String show_with_timeout = XorStringDecoder.decodeXorString(new int[]{125,43,120,43,48,55,47,120,47,49,44,48,120,44,49,53,61,55,45,44,98,120,125,62,88},88);
    String no_init_and_wait = XorStringDecoder.decodeXorString(new int[]{135,209,130,204,205,130,203,204,203,214,130,195,204,198,130,213,195,203,214,162},162);
    String delay_run_show = XorStringDecoder.decodeXorString(new int[]{44,122,41,109,108,101,104,112,41,123,124,103,41,122,97,102,126,41,44,122,41,44,122,9},9);
    String load_and_wait = XorStringDecoder.decodeXorString(new int[]{69,19,64,12,15,1,4,64,1,14,4,64,23,1,9,20,96},96);
    String load_and_timeout = XorStringDecoder.decodeXorString(new int[]{103,49,98,46,45,35,38,98,35,44,38,98,54,43,47,39,45,55,54,66},66);
    String can_not_find_adunitId = XorStringDecoder.decodeXorString(new int[]{150,192,147,208,210,221,147,221,220,199,147,213,218,221,215,147,210,215,198,221,218,199,250,215,137,147,150,192,136,179},179);
    /**
     * on_ad_loaded, onAdLoaded, inter_onAdLoaded and ON_AD_LOADED are four separate fields, each
     * with its own array and key: 57 here, 136, 5 and 254. Java treats names that differ only in
     * case or separators as distinct.
     */
    String on_ad_loaded = XorStringDecoder.decodeXorString(new int[]{28,74,25,86,87,120,93,117,86,88,93,92,93,25,28,74,57},57);
    String on_ad_displayed = XorStringDecoder.decodeXorString(new int[]{94,8,91,20,21,58,31,63,18,8,11,23,26,2,30,31,91,94,8,123},123);
    String on_ad_hidden = XorStringDecoder.decodeXorString(new int[]{212,130,209,158,159,176,149,185,152,149,149,148,159,209,212,130,241},241);
    String on_ad_clicked = XorStringDecoder.decodeXorString(new int[]{235,189,238,161,160,143,170,141,162,167,173,165,171,170,238,235,189,206},206);
    String on_ad_load_failed = XorStringDecoder.decodeXorString(new int[]{19,69,22,89,88,119,82,122,89,87,82,112,87,95,90,83,82,22,19,69,22,19,82,22,19,69,54},54);
    String on_ad_display_failed = XorStringDecoder.decodeXorString(new int[]{153,207,156,211,210,253,216,248,213,207,204,208,221,197,250,221,213,208,217,216,156,153,207,156,153,216,156,153,207,188},188);
    String on_state_changed = XorStringDecoder.decodeXorString(new int[]{118,119,74,109,120,109,124,90,113,120,119,126,124,125,57,52,57,60,106,57,52,57,60,123,25},25);
    String ready_to_init_banner = XorStringDecoder.decodeXorString(new int[]{124,107,111,106,119,46,122,97,46,103,96,103,122,46,122,102,107,46,108,111,96,96,107,124,46,43,125,14},14);
    String vis = XorStringDecoder.decodeXorString(new int[]{6,25,3,74,85,20,112},112);
    String onAdLoaded = XorStringDecoder.decodeXorString(new int[]{173,251,168,231,230,201,236,196,231,233,236,237,236,136},136);
    String onAdDisplayed = XorStringDecoder.decodeXorString(new int[]{97,55,100,43,42,5,32,0,45,55,52,40,37,61,33,32,68},68);
    String onAdHidden = XorStringDecoder.decodeXorString(new int[]{89,15,92,19,18,61,24,52,21,24,24,25,18,124},124);
    String onBannerFailed = XorStringDecoder.decodeXorString(new int[]{11,93,14,65,64,108,79,64,64,75,92,104,79,71,66,75,74,14,11,74,14,11,93,46},46);
    String onAdDisplayFailed = XorStringDecoder.decodeXorString(new int[]{34,116,39,104,105,70,99,67,110,116,119,107,102,126,65,102,110,107,98,99,7},7);
    String onBannerClicked = XorStringDecoder.decodeXorString(new int[]{55,97,50,125,124,80,115,124,124,119,96,81,126,123,113,121,119,118,18},18);
    String onBannerShow = XorStringDecoder.decodeXorString(new int[]{141,219,136,199,198,234,201,198,198,205,218,251,192,199,223,168},168);
    String onAdCollapsed = XorStringDecoder.decodeXorString(new int[]{8,94,13,66,67,108,73,110,66,65,65,76,93,94,72,73,45},45);
    /**
     * Even a long array such as this 36-element one ends with its key, 31, just as the short ones
     * do.
     */
    String set_rect_size = XorStringDecoder.decodeXorString(new int[]{58,108,63,108,122,107,63,109,122,124,107,63,108,118,101,122,63,68,58,121,51,58,121,66,63,126,107,63,68,58,121,51,58,121,66,31},31);
    String set_color = XorStringDecoder.decodeXorString(new int[]{78,24,75,24,14,31,75,8,4,7,4,25,75,78,15,107},107);
    String banner_is_hiding_and_show = XorStringDecoder.decodeXorString(new int[]{243,240,255,255,244,227,177,248,226,177,249,248,245,248,255,246,177,240,255,245,177,226,249,254,230,177,180,245,145},145);
    String banner_is_showing_and_skip = XorStringDecoder.decodeXorString(new int[]{44,47,32,32,43,60,110,39,61,110,61,38,33,57,39,32,41,110,47,32,42,110,61,37,39,62,110,107,42,78},78);
    String banner_with_pos_is_hiding_and_show = XorStringDecoder.decodeXorString(new int[]{15,12,3,3,8,31,77,26,4,25,5,77,29,2,30,77,4,30,77,5,4,9,4,3,10,77,12,3,9,77,30,5,2,26,77,69,72,11,65,77,72,11,65,77,72,11,65,77,72,11,68,109},109);
    String banner_with_pos_is_showing_and_skip = XorStringDecoder.decodeXorString(new int[]{92,95,80,80,91,76,30,73,87,74,86,30,78,81,77,30,87,77,30,77,86,81,73,87,80,89,30,95,80,90,30,77,85,87,78,30,22,27,88,18,30,27,88,18,30,27,88,18,30,27,88,23,62},62);
    String banner_is_showing_and_hide = XorStringDecoder.decodeXorString(new int[]{253,254,241,241,250,237,191,246,236,191,236,247,240,232,246,241,248,191,254,241,251,191,247,246,251,250,159},159);
    String banner_is_hiding_and_skip = XorStringDecoder.decodeXorString(new int[]{72,75,68,68,79,88,10,67,89,10,66,67,78,67,68,77,10,75,68,78,10,89,65,67,90,42},42);
    String show_collapsible_banner = XorStringDecoder.decodeXorString(new int[]{8,19,20,12,91,24,20,23,23,26,11,8,18,25,23,30,91,25,26,21,21,30,9,91,86,91,94,8,123},123);
    String show_collapsible_banner_size = XorStringDecoder.decodeXorString(new int[]{226,249,254,230,177,242,254,253,253,240,225,226,248,243,253,244,177,243,240,255,255,244,227,177,188,177,230,171,180,245,189,177,249,171,177,180,245,145},145);
    String collapsible_onAdClicked = XorStringDecoder.decodeXorString(new int[]{151,193,146,159,146,241,221,222,222,211,194,193,219,208,222,215,146,159,146,221,220,243,214,241,222,219,209,217,215,214,178},178);
    String collapsible_onAdClosed = XorStringDecoder.decodeXorString(new int[]{189,235,184,181,184,219,247,244,244,249,232,235,241,250,244,253,184,181,184,247,246,217,252,219,244,247,235,253,252,152},152);
    String collapsible_onAdFailedToLoad = XorStringDecoder.decodeXorString(new int[]{74,28,79,66,79,44,0,3,3,14,31,28,6,13,3,10,79,66,79,0,1,46,11,41,14,6,3,10,11,59,0,35,0,14,11,79,66,79,74,11,85,74,28,111},111);
    String collapsible_onAdImpression = XorStringDecoder.decodeXorString(new int[]{167,241,162,175,162,193,237,238,238,227,242,241,235,224,238,231,162,175,162,237,236,195,230,203,239,242,240,231,241,241,235,237,236,130},130);
    String collapsible_onAdLoaded = XorStringDecoder.decodeXorString(new int[]{172,250,169,164,169,202,230,229,229,232,249,250,224,235,229,236,169,164,169,230,231,200,237,197,230,232,237,236,237,137},137);
    String collapsible_onAdOpened = XorStringDecoder.decodeXorString(new int[]{146,196,151,154,151,244,216,219,219,214,199,196,222,213,219,210,151,154,151,216,217,246,211,248,199,210,217,210,211,183},183);
    String collapsible_onAdSwipeGestureClicked = XorStringDecoder.decodeXorString(new int[]{233,191,236,225,236,143,163,160,160,173,188,191,165,174,160,169,236,225,236,163,162,141,168,159,187,165,188,169,139,169,191,184,185,190,169,143,160,165,175,167,169,168,204},204);

    String inter_ready_to_init = XorStringDecoder.decodeXorString(new int[]{64,87,83,86,75,18,70,93,18,91,92,91,70,18,70,90,87,18,91,92,70,87,64,18,23,65,18,23,65,50},50);
    String inter_add_pair = XorStringDecoder.decodeXorString(new int[]{177,182,172,189,170,248,185,188,188,248,168,185,177,170,248,253,171,248,253,171,216},216);
    String inter_init_ad = XorStringDecoder.decodeXorString(new int[]{29,26,0,17,6,84,29,26,29,0,84,21,16,84,81,7,116},116);
    String inter_onAdLoaded = XorStringDecoder.decodeXorString(new int[]{32,118,37,106,107,68,97,73,106,100,97,96,97,37,32,118,5},5);
    String inter_onInterstitialAdClicked = XorStringDecoder.decodeXorString(new int[]{179,229,182,249,248,223,248,226,243,228,229,226,255,226,255,247,250,215,242,213,250,255,245,253,243,242,182,179,229,150},150);
    String inter_onAdDisplayed = XorStringDecoder.decodeXorString(new int[]{84,2,81,30,31,48,21,53,24,2,1,29,16,8,20,21,81,84,2,113},113);
    String inter_onAdHidden = XorStringDecoder.decodeXorString(new int[]{249,175,252,179,178,157,184,148,181,184,184,185,178,252,249,175,220},220);
    String inter_onInterstitialAdLoadFail = XorStringDecoder.decodeXorString(new int[]{81,7,84,27,26,61,26,0,17,6,7,0,29,0,29,21,24,53,16,56,27,21,16,50,21,29,24,84,81,7,84,81,16,84,81,7,116},116);
    String inter_onInterstitialAdVideoError = XorStringDecoder.decodeXorString(new int[]{151,193,146,221,220,251,220,198,215,192,193,198,219,198,219,211,222,243,214,228,219,214,215,221,247,192,192,221,192,146,151,193,146,151,214,146,151,193,178},178);

    String ready_to_init_max = XorStringDecoder.decodeXorString(new int[]{133,146,150,147,142,215,131,152,215,158,153,158,131,215,131,159,146,215,154,150,143,215,210,132,247},247);
    String cmp_gdpr = XorStringDecoder.decodeXorString(new int[]{93,83,78,30,19,30,89,90,78,76,62},62);
    String cmp_no_gdpr = XorStringDecoder.decodeXorString(new int[]{75,69,88,8,5,8,70,71,8,79,76,88,90,40},40);
    String appopen_move = XorStringDecoder.decodeXorString(new int[]{232,249,249,230,249,236,231,169,164,169,228,230,255,236,179,172,235,179,172,239,137},137);
    String max_init_finish = XorStringDecoder.decodeXorString(new int[]{129,141,148,204,133,130,133,152,204,138,133,130,133,159,132,236},236);
    String max_key_not_set = XorStringDecoder.decodeXorString(new int[]{161,173,180,236,167,169,181,236,165,191,236,162,163,184,236,191,169,184,204},204);


    /**
     * An interface cannot contain a static initializer block, and each of its fields must be
     * initialized where it is declared. So every constant needs its own decoder call in its own
     * declaration; several values cannot be computed together in one place.
     */
    String hasSupportAdmob = XorStringDecoder.decodeXorString(new int[]{11,2,16,48,22,19,19,12,17,23,34,7,14,12,1,99},99);
    String setAppOpenShowForMoveToForeground = XorStringDecoder.decodeXorString(new int[]{95,73,88,109,92,92,99,92,73,66,127,68,67,91,106,67,94,97,67,90,73,120,67,106,67,94,73,75,94,67,89,66,72,12,1,12,9,78,22,9,74,44},44);
    String AppLovinSdkInitializationConfiguration = XorStringDecoder.decodeXorString(new int[]{206,194,192,131,204,221,221,193,194,219,196,195,131,222,201,198,131,236,221,221,225,194,219,196,195,254,201,198,228,195,196,217,196,204,193,196,215,204,217,196,194,195,238,194,195,203,196,202,216,223,204,217,196,194,195,173},173);

    /**
     * In a class that implements this interface, this inherited field named Builder is in scope as
     * a variable. In an expression, a simple name that could be a variable or a type resolves to
     * the variable first. So Builder.something there refers to this String, not to any type named
     * Builder, unless the type name is qualified.
     */
    String Builder = XorStringDecoder.decodeXorString(new int[]{107,92,64,69,77,76,91,41},41);
    String Max_New_Api = XorStringDecoder.decodeXorString(new int[]{145,150,145,140,216,149,153,128,216,143,145,140,144,216,150,157,143,216,153,136,145,248},248);
    String Max_Old_Api = XorStringDecoder.decodeXorString(new int[]{31,24,31,2,86,27,23,14,86,1,31,2,30,86,25,26,18,86,23,6,31,118},118);


    String AdRequest = XorStringDecoder.decodeXorString(new int[]{247,251,249,186,243,251,251,243,248,241,186,245,250,240,230,251,253,240,186,243,249,231,186,245,240,231,186,213,240,198,241,229,225,241,231,224,148},148);
    String please_initialize_first = XorStringDecoder.decodeXorString(new int[]{22,10,3,7,21,3,70,15,8,15,18,15,7,10,15,28,3,70,15,18,70,0,15,20,21,18,102},102);
    String adUnitId_cannot_be_empty = XorStringDecoder.decodeXorString(new int[]{166,163,146,169,174,179,142,163,231,164,166,169,169,168,179,231,165,162,231,162,170,183,179,190,199},199);
    String load_native_ad_failed_null_view = XorStringDecoder.decodeXorString(new int[]{82,81,95,90,30,80,95,74,87,72,91,30,95,90,30,88,95,87,82,91,90,18,30,80,75,82,82,30,72,87,91,73,62},62);
    String binder_parameter_error = XorStringDecoder.decodeXorString(new int[]{251,240,247,253,252,235,185,233,248,235,248,244,252,237,252,235,185,252,235,235,246,235,153},153);
    String show_manual_native_ad_failed_binder_parameter_error = XorStringDecoder.decodeXorString(new int[]{179,168,175,183,224,173,161,174,181,161,172,224,174,161,180,169,182,165,224,161,164,224,166,161,169,172,165,164,236,224,162,169,174,164,165,178,224,176,161,178,161,173,165,180,165,178,224,165,178,178,175,178,192},192);
    /**
     * A class that implements this interface and declares its own field with the same name hides
     * the interface field inside that class. There the unqualified name no longer refers to the
     * value decoded here.
     */
    String stadiumMAX_LOG_TAG = XorStringDecoder.decodeXorString(new int[]{224,199,210,215,218,198,222,254,210,203,179},179);
    String native_ad_type = XorStringDecoder.decodeXorString(new int[]{144,159,138,151,136,155,254},254);
    String ready_to_init_the_reward = XorStringDecoder.decodeXorString(new int[]{197,210,214,211,206,151,195,216,151,222,217,222,195,151,195,223,210,151,197,210,192,214,197,211,151,183},183);
    String reward_add_pair = XorStringDecoder.decodeXorString(new int[]{58,45,63,41,58,44,104,41,44,44,104,56,41,33,58,104,72},72);
    String reward_init_ad = XorStringDecoder.decodeXorString(new int[]{67,84,70,80,67,85,17,88,95,88,69,17,80,85,17,49},49);
    String onRewardedVideoAdLoaded = XorStringDecoder.decodeXorString(new int[]{218,149,148,168,159,141,155,136,158,159,158,172,147,158,159,149,187,158,182,149,155,158,159,158,218,250},250);
    String onRewardedVideoAdFailed = XorStringDecoder.decodeXorString(new int[]{238,161,160,156,171,185,175,188,170,171,170,152,167,170,171,161,143,170,136,175,167,162,171,170,238,206},206);
    String onRewardedVideoStarted = XorStringDecoder.decodeXorString(new int[]{66,13,12,48,7,21,3,16,6,7,6,52,11,6,7,13,49,22,3,16,22,7,6,66,98},98);
    String onRewardedVideoCompleted = XorStringDecoder.decodeXorString(new int[]{244,187,186,134,177,163,181,166,176,177,176,130,189,176,177,187,151,187,185,164,184,177,160,177,176,244,212},212);
    /**
     * onAdClicked here, collapsible_onAdClicked, inter_onInterstitialAdClicked and ON_AD_CLICK are
     * separate fields with different arrays and keys (255, 178, 150 and 44). Selecting one by a
     * similar-looking name does not give the value of another.
     */
    String onAdClicked = XorStringDecoder.decodeXorString(new int[]{223,144,145,190,155,188,147,150,156,148,154,155,223,255},255);
    String get_attribution_info = XorStringDecoder.decodeXorString(new int[]{229,231,246,162,227,246,246,240,235,224,247,246,235,237,236,162,203,236,228,237,184,130},130);
    String ready_to_start_with = XorStringDecoder.decodeXorString(new int[]{184,175,171,174,179,234,190,165,234,185,190,171,184,190,234,189,163,190,162,234,202},202);
    String get_adjust_callback = XorStringDecoder.decodeXorString(new int[]{177,179,162,246,183,178,188,163,165,162,246,181,183,186,186,180,183,181,189,236,214},214);
    String save_attr_data = XorStringDecoder.decodeXorString(new int[]{242,224,247,228,161,224,245,245,243,161,229,224,245,224,129},129);
    String read_data_from_local_shared = XorStringDecoder.decodeXorString(new int[]{220,203,207,202,142,202,207,218,207,142,200,220,193,195,142,194,193,205,207,194,142,253,198,207,220,203,202,142,174},174);
    String init_adjust_exception_missing = XorStringDecoder.decodeXorString(new int[]{158,153,158,131,215,150,147,157,130,132,131,215,146,143,148,146,135,131,158,152,153,219,215,154,158,132,132,158,153,144,215,247},247);
    String log_tag_stadiumadjust = XorStringDecoder.decodeXorString(new int[]{218,253,232,237,224,252,228,200,237,227,252,250,253,137},137);
    /**
     * Strings are immutable, so every caller can share these single static instances without
     * copies. No caller can change what another caller reads.
     */
    String adjust = XorStringDecoder.decodeXorString(new int[]{8,13,3,28,26,29,105},105);
    String google_dma = XorStringDecoder.decodeXorString(new int[]{123,115,115,123,112,121,67,120,113,125,28},28);
    String eea = XorStringDecoder.decodeXorString(new int[]{154,154,158,255},255);
    String npa = XorStringDecoder.decodeXorString(new int[]{211,205,220,189},189);
    String filename_teltero_adjust = XorStringDecoder.decodeXorString(new int[]{208,215,194,199,202,214,206,208,199,200,252,194,199,201,214,208,215,163},163);
    String key_adjust = XorStringDecoder.decodeXorString(new int[]{34,39,41,54,48,55,99},99);
    String log_tag_third_upload_logger = XorStringDecoder.decodeXorString(new int[]{55,16,5,0,13,17,9,48,12,13,22,0,49,20,8,11,5,0,40,11,3,3,1,22,100},100);
    String init_adjust_third_upload_logger_with = XorStringDecoder.decodeXorString(new int[]{29,84,83,84,73,29,124,89,87,72,78,73,105,85,84,79,89,104,77,81,82,92,89,113,82,90,90,88,79,29,74,84,73,85,29,61},61);
    /**
     * stadiumLOG_TAG and STADIUM_LOG_TAG further down differ in case and underscore, so they are
     * two fields, with keys 119 and 29.
     */
    String stadiumLOG_TAG = XorStringDecoder.decodeXorString(new int[]{36,3,22,19,30,2,26,49,30,5,18,21,22,4,18,119},119);

    /**
     * Each decoder call gets a freshly allocated array written inline. No other field or statement
     * in this file holds a reference to that array.
     */
    String top5price = XorStringDecoder.decodeXorString(new int[]{172,183,168,237,168,170,177,187,189,216},216);
    String adLTV_OneDay_Top10Percent = XorStringDecoder.decodeXorString(new int[]{210,247,223,199,197,204,220,253,246,215,242,234,204,199,252,227,162,163,195,246,225,240,246,253,231,147},147);
    String adLTV_OneDay_Top20Percent = XorStringDecoder.decodeXorString(new int[]{154,191,151,143,141,132,148,181,190,159,186,162,132,143,180,171,233,235,139,190,169,184,190,181,175,219},219);
    String adLTV_OneDay_Top30Percent = XorStringDecoder.decodeXorString(new int[]{119,82,122,98,96,105,121,88,83,114,87,79,105,98,89,70,5,6,102,83,68,85,83,88,66,54},54);
    String adLTV_OneDay_Top40Percent = XorStringDecoder.decodeXorString(new int[]{254,219,243,235,233,224,240,209,218,251,222,198,224,235,208,207,139,143,239,218,205,220,218,209,203,191},191);
    String adLTV_OneDay_Top50Percent = XorStringDecoder.decodeXorString(new int[]{106,79,103,127,125,116,100,69,78,111,74,82,116,127,68,91,30,27,123,78,89,72,78,69,95,43},43);
    String total_ads_revenue_001 = XorStringDecoder.decodeXorString(new int[]{255,196,223,202,199,244,234,207,216,244,249,206,221,206,197,222,206,244,155,155,154,171},171);
    String last_date = XorStringDecoder.decodeXorString(new int[]{114,117,96,101,104,116,108,114,101,106,94,109,96,114,117,101,96,117,100,1},1);
    String date_total_revenue = XorStringDecoder.decodeXorString(new int[]{161,166,179,182,187,167,191,161,182,185,141,182,179,166,183,141,166,189,166,179,190,210},210);
    String loop_total_revenue = XorStringDecoder.decodeXorString(new int[]{14,9,28,25,20,8,16,14,25,22,34,17,18,18,13,34,9,18,9,28,17,125},125);
    String filename_firebase = XorStringDecoder.decodeXorString(new int[]{187,188,169,172,161,189,165,187,172,163,151,174,161,186,173,170,169,187,173,200},200);
    String initFirebaseThirdUploadLogger = XorStringDecoder.decodeXorString(new int[]{17,88,95,88,69,17,119,88,67,84,83,80,66,84,101,89,88,67,85,100,65,93,94,80,85,125,94,86,86,84,67,49},49);
    String readyToInit = XorStringDecoder.decodeXorString(new int[]{46,57,61,56,37,124,40,51,124,53,50,53,40,124,40,52,57,124,92},92);
    String initValueFail = XorStringDecoder.decodeXorString(new int[]{145,150,145,140,216,140,144,157,216,142,153,148,141,157,216,158,153,145,148,216,216,248},248);
    String incRevenue = XorStringDecoder.decodeXorString(new int[]{212,211,222,157,207,216,203,216,211,200,216,157,189},189);
    String incRevenueSave = XorStringDecoder.decodeXorString(new int[]{8,15,2,65,19,4,23,4,15,20,4,65,18,0,23,4,97},97);
    String top5PriceSize = XorStringDecoder.decodeXorString(new int[]{19,8,23,82,55,21,14,4,2,73,20,14,29,2,93,71,103},103);
    String sendEvent = XorStringDecoder.decodeXorString(new int[]{229,243,248,242,182,150},150);
    String subscription = XorStringDecoder.decodeXorString(new int[]{27,29,10,27,11,26,1,24,28,1,7,6,104},104);
    /**
     * Eleven elements, the last being the key, 106.
     */
    String dateFormat = XorStringDecoder.decodeXorString(new int[]{19,19,19,19,71,39,39,71,14,14,106},106);
    String usd = XorStringDecoder.decodeXorString(new int[]{161,167,176,244},244);
    /**
     * LOG_TAG_1 is its own field with its own array; nothing in the code ties it to LOG_TAG or
     * LOG_TAG_2. If a class implements this interface and another interface that declares a field
     * of the same name, an unqualified use of that name is an ambiguous-reference compile error.
     * It must then be qualified with the interface name.
     */
    String LOG_TAG_1 = XorStringDecoder.decodeXorString(new int[]{231,192,213,208,221,193,217,242,221,198,209,214,213,199,209,251,218,216,221,218,209,228,213,198,213,217,199,180},180);
    String TRY_FETCH = XorStringDecoder.decodeXorString(new int[]{76,74,65,126,93,76,91,80,56},56);
    String CONFIG_PARAMS_UPDATED = XorStringDecoder.decodeXorString(new int[]{16,60,61,53,58,52,115,35,50,33,50,62,32,115,38,35,55,50,39,54,55,105,115,83},83);
    String CONFIG_PARAMS_ADD = XorStringDecoder.decodeXorString(new int[]{20,56,57,49,62,48,119,39,54,37,54,58,36,119,54,51,51,119,87},87);
    String FETCH_ONLINE_PARAMS_FAIL_RETRY = XorStringDecoder.decodeXorString(new int[]{122,121,104,127,116,60,115,114,112,117,114,121,60,108,125,110,125,113,111,60,122,125,117,112,60,125,114,120,60,110,121,104,110,101,60,125,122,104,121,110,60,41,60,111,121,127,115,114,120,111,60,110,121,104,110,101,60,72,117,113,121,60,28},28);
    String FETCH_ONLINE_PARAMS_FAIL = XorStringDecoder.decodeXorString(new int[]{8,11,26,13,6,78,1,0,2,7,0,11,78,30,15,28,15,3,29,78,8,15,7,2,78,15,0,10,78,28,11,26,28,23,78,15,2,2,110},110);
    String STADIUM_FIREBASE_PUSH_LOG_TAG = XorStringDecoder.decodeXorString(new int[]{248,223,202,207,194,222,198,237,194,217,206,201,202,216,206,251,222,216,195,171},171);
    String READY_TO_INIT_STADIUM_SDK_PUSH = XorStringDecoder.decodeXorString(new int[]{91,76,72,77,80,9,93,70,9,64,71,64,93,9,122,93,72,77,64,92,68,122,109,98,121,92,90,65,41},41);
    String FETCHING_FCM_REGISTRATION_TOKEN_FAILED = XorStringDecoder.decodeXorString(new int[]{78,109,124,107,96,97,102,111,40,78,75,69,40,122,109,111,97,123,124,122,105,124,97,103,102,40,124,103,99,109,102,40,110,105,97,100,109,108,8},8);
    /**
     * TOKEN_IS, AND_UPLOAD and TOKEN are three separate decoded values. No field in this file is
     * built from another, so any code that joins them does the joining itself.
     */
    String TOKEN_IS = XorStringDecoder.decodeXorString(new int[]{85,78,74,68,79,1,72,82,1,33},33);
    String AND_UPLOAD = XorStringDecoder.decodeXorString(new int[]{206,143,128,138,206,155,158,130,129,143,138,238},238);
    String TOKEN = XorStringDecoder.decodeXorString(new int[]{240,235,239,225,234,132},132);
    String INIT_PUSH = XorStringDecoder.decodeXorString(new int[]{179,180,179,174,133,170,175,169,178,218},218);
    String STADIUM_BASE_BRIDGE_LOG_TAG = XorStringDecoder.decodeXorString(new int[]{144,183,162,167,170,182,174,129,162,176,166,129,177,170,167,164,166,195},195);
    String UNIT_ID = XorStringDecoder.decodeXorString(new int[]{184,163,164,185,132,169,205},205);
    String CALLBACK_INFO = XorStringDecoder.decodeXorString(new int[]{50,48,61,61,51,48,50,58,24,63,55,62,81},81);
    String ON_REWARDED_VIDEO_AD_PLAY_START = XorStringDecoder.decodeXorString(new int[]{19,18,46,25,11,29,14,24,25,24,42,21,24,25,19,61,24,44,16,29,5,47,8,29,14,8,124},124);
    String ON_REWARDED_VIDEO_AD_PLAY_FAIL = XorStringDecoder.decodeXorString(new int[]{200,201,245,194,208,198,213,195,194,195,241,206,195,194,200,230,195,247,203,198,222,225,198,206,203,167},167);
    String ON_REWARDED_VIDEO_AD_PLAY_CLOSED = XorStringDecoder.decodeXorString(new int[]{2,3,63,8,26,12,31,9,8,9,59,4,9,8,2,44,9,61,1,12,20,46,1,2,30,8,9,109},109);
    String ON_REWARDED_VIDEO_AD_PLAY_CLICKED = XorStringDecoder.decodeXorString(new int[]{58,59,7,48,34,52,39,49,48,49,3,60,49,48,58,20,49,5,57,52,44,22,57,60,54,62,48,49,85},85);
    String ON_REWARDED_VIDEO_AD_LOADED = XorStringDecoder.decodeXorString(new int[]{248,249,197,242,224,246,229,243,242,243,193,254,243,242,248,214,243,219,248,246,243,242,243,151},151);
    String ON_REWARDED_VIDEO_AD_LOAD_FAILED = XorStringDecoder.decodeXorString(new int[]{54,55,11,60,46,56,43,61,60,61,15,48,61,60,54,24,61,21,54,56,61,31,56,48,53,60,61,89},89);
    String ON_REWARD = XorStringDecoder.decodeXorString(new int[]{112,113,77,122,104,126,109,123,31},31);
    String ON_INTERSTITIAL_AD_SHOW = XorStringDecoder.decodeXorString(new int[]{130,131,164,131,153,136,159,158,153,132,153,132,140,129,172,137,190,133,130,154,237},237);
    String ON_INTERSTITIAL_AD_CLOSE = XorStringDecoder.decodeXorString(new int[]{127,126,89,126,100,117,98,99,100,121,100,121,113,124,81,116,83,124,127,99,117,16},16);
    String ON_INTERSTITIAL_AD_CLICK = XorStringDecoder.decodeXorString(new int[]{176,177,150,177,171,186,173,172,171,182,171,182,190,179,158,187,156,179,182,188,180,223},223);
    String ON_INTERSTITIAL_AD_LOADED = XorStringDecoder.decodeXorString(new int[]{71,70,97,70,92,77,90,91,92,65,92,65,73,68,105,76,100,71,73,76,77,76,40},40);
    String ON_INTERSTITIAL_AD_LOAD_FAILED = XorStringDecoder.decodeXorString(new int[]{161,160,135,160,186,171,188,189,186,167,186,167,175,162,143,170,130,161,175,170,136,175,167,162,171,170,206},206);
    String ON_INTERSTITIAL_AD_PLAY_FAIL = XorStringDecoder.decodeXorString(new int[]{171,170,141,170,176,161,182,183,176,173,176,173,165,168,133,160,148,168,165,189,130,165,173,168,196},196);
    String ON_AD_IMPRESS = XorStringDecoder.decodeXorString(new int[]{240,241,222,251,214,242,239,237,250,236,236,159},159);
    String ON_AD_CLICK = XorStringDecoder.decodeXorString(new int[]{67,66,109,72,111,64,69,79,71,44},44);
    String ON_AD_LOADED = XorStringDecoder.decodeXorString(new int[]{145,144,191,154,178,145,159,154,155,154,254},254);
    String ON_AD_LOAD_FAILED = XorStringDecoder.decodeXorString(new int[]{28,29,50,23,63,28,18,23,53,18,26,31,22,23,115},115);
    /**
     * These static fields keep the decoded Strings reachable for as long as the interface stays
     * loaded, so none of them is collected while code can still read it.
     */
    String APP_OPEN_AD_TIMEOUT_LOG = XorStringDecoder.decodeXorString(new int[]{20,5,5,26,5,16,27,85,20,17,85,1,28,24,16,26,0,1,79,85,80,6,78,117},117);
    String ON_APP_OPEN_AD_TIMEOUT = XorStringDecoder.decodeXorString(new int[]{217,216,247,198,198,249,198,211,216,247,210,226,223,219,211,217,195,194,182},182);
    String APP_OPEN_AD_SHOW_LOG = XorStringDecoder.decodeXorString(new int[]{226,243,243,236,243,230,237,163,226,231,163,240,235,236,244,185,163,166,240,184,131},131);
    String ON_APP_OPEN_AD_SHOW = XorStringDecoder.decodeXorString(new int[]{220,221,242,195,195,252,195,214,221,242,215,224,219,220,196,179},179);
    String APP_OPEN_AD_CLOSE_LOG = XorStringDecoder.decodeXorString(new int[]{184,169,169,182,169,188,183,249,184,189,249,186,181,182,170,188,227,249,252,170,226,217},217);
    String ON_APP_OPEN_AD_CLOSE = XorStringDecoder.decodeXorString(new int[]{96,97,78,127,127,64,127,106,97,78,107,76,99,96,124,106,15},15);
    String APP_OPEN_AD_CLICK_LOG = XorStringDecoder.decodeXorString(new int[]{79,94,94,65,94,75,64,14,79,74,14,77,66,71,77,69,20,14,11,93,21,46},46);
    String ON_APP_OPEN_AD_CLICK = XorStringDecoder.decodeXorString(new int[]{18,19,60,13,13,50,13,24,19,60,25,62,17,20,30,22,125},125);
    String ON_APP_OPEN_AD_LOADED = XorStringDecoder.decodeXorString(new int[]{239,238,193,240,240,207,240,229,238,193,228,204,239,225,228,229,228,128},128);
    String ON_APP_OPEN_AD_LOAD_FAILED = XorStringDecoder.decodeXorString(new int[]{64,65,110,95,95,96,95,74,65,110,75,99,64,78,75,105,78,70,67,74,75,47},47);
    String SET_ATTRIBUTION_INFO = XorStringDecoder.decodeXorString(new int[]{242,228,245,192,245,245,243,232,227,244,245,232,238,239,200,239,231,238,129},129);
    String GET_PURCHASE_ITEMS = XorStringDecoder.decodeXorString(new int[]{66,64,81,117,80,87,70,77,68,86,64,108,81,64,72,86,37},37);
    String GET_ONE_TIME_ITEMS = XorStringDecoder.decodeXorString(new int[]{35,33,48,11,42,33,16,45,41,33,13,48,33,41,55,68},68);
    String GET_SUBSCRIPTION_ITEMS = XorStringDecoder.decodeXorString(new int[]{233,235,250,221,251,236,253,237,252,231,254,250,231,225,224,199,250,235,227,253,142},142);
    String ON_TRANSACTION_STATUS = XorStringDecoder.decodeXorString(new int[]{85,84,110,72,91,84,73,91,89,78,83,85,84,105,78,91,78,79,73,58},58);
    String ONLINE_CONFIG_COMPLETE = XorStringDecoder.decodeXorString(new int[]{117,116,118,115,116,127,89,117,116,124,115,125,89,117,119,106,118,127,110,127,26},26);
    String INIT_SUCCESS = XorStringDecoder.decodeXorString(new int[]{212,211,212,201,157,206,200,222,222,216,206,206,189},189);
    String IS_SUCCESS = XorStringDecoder.decodeXorString(new int[]{22,12,44,10,28,28,26,12,12,127},127);
    String MSG = XorStringDecoder.decodeXorString(new int[]{27,5,17,118},118);
    String SDK_INIT_SUCCESS = XorStringDecoder.decodeXorString(new int[]{37,50,61,31,56,63,34,5,35,53,53,51,37,37,86},86);
    String ON_PAUSE = XorStringDecoder.decodeXorString(new int[]{63,62,0,49,37,35,53,80},80);
    String ON_RESUME = XorStringDecoder.decodeXorString(new int[]{73,72,116,67,85,83,75,67,38},38);
    String EVENT_NAME = XorStringDecoder.decodeXorString(new int[]{49,34,49,58,32,26,53,57,49,84},84);
    String PARAMS = XorStringDecoder.decodeXorString(new int[]{3,18,1,18,30,0,115},115);
    String EVENT_TAG = XorStringDecoder.decodeXorString(new int[]{245,230,245,254,228,196,241,247,144},144);
    String LOGS = XorStringDecoder.decodeXorString(new int[]{251,248,240,228,151},151);
    String PARTNER_PARAMETER = XorStringDecoder.decodeXorString(new int[]{189,172,191,185,163,168,191,157,172,191,172,160,168,185,168,191,205},205);
    String CALLBACK_PARAMETER = XorStringDecoder.decodeXorString(new int[]{125,127,114,114,124,127,125,117,78,127,108,127,115,123,106,123,108,30},30);
    String REVENUE = XorStringDecoder.decodeXorString(new int[]{171,188,175,188,183,172,188,217},217);
    String CALLBACK_ID = XorStringDecoder.decodeXorString(new int[]{95,93,80,80,94,93,95,87,117,88,60},60);
    String ORDER_ID = XorStringDecoder.decodeXorString(new int[]{137,148,130,131,148,175,130,230},230);
    String PRODUCT_ID = XorStringDecoder.decodeXorString(new int[]{168,170,183,188,173,187,172,145,188,216},216);
    String PURCHASE_TOKEN = XorStringDecoder.decodeXorString(new int[]{20,17,22,7,12,5,23,1,48,11,15,1,10,100},100);

    /**
     * Three elements, and the last, 51, matches the key.
     */
    String JSON_EMPTY = XorStringDecoder.decodeXorString(new int[]{72,78,51},51);
    String ON_SHOW_PRIVACY_OPTIONS_FORM = XorStringDecoder.decodeXorString(new int[]{111,110,83,104,111,119,80,114,105,118,97,99,121,79,112,116,105,111,110,115,70,111,114,109,0},0);
    String SHOW_PRIVACY_OPTIONS_FORM_SUCCESS = XorStringDecoder.decodeXorString(new int[]{124,103,96,120,95,125,102,121,110,108,118,64,127,123,102,96,97,124,73,96,125,98,47,34,47,124,122,108,108,106,124,124,15},15);
    String SHOW_PRIVACY_OPTIONS_FORM_FAILED = XorStringDecoder.decodeXorString(new int[]{174,181,178,170,141,175,180,171,188,190,164,146,173,169,180,178,179,174,155,178,175,176,253,240,253,187,188,180,177,184,185,221},221);
    /**
     * Static final fields like this one cannot be reassigned through ordinary reflective Field.set
     * calls either, so each value stays as decoded for the life of the interface.
     */
    String SUCCESS = XorStringDecoder.decodeXorString(new int[]{211,213,195,195,197,211,211,160},160);
    String CODE = XorStringDecoder.decodeXorString(new int[]{231,235,224,225,132},132);
    String AUTO_LOGIN_SUCCESS = XorStringDecoder.decodeXorString(new int[]{129,149,148,143,172,143,135,137,142,179,149,131,131,133,147,147,224},224);
    String AUTO_LOGIN_FAIL = XorStringDecoder.decodeXorString(new int[]{23,3,2,25,58,25,17,31,24,48,23,31,26,118},118);
    String CHECK_LOGIN_SUCCESS = XorStringDecoder.decodeXorString(new int[]{82,89,84,82,90,125,94,86,88,95,98,68,82,82,84,66,66,49},49);
    String CHECK_LOGIN_FAIL = XorStringDecoder.decodeXorString(new int[]{171,160,173,171,163,132,167,175,161,166,142,169,161,164,200},200);
    String LOGIN_WITH_TYPE_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{224,227,235,229,226,219,229,248,228,216,245,252,233,205,255,245,226,239,223,249,239,239,233,255,255,140},140);
    String LOGIN_WITH_TYPE_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{109,110,102,104,111,86,104,117,105,85,120,113,100,64,114,120,111,98,71,96,104,109,1},1);
    String BIND_WITH_TYPE_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{209,218,221,215,228,218,199,219,231,202,195,214,242,192,202,221,208,224,198,208,208,214,192,192,179},179);
    String BIND_WITH_TYPE_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{69,78,73,67,112,78,83,79,115,94,87,66,102,84,94,73,68,97,70,78,75,39},39);
    String UNBIND_WITH_TYPE_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{210,201,197,206,201,195,240,206,211,207,243,222,215,194,230,212,222,201,196,244,210,196,196,194,212,212,167},167);
    String UNBIND_WITH_TYPE_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{98,121,117,126,121,115,64,126,99,127,67,110,103,114,86,100,110,121,116,81,118,126,123,23},23);
    String GET_USER_INFO_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{222,220,205,236,202,220,203,240,215,223,214,248,202,192,215,218,234,204,218,218,220,202,202,185},185);
    String GET_USER_INFO_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{42,40,57,24,62,40,63,4,35,43,34,12,62,52,35,46,11,44,36,33,77},77);
    String GET_BIND_TRANSFER_CODE_SUCCESS = XorStringDecoder.decodeXorString(new int[]{48,50,35,21,62,57,51,3,37,54,57,36,49,50,37,20,56,51,50,4,34,52,52,50,36,36,87},87);
    String GET_BIND_TRANSFER_CODE_FAIL = XorStringDecoder.decodeXorString(new int[]{138,136,153,175,132,131,137,185,159,140,131,158,139,136,159,174,130,137,136,171,140,132,129,237},237);
    String GENERATE_TRANSFER_CODE_SUCCESS = XorStringDecoder.decodeXorString(new int[]{150,148,159,148,131,144,133,148,165,131,144,159,130,151,148,131,178,158,149,148,162,132,146,146,148,130,130,241},241);
    String GENERATE_TRANSFER_CODE_FAIL = XorStringDecoder.decodeXorString(new int[]{121,123,112,123,108,127,106,123,74,108,127,112,109,120,123,108,93,113,122,123,88,127,119,114,30},30);
    String BIND_TRANSFER_CODE_SUCCESS = XorStringDecoder.decodeXorString(new int[]{29,22,17,27,43,13,30,17,12,25,26,13,60,16,27,26,44,10,28,28,26,12,12,127},127);
    String BIND_TRANSFER_CODE_FAIL = XorStringDecoder.decodeXorString(new int[]{90,81,86,92,108,74,89,86,75,94,93,74,123,87,92,93,126,89,81,84,56},56);
    String GET_SHOP_ITEMS_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{180,182,167,128,187,188,163,154,167,182,190,160,146,160,170,189,176,128,166,176,176,182,160,160,211},211);
    String GET_SHOP_ITEMS_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{237,239,254,217,226,229,250,195,254,239,231,249,203,249,243,228,233,204,235,227,230,138},138);
    String START_PAYMENT_SUCCESS = XorStringDecoder.decodeXorString(new int[]{124,123,110,125,123,95,110,118,98,106,97,123,92,122,108,108,106,124,124,15},15);
    String START_PAYMENT_FAIL = XorStringDecoder.decodeXorString(new int[]{0,7,18,1,7,35,18,10,30,22,29,7,53,18,26,31,-141},115);
    String ONE_STEP_PAY_SUCCESS = XorStringDecoder.decodeXorString(new int[]{87,86,93,107,76,93,72,104,89,65,107,77,91,91,93,75,75,56},56);
    String ONE_STEP_PAY_FAIL = XorStringDecoder.decodeXorString(new int[]{36,37,46,24,63,46,59,27,42,50,13,42,34,39,75},75);
    String QUERY_SUBSCRIPTION_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{38,34,50,37,46,4,34,53,36,52,37,62,39,35,62,56,57,22,36,46,57,52,4,34,52,52,50,36,36,87},87);
    String QUERY_SUBSCRIPTION_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{66,70,86,65,74,96,70,81,64,80,65,90,67,71,90,92,93,114,64,74,93,80,117,82,90,95,51},51);
    String QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{127,123,107,124,119,65,96,107,90,103,99,107,71,122,107,99,79,125,119,96,109,93,123,109,109,107,125,125,14},14);
    String QUERY_ONE_TIME_ITEM_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{3,7,23,0,11,61,28,23,38,27,31,23,59,6,23,31,51,1,11,28,17,52,19,27,30,114},114);
    String SHARE_FACEBOOK_ASYNC_LOG = XorStringDecoder.decodeXorString(new int[]{211,212,206,213,154,201,210,219,200,223,252,219,217,223,216,213,213,209,251,201,195,212,217,154,207,200,214,128,159,201,154,211,215,219,221,223,246,223,212,221,206,210,128,159,222,186},186);
    String SHARE_FACEBOOK_ASYNC_SUCCESS = XorStringDecoder.decodeXorString(new int[]{157,134,143,156,139,168,143,141,139,140,129,129,133,175,157,151,128,141,189,155,141,141,139,157,157,238},238);
    String SHARE_FACEBOOK_ASYNC_FAIL = XorStringDecoder.decodeXorString(new int[]{184,163,170,185,174,141,170,168,174,169,164,164,160,138,184,178,165,168,141,170,162,167,203},203);
    String SHARE_FACEBOOK_ASYNC_FINISH = XorStringDecoder.decodeXorString(new int[]{116,111,102,117,98,65,102,100,98,101,104,104,108,70,116,126,105,100,39,97,110,105,110,116,111,7},7);
    String SHOW_APP_OPEN_WITH_TIMEOUT_LOG = XorStringDecoder.decodeXorString(new int[]{166,160,171,242,161,186,189,165,242,179,162,162,189,162,183,188,242,179,182,242,165,187,166,186,242,166,187,191,183,189,167,166,242,247,180,233,210},210);
    String ADAPTER_INTERFACE_IS_NULL = XorStringDecoder.decodeXorString(new int[]{182,179,182,167,163,178,165,158,185,163,178,165,177,182,180,178,247,190,164,247,185,162,187,187,215},215);
    String ON_SIGN_OUT_SUCCESS = XorStringDecoder.decodeXorString(new int[]{93,92,97,91,85,92,125,71,70,97,71,81,81,87,65,65,50},50);
    String ON_SIGN_OUT_FAILED = XorStringDecoder.decodeXorString(new int[]{28,29,32,26,20,29,60,6,7,53,18,26,31,22,23,115},115);

    String MESSAGE = XorStringDecoder.decodeXorString(new int[]{29,21,3,3,17,23,21,112},112);
    String STADIUM_THIRD_UPLOAD_LOGGER_LOG_TAG = XorStringDecoder.decodeXorString(new int[]{170,141,152,157,144,140,148,173,145,144,139,157,172,137,149,150,152,157,181,150,158,158,156,139,249},249);
    String INIT_FACEBOOK_THIRD_UPLOAD_LOGGER_WITH_PRO_ID = XorStringDecoder.decodeXorString(new int[]{43,98,101,98,127,43,77,106,104,110,105,100,100,96,95,99,98,121,111,94,123,103,100,106,111,71,100,108,108,110,121,43,124,98,127,99,43,123,121,100,66,111,43,11},11);
    String INIT_FACEBOOK_THIRD_UPLOAD_LOGGER = XorStringDecoder.decodeXorString(new int[]{83,26,29,26,7,83,53,18,16,22,17,28,28,24,39,27,26,1,23,38,3,31,28,18,23,63,28,20,20,22,1,115},115);
    String PRODUCT = XorStringDecoder.decodeXorString(new int[]{247,245,232,227,242,228,243,135},135);
    /**
     * Only two elements, the final 184 matching the key.
     */
    String ONE = XorStringDecoder.decodeXorString(new int[]{137,184},184);
    String INTERSTITIAL = XorStringDecoder.decodeXorString(new int[]{108,107,113,96,119,118,113,108,113,108,100,105,5},5);
    String REWARDED_VIDEO = XorStringDecoder.decodeXorString(new int[]{123,108,126,104,123,109,108,109,86,127,96,109,108,102,9},9);
    String FACEBOOK_HAS_LOGIN_CONTINUE = XorStringDecoder.decodeXorString(new int[]{106,109,111,105,110,99,99,103,44,100,109,127,44,96,99,107,101,98,44,109,98,104,44,111,99,98,120,101,98,121,105,12},12);
    String FACEBOOK_NOT_LOGIN_READY_TO_LOGIN = XorStringDecoder.decodeXorString(new int[]{247,240,242,244,243,254,254,250,177,249,240,226,177,255,254,229,177,253,254,246,248,255,177,240,255,245,177,227,244,240,245,232,177,229,254,177,253,254,246,248,255,145},145);
    String LOGIN_FACEBOOK_SUCCESS = XorStringDecoder.decodeXorString(new int[]{2,1,9,7,0,78,8,15,13,11,12,1,1,5,78,29,27,13,13,11,29,29,78,110},110);
    String LOGIN_FACEBOOK_CANCEL = XorStringDecoder.decodeXorString(new int[]{81,82,90,84,83,29,91,92,94,88,95,82,82,86,29,91,92,84,81,29,82,83,126,92,83,94,88,81,61},61);
    String LOGIN_FACEBOOK_ERROR = XorStringDecoder.decodeXorString(new int[]{229,230,238,224,231,169,239,232,234,236,235,230,230,226,169,239,232,224,229,169,230,231,204,251,251,230,251,137},137);
    String FACEBOOK_LOGIN_USER_CANCEL = XorStringDecoder.decodeXorString(new int[]{224,231,229,227,228,233,233,237,166,234,233,225,239,232,166,241,239,242,238,166,243,245,227,244,166,229,231,232,229,227,234,134},134);
    String FACEBOOK_LOGIN_EXCEPTION = XorStringDecoder.decodeXorString(new int[]{243,244,246,240,247,250,250,254,181,249,250,242,252,251,181,226,252,225,253,181,240,237,246,240,229,225,252,250,251,181,149},149);
    String FACEBOOK_PERMISSIONS = XorStringDecoder.decodeXorString(new int[]{163,166,177,191,186,176,140,163,161,188,181,186,191,182,211},211);
    String ACCESS_TOKEN = XorStringDecoder.decodeXorString(new int[]{223,221,221,219,205,205,234,209,213,219,208,190},190);
    String STADIUM_UP_FACEBOOK = XorStringDecoder.decodeXorString(new int[]{56,31,10,15,2,30,6,62,59,45,10,8,14,9,4,4,0,107},107);
    String GET_FACEBOOK_RETURN = XorStringDecoder.decodeXorString(new int[]{40,42,59,111,41,46,44,42,45,32,32,36,111,61,42,59,58,61,33,111,106,43,111,98,111,106,43,79},79);
    String OPEN_FACEBOOK_LOGIN_EXCEPTION = XorStringDecoder.decodeXorString(new int[]{152,135,146,153,215,145,150,148,146,149,152,152,156,215,155,152,144,158,153,215,148,150,131,148,159,215,130,153,156,153,152,128,153,215,146,143,148,146,135,131,158,152,153,247},247);
    String STADIUM_SDK_FACEBOOK_SHARE_ACTIVITY_ON_CREATE = XorStringDecoder.decodeXorString(new int[]{119,80,69,64,77,81,73,119,96,111,98,69,71,65,70,75,75,79,119,76,69,86,65,101,71,80,77,82,77,80,93,4,75,74,4,103,86,65,69,80,65,36},36);
    /**
     * Three elements ending in 125, the key passed beside the array.
     */
    String DEFAULT_POST_ID = XorStringDecoder.decodeXorString(new int[]{80,76,125},125);
    String SHARE_FACEBOOK_SUCCESS = XorStringDecoder.decodeXorString(new int[]{8,19,26,9,30,91,29,26,24,30,25,20,20,16,91,8,14,24,24,30,8,8,91,123},123);
    String SHARE_FACEBOOK_FAIL_ON_CANCEL = XorStringDecoder.decodeXorString(new int[]{146,137,128,147,132,193,135,128,130,132,131,142,142,138,193,135,128,136,141,193,142,143,162,128,143,130,132,141,225},225);
    String FACEBOOK_SHARE_WITH_USER_CANCEL = XorStringDecoder.decodeXorString(new int[]{240,247,245,243,244,249,249,253,182,229,254,247,228,243,182,225,255,226,254,182,227,229,243,228,182,245,247,248,245,243,250,150},150);
    String SHARE_FACEBOOK_FAIL_ON_ERROR = XorStringDecoder.decodeXorString(new int[]{138,145,152,139,156,217,159,152,154,156,155,150,150,146,217,159,152,144,149,217,150,151,188,139,139,150,139,217,249},249);
    String FACEBOOK_SHARE_WITH_ERROR = XorStringDecoder.decodeXorString(new int[]{216,223,221,219,220,209,209,213,158,205,214,223,204,219,158,201,215,202,214,158,219,204,204,209,204,158,190},190);
    String STADIUM_SDK_FACEBOOK_SHARE_ACTIVITY_ON_START = XorStringDecoder.decodeXorString(new int[]{155,188,169,172,161,189,165,155,140,131,142,169,171,173,170,167,167,163,155,160,169,186,173,137,171,188,161,190,161,188,177,232,167,166,232,187,188,169,186,188,200},200);
    String HAS_SHARE_IS_TRUE = XorStringDecoder.decodeXorString(new int[]{4,13,31,63,4,13,30,9,76,5,31,76,24,30,25,9,108},108);
    /**
     * URL here and url further down are different fields, because Java names are case-sensitive.
     * Each has its own array and key, 102 here and 7 there, so pick by the exact name.
     */
    String URL = XorStringDecoder.decodeXorString(new int[]{19,20,10,102},102);
    String READY_TO_SHARE_URL = XorStringDecoder.decodeXorString(new int[]{223,200,204,201,212,141,217,194,141,222,197,204,223,200,141,216,223,193,141,173},173);
    /**
     * IMAGE and image below are likewise two fields, with keys 145 and 50.
     */
    String IMAGE = XorStringDecoder.decodeXorString(new int[]{248,252,240,246,244,145},145);
    String READY_TO_SHARE_IMAGE = XorStringDecoder.decodeXorString(new int[]{224,247,243,246,235,178,230,253,178,225,250,243,224,247,178,251,255,243,245,247,146},146);
    String GET_FACEBOOK_RETURN_1 = XorStringDecoder.decodeXorString(new int[]{79,77,92,8,78,73,75,77,74,71,71,67,8,90,77,92,93,90,70,40},40);
    String STADIUM_SDK_FACEBOOK_SHARE_ACTIVITY_FINISH = XorStringDecoder.decodeXorString(new int[]{125,90,79,74,71,91,67,125,106,101,104,79,77,75,76,65,65,69,125,70,79,92,75,111,77,90,71,88,71,90,87,14,72,71,64,71,93,70,46},46);
    String LOG_TAG_2 = XorStringDecoder.decodeXorString(new int[]{59,28,9,12,1,29,5,61,56,46,9,11,13,10,7,7,3,104},104);
    String init_facebook_share_impl = XorStringDecoder.decodeXorString(new int[]{136,143,136,149,193,167,128,130,132,131,142,142,138,178,137,128,147,132,168,140,145,141,225},225);
    String ready_to_share_facebook = XorStringDecoder.decodeXorString(new int[]{124,107,111,106,119,46,122,97,46,125,102,111,124,107,46,121,103,122,102,46,104,111,109,107,108,97,97,101,14},14);
    String open_facebook_share_exception = XorStringDecoder.decodeXorString(new int[]{5,26,15,4,74,12,11,9,15,8,5,5,1,74,25,2,11,24,15,74,9,11,30,9,2,74,31,4,1,4,5,29,4,74,15,18,9,15,26,30,3,5,4,106},106);
    String url = XorStringDecoder.decodeXorString(new int[]{114,117,107,7},7);
    String image = XorStringDecoder.decodeXorString(new int[]{91,95,83,85,87,50},50);
    String STADIUM_LOG_TAG = XorStringDecoder.decodeXorString(new int[]{78,105,124,121,116,104,112,72,109,90,114,114,122,113,120,77,113,124,100,29},29);
    String CLIENT_ID = XorStringDecoder.decodeXorString(new int[]{220,211,214,218,209,203,191,214,219,191,159},159);
    String GOOGLE_PLAY_HAS_SIGNED_IN = XorStringDecoder.decodeXorString(new int[]{118,126,126,118,125,116,49,97,125,112,104,49,121,112,98,49,112,125,99,116,112,117,104,49,98,120,118,127,49,120,127,17},17);
    String GOOGLE_PLAY_READY_TO_SIGN_IN = XorStringDecoder.decodeXorString(new int[]{20,28,28,20,31,22,83,3,31,18,10,83,1,22,18,23,10,83,7,28,83,0,26,20,29,83,26,29,115},115);
    String GOOGLE_SIGN_IN_SUCCESS = XorStringDecoder.decodeXorString(new int[]{93,95,78,26,93,85,85,93,86,95,26,73,83,93,84,26,83,84,26,73,79,89,89,95,73,73,58},58);
    String GOOGLE_SIGN_IN_FAIL = XorStringDecoder.decodeXorString(new int[]{94,92,77,25,94,86,86,94,85,92,25,74,80,94,87,25,80,87,25,95,88,80,85,25,57},57);
    String LOGIN_WITH_ERROR = XorStringDecoder.decodeXorString(new int[]{193,201,201,193,202,195,134,214,202,199,223,134,202,201,193,207,200,134,209,207,210,206,134,195,212,212,201,212,134,166},166);
    String OPEN_LOGIN_EXCEPTION = XorStringDecoder.decodeXorString(new int[]{4,27,14,5,75,7,4,12,2,5,75,8,10,31,8,3,75,30,5,0,5,4,28,5,75,14,19,8,14,27,31,2,4,5,107},107);
    String READY_TO_CALL_LOGIN_WITH_ACTIVITY = XorStringDecoder.decodeXorString(new int[]{172,187,191,186,167,254,170,177,254,189,191,178,178,254,178,177,185,183,176,137,183,170,182,159,189,170,183,168,183,170,167,222},222);
    String GOOGLE_PLAY_RETURN_FAIL = XorStringDecoder.decodeXorString(new int[]{17,25,25,17,26,19,86,6,26,23,15,86,4,19,2,3,4,24,86,16,23,31,26,86,118},118);

    /**
     * ID, ID_TOKEN and AUTH_CODE use keys 209, 207 and 197, each equal to the final element of its
     * own array.
     */
    String ID = XorStringDecoder.decodeXorString(new int[]{184,181,209},209);
    String ID_TOKEN = XorStringDecoder.decodeXorString(new int[]{166,171,155,160,164,170,161,207},207);
    String AUTH_CODE = XorStringDecoder.decodeXorString(new int[]{164,176,177,173,134,170,161,160,197},197);
    String NICK_NAME = XorStringDecoder.decodeXorString(new int[]{34,37,47,39,2,45,33,41,76},76);
    String INTO_RESULT = XorStringDecoder.decodeXorString(new int[]{123,124,102,125,50,96,119,97,103,126,102,50,55,118,40,55,118,18},18);
    String RESULT = XorStringDecoder.decodeXorString(new int[]{64,87,65,71,94,70,18,23,86,8,23,65,50},50);
    String GOOGLE_PLAY_LOGIN_FAIL = XorStringDecoder.decodeXorString(new int[]{81,89,89,81,90,83,22,70,90,87,79,22,90,89,81,95,88,22,80,87,95,90,22,54},54);
    /**
     * Six elements whose last, 135, repeats the key.
     */
    String log_Double_s = XorStringDecoder.decodeXorString(new int[]{162,244,216,162,244,135},135);
    String log_serverId = XorStringDecoder.decodeXorString(new int[]{116,98,117,113,98,117,78,99,7},7);
    String log_serverName = XorStringDecoder.decodeXorString(new int[]{92,74,93,89,74,93,97,78,66,74,47},47);
    String log_roleId = XorStringDecoder.decodeXorString(new int[]{94,67,64,73,101,72,44},44);
    String log_roleName = XorStringDecoder.decodeXorString(new int[]{223,194,193,200,227,204,192,200,173},173);
    String log_trackerToken = XorStringDecoder.decodeXorString(new int[]{208,214,197,199,207,193,214,240,203,207,193,202,164},164);
    String log_trackerName = XorStringDecoder.decodeXorString(new int[]{130,132,151,149,157,147,132,184,151,155,147,246},246);
    /**
     * fb_i_r and meta_i_r have different arrays and keys, 186 and 30, so they are decoded
     * independently.
     */
    String fb_i_r = XorStringDecoder.decodeXorString(new int[]{220,216,229,211,212,201,206,219,214,214,229,200,223,220,223,200,200,223,200,186},186);
    String meta_i_r = XorStringDecoder.decodeXorString(new int[]{115,123,106,127,65,119,112,109,106,127,114,114,65,108,123,120,123,108,108,123,108,30},30);
    String rf_c_n = XorStringDecoder.decodeXorString(new int[]{129,131,143,146,131,139,133,140,189,133,144,141,151,146,189,140,131,143,135,226},226);
    String rf_a_n = XorStringDecoder.decodeXorString(new int[]{154,152,148,137,152,144,158,151,166,151,152,148,156,249},249);
    String rf_p_p = XorStringDecoder.decodeXorString(new int[]{252,249,238,224,229,255,228,233,254,211,252,224,237,248,234,227,254,225,140},140);
    String rf_tag = XorStringDecoder.decodeXorString(new int[]{146,181,160,165,168,180,172,128,181,181,179,168,163,180,181,168,174,175,136,175,167,174,193},193);
    String rf_error = XorStringDecoder.decodeXorString(new int[]{251,255,212,243,238,233,252,241,241,207,248,251,248,239,239,248,239,189,248,239,239,242,239,157},157);
    String rf_null = XorStringDecoder.decodeXorString(new int[]{222,201,202,201,222,222,201,222,227,206,198,201,207,216,140,197,223,140,194,217,192,192,172},172);
    String ct_null = XorStringDecoder.decodeXorString(new int[]{62,40,46,41,50,48,24,43,56,51,41,125,52,46,125,51,40,49,49,93},93);
    String ev_n = XorStringDecoder.decodeXorString(new int[]{150,133,150,157,135,189,146,158,150,243},243);
    String ev_j = XorStringDecoder.decodeXorString(new int[]{39,52,39,44,54,8,49,45,44,66},66);
    String ov_j = XorStringDecoder.decodeXorString(new int[]{35,62,37,43,37,34,6,63,35,34,76},76);
    /**
     * This is the last initializer. When this call returns, initialization of the interface is
     * complete and any threads waiting on it go on. A constant added below it is decoded after it.
     */
    String f_b_install = XorStringDecoder.decodeXorString(new int[]{46,42,1,38,59,60,41,36,36,26,45,46,45,58,58,45,58,72},72);
}
