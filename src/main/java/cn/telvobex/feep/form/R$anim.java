/*
 * Maps each animation resource name to a fixed integer identifier that code can pass to Android
 * APIs expecting an animation resource id, such as loading an animation or setting a screen
 * transition. The class holds only constants and cannot be instantiated, so callers read its
 * fields statically.
 */
package cn.telvobex.feep.form;

/**
 * Every field is a static final int set from a literal, so Java inlines the value into any code
 * that reads it; changing a value here affects only callers compiled against the new value.
 */
public final class R$anim {
        /**
         * All values share the upper 16 bits 0x7f01, differ in the low bits and rise in the order
         * listed, so no two fields hold the same id; for example, abc_fade_in is 0x7f010000 and
         * abc_fade_out is 0x7f010001.
         */
        public static final int abc_fade_in=0x7f010000;
        public static final int abc_fade_out=0x7f010001;
        public static final int abc_grow_fade_in_from_bottom=0x7f010002;
        public static final int abc_popup_enter=0x7f010003;
        public static final int abc_popup_exit=0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
        public static final int abc_slide_in_bottom=0x7f010006;
        public static final int abc_slide_in_top=0x7f010007;
        public static final int abc_slide_out_bottom=0x7f010008;
        public static final int abc_slide_out_top=0x7f010009;
        public static final int abc_tooltip_enter=0x7f01000a;
        public static final int abc_tooltip_exit=0x7f01000b;
        /**
         * The numbering jumps from 0x7f01000b to 0x7f010016 here, so the values are not contiguous
         * and code must not derive one id from another by adding an offset.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f010016;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010017;
        public static final int btn_checkbox_to_checked_icon_null_animation=0x7f010018;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010019;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f01001a;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f01001b;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f01001c;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f01001d;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f01001e;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f01001f;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010020;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f010021;
        /**
         * These ids are distinct from swipe_in_right and swipe_out_right further down, which hold
         * 0x7f010065 and 0x7f010066, so similar names still refer to separate resources.
         */
        public static final int core_swipe_in_right=0x7f010024;
        public static final int core_swipe_out_right=0x7f010025;
        public static final int design_bottom_sheet_slide_in=0x7f010027;
        public static final int design_bottom_sheet_slide_out=0x7f010028;
        public static final int design_snackbar_in=0x7f010029;
        public static final int design_snackbar_out=0x7f01002a;
        public static final int fade_in=0x7f01002b;
        public static final int fade_out=0x7f01002c;
        public static final int fragment_fast_out_extra_slow_in=0x7f01002d;
        public static final int head_in=0x7f01002e;
        public static final int head_out=0x7f01002f;
        public static final int hold=0x7f010030;
        /**
         * Another gap occurs here, from 0x7f010030 to 0x7f010034, again showing that ids are not
         * packed one after another.
         */
        public static final int ms_bottom_translate_enter=0x7f010034;
        public static final int ms_bottom_translate_exit=0x7f010035;
        public static final int ms_top_translate_enter=0x7f010036;
        public static final int ms_top_translate_exit=0x7f010037;
        public static final int mtrl_bottom_sheet_slide_in=0x7f010038;
        public static final int mtrl_bottom_sheet_slide_out=0x7f010039;
        public static final int mtrl_card_lowers_interpolator=0x7f01003a;
        /**
         * push_bottom_in and push_bottom_in_1 hold different values, 0x7f010046 and 0x7f010047, so
         * the suffix names a separate resource rather than a variant lookup.
         */
        public static final int push_bottom_in=0x7f010046;
        public static final int push_bottom_in_1=0x7f010047;
        public static final int push_bottom_out=0x7f010048;
        public static final int push_left_in=0x7f010049;
        public static final int push_left_out=0x7f01004a;
        public static final int push_right_in=0x7f01004b;
        public static final int push_right_out=0x7f01004c;
        public static final int push_top_in=0x7f01004d;
        public static final int push_top_in2=0x7f01004e;
        public static final int push_top_out=0x7f01004f;
        public static final int push_top_out2=0x7f010050;
        /**
         * The values jump from 0x7f010050 to 0x7f010059, so ids between them are not defined in
         * this class.
         */
        public static final int slide_in=0x7f010059;
        public static final int slide_in_from_bottom=0x7f01005a;
        public static final int slide_in_from_left=0x7f01005b;
        public static final int slide_in_from_right=0x7f01005c;
        public static final int slide_in_from_top=0x7f01005d;
        public static final int slide_in_top=0x7f01005e;
        public static final int slide_out=0x7f01005f;
        public static final int slide_out_to_bottom=0x7f010060;
        public static final int slide_out_to_left=0x7f010061;
        public static final int slide_out_to_right=0x7f010062;
        public static final int slide_out_to_top=0x7f010063;
        public static final int slide_out_top=0x7f010064;
        public static final int swipe_in_right=0x7f010065;
        public static final int swipe_out_right=0x7f010066;


        /**
         * The private constructor blocks instantiation, so the class serves only as a namespace
         * for the constants above.
         */
        private R$anim() {}
    }
