package cn.telvobex.feep.form;

/**
 * Boolean resource IDs under the 0x7f05 prefix, read at runtime through Resources.getBoolean.
 */
public final class R$bool {
        public static final int abc_action_bar_embed_tabs=0x7f050000;
        public static final int abc_config_actionMenuItemAllCaps=0x7f050001;
        public static final int cpv_default_anim_autostart=0x7f050002;
        public static final int cpv_default_is_indeterminate=0x7f050003;
        public static final int mtrl_btn_textappearance_all_caps=0x7f050004;
        public static final int tbrest_test=0x7f050005;

        private R$bool() {}
    }
