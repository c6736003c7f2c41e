/*
 * Holds integer resource ids for a set of layouts, as public static final int fields. Some fields
 * get their value inline and the others in the static block below. Code elsewhere reads these
 * fields to refer to the layouts by name. The class has no methods and no instance state.
 */
package android.support.v7.b;

public final class h {
    /**
     * This field and each other field here without an initializer is a blank final. The static
     * block must assign it exactly once before the class finishes initializing.
     */
    public static final int abc_action_bar_title_item;
    /**
     * A field with a constant initializer is a compile-time constant, so javac copies its value
     * into any class that reads it.
     */
    public static final int abc_action_bar_up_container = 2130903042;
    public static final int abc_action_bar_view_list_nav_layout = 2130903043;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2130903046;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2130903048;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = 2130903050;
    public static final int abc_alert_dialog_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2130903059;
    public static final int abc_screen_simple = 2130903060;
    public static final int abc_screen_simple_overlay_action_mode = 2130903061;
    public static final int abc_screen_toolbar = 2130903062;
    public static final int abc_search_dropdown_item_icons_2line = 2130903063;
    public static final int abc_search_view = 2130903064;
    public static final int abc_select_dialog_material = 2130903065;
    public static final int notification_media_action = 2130903074;
    public static final int notification_media_cancel_action = 2130903075;
    public static final int notification_template_big_media = 2130903076;
    public static final int notification_template_big_media_narrow = 2130903077;
    public static final int notification_template_lines = 2130903078;
    public static final int notification_template_media = 2130903079;
    public static final int notification_template_part_chronometer = 2130903080;
    public static final int notification_template_part_time = 2130903081;
    public static final int select_dialog_item_material = 2130903090;
    public static final int select_dialog_multichoice_material = 2130903091;
    public static final int select_dialog_singlechoice_material = 2130903092;
    public static final int support_simple_spinner_dropdown_item;

    static {
        abc_action_bar_title_item = 2130903041;
        abc_action_menu_item_layout = 2130903044;
        abc_action_menu_layout = 2130903045;
        abc_action_mode_close_item_material = 2130903047;
        abc_activity_chooser_view_list_item = 2130903049;
        abc_list_menu_item_checkbox = 2130903054;
        abc_list_menu_item_icon = 2130903055;
        abc_list_menu_item_radio = 2130903057;
        abc_popup_menu_item_layout = 2130903058;
        // The value written here is what support_simple_spinner_dropdown_item holds. It does not
        // follow the numbering of the layouts declared just before it.
        support_simple_spinner_dropdown_item = 2130903097;
    }
}
