/*
 * Maps boolean resource names to int identifiers; unlike the animation IDs, these six run
 * contiguously from 0x7f040000 to 0x7f040005.
 */
package cn.telvobex.feep.collaboration;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
  public static final int cpv_default_anim_autostart = 0x7f040002;
  public static final int cpv_default_is_indeterminate = 0x7f040003;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f040004;
  public static final int tbrest_test = 0x7f040005;

  private R$bool() {}
}
