/*
 * Holds a fixed table of named int constants, one per animation entry, so other code can name each
 * animation at compile time instead of using a raw number. The class has no state or behaviour
 * beyond these static final values and cannot be instantiated, so every member is read statically.
 */
package cn.telvobex.feep.commonality;

/**
 * Final with a private constructor, the class acts only as a namespace. The fields are
 * compile-time constants, which Java inlines into the code that reads them, so a changed value
 * here takes effect only where that code is recompiled.
 */
public final class R$anim {
    /**
     * Names run in alphabetical order and their values ascend with them. Within a run the values
     * rise by one: abc_fade_in through abc_tooltip_exit span 2130771968 to 2130771979, twelve
     * consecutive values. Every value in the table is distinct, so no two names refer to the same
     * entry.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The sequence jumps here from 2130771979 to 2130771990, so the ten values in between are not
     * assigned to any name in this table.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;
    /**
     * core_swipe_in_right and swipe_in_right hold different values (2130772004 and 2130772069), as
     * do their out counterparts. The two names therefore refer to separate entries even though
     * their suffixes match.
     */
    public static final int core_swipe_in_right = 2130772004;
    public static final int core_swipe_out_right = 2130772005;
    public static final int design_bottom_sheet_slide_in = 2130772007;
    public static final int design_bottom_sheet_slide_out = 2130772008;
    public static final int design_snackbar_in = 2130772009;
    public static final int design_snackbar_out = 2130772010;
    public static final int fade_in = 2130772011;
    public static final int fade_out = 2130772012;
    public static final int fragment_fast_out_extra_slow_in = 2130772013;
    public static final int head_in = 2130772014;
    public static final int head_out = 2130772015;
    public static final int hold = 2130772016;
    public static final int ms_bottom_translate_enter = 2130772020;
    public static final int ms_bottom_translate_exit = 2130772021;
    public static final int ms_top_translate_enter = 2130772022;
    public static final int ms_top_translate_exit = 2130772023;
    public static final int mtrl_bottom_sheet_slide_in = 2130772024;
    public static final int mtrl_bottom_sheet_slide_out = 2130772025;
    public static final int mtrl_card_lowers_interpolator = 2130772026;
    public static final int push_bottom_in = 2130772038;
    public static final int push_bottom_out = 2130772040;
    public static final int push_top_in = 2130772045;
    public static final int push_top_in2 = 2130772046;
    public static final int push_top_out = 2130772047;
    public static final int push_top_out2 = 2130772048;
    public static final int slide_in = 2130772057;
    public static final int slide_in_from_bottom = 2130772058;
    public static final int slide_in_from_left = 2130772059;
    public static final int slide_in_from_right = 2130772060;
    public static final int slide_in_from_top = 2130772061;
    public static final int slide_in_top = 2130772062;
    public static final int slide_out = 2130772063;
    public static final int slide_out_to_bottom = 2130772064;
    public static final int slide_out_to_left = 2130772065;
    public static final int slide_out_to_right = 2130772066;
    public static final int slide_out_to_top = 2130772067;
    public static final int slide_out_top = 2130772068;
    public static final int swipe_in_right = 2130772069;
    public static final int swipe_out_right = 2130772070;

    /**
     * The constructor is private and is not called anywhere in the class, so no instance is ever
     * created.
     */
    private R$anim() {}
}
