package com.garsadex.sandbox.common;

/**
 * Shared name for the dex maker output directory, so every writer and reader of that output uses
 * the same name.
 */
public class Constants {
    /**
     * Directory name used for dex maker output.
     */
    public static final String DEX_MAKER_DIR = "dx";
}
