package com.solnevik.core;

/**
 * Resource IDs follow the Android 0xPPTTEEEE layout: package 0x7f, type byte, then entry index.
 * Here the type byte is 0x04, so 2130968576 is 0x7f040000, entry 0. The fields are static but not
 * final, so code can reassign them at runtime and every reader would see the new value.
 */
public final class R$anim {
    /**
     * Entries in each type are numbered consecutively from zero in name order, so adding or
     * renaming a resource shifts the values of the ones after it. Code should refer to these
     * fields and never copy the numbers.
     */
    public static int newui_ani_in_from_left = 2130968576;
    public static int newui_ani_in_from_right = 2130968577;
    public static int newui_ani_out_from_left = 2130968578;
    public static int newui_ani_out_from_right = 2130968579;
    public static int zk_loading_anim = 2130968580;
}
