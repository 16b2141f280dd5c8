/*
 * Holds integer identifiers for string resources as static final fields, one per string name, so
 * code can refer to a string by field instead of by raw number. Two fields get their values in
 * their declarations and the rest in the static initializer. The class holds no instance state and
 * cannot be instantiated from outside.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * Declared without an initializer, so Java requires the static block to assign it exactly
     * once; removing or duplicating that assignment is a compile error.
     */
    public static final int abc_action_bar_home_description;
    /**
     * Initialized in its declaration, so it is a compile-time constant that other classes may copy
     * into their own bytecode, unlike the fields assigned in the static block.
     */
    public static final int abc_action_bar_up_description = 2131820558;
    public static final int abc_action_menu_overflow_description;
    public static final int abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint;
    public static final int abc_searchview_description_clear;
    public static final int abc_searchview_description_query;
    /**
     * Also a compile-time constant; its value 2131820578 fills the gap between the query entry
     * (2131820577) and the submit entry (2131820579).
     */
    public static final int abc_searchview_description_search = 2131820578;
    public static final int abc_searchview_description_submit;
    public static final int abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description;
    public static final int search_menu_title;

    static {
        // Routing a value through a local does not change the result; the field still receives
        // 2131820557, one below the up-description value 2131820558.
        int homeDescriptionId = 2131820557;
        abc_action_bar_home_description = homeDescriptionId;
        int overflowDescriptionId = 2131820559;
        abc_action_menu_overflow_description = overflowDescriptionId;
        int modeDoneId = 2131820560;
        abc_action_mode_done = modeDoneId;
        int seeAllId = 2131820561;
        abc_activity_chooser_view_see_all = seeAllId;
        int chooseApplicationId = 2131820562;
        abc_activitychooserview_choose_application = chooseApplicationId;
        int capitalOffId = 2131820563;
        abc_capital_off = capitalOffId;
        int capitalOnId = 2131820564;
        abc_capital_on = capitalOnId;
        // From here the values keep rising by one per field, from 2131820565 through 2131820583.
        abc_menu_alt_shortcut_label = 2131820565;
        abc_menu_ctrl_shortcut_label = 2131820566;
        abc_menu_delete_shortcut_label = 2131820567;
        abc_menu_enter_shortcut_label = 2131820568;
        abc_menu_function_shortcut_label = 2131820569;
        abc_menu_meta_shortcut_label = 2131820570;
        abc_menu_shift_shortcut_label = 2131820571;
        abc_menu_space_shortcut_label = 2131820572;
        abc_menu_sym_shortcut_label = 2131820573;
        abc_prepend_shortcut_label = 2131820574;
        abc_search_hint = 2131820575;
        abc_searchview_description_clear = 2131820576;
        abc_searchview_description_query = 2131820577;
        abc_searchview_description_submit = 2131820579;
        abc_searchview_description_voice = 2131820580;
        abc_shareactionprovider_share_with = 2131820581;
        abc_shareactionprovider_share_with_application = 2131820582;
        abc_toolbar_collapse_description = 2131820583;
        // This value sits outside that consecutive run.
        search_menu_title = 2131821119;
    }

    /**
     * Private so no instance is ever created.
     */
    private R$string() {
    }
}
