package cn.telvobex.feep.commonality;

/**
 * Boolean resource IDs use type byte 0x05, so 2131034112 is 0x7F050000, entry 0.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int cpv_default_anim_autostart = 2131034114;
    public static final int cpv_default_is_indeterminate = 2131034115;
    public static final int mtrl_btn_textappearance_all_caps = 2131034116;
    public static final int tbrest_test = 2131034117;

    private R$bool() {}
}
