/*
 * Declares the common config: growth lamp reach, timing, bonemeal odds and crop filter, then the
 * sculk panel's XP limits. Each field is a live handle whose value is read when it is used. SPEC
 * is built from the shared BUILDER, and static fields initialise top to bottom, so any new entry
 * must be declared above SPEC.
 */
package com.obdera.createsolar;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CreateSolarConfig {
    /**
     * Decides whether the filter tags and block ids name the only crops the lamp may grow or the
     * ones it must skip.
     */
    public enum FilterMode { ALLOWLIST, BLOCKLIST }

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * defineInRange takes the key, the default, the minimum and the maximum; the radius defaults
     * to 4 and may be 1 to 10.
     */
    public static final ModConfigSpec.IntValue GROWTH_LAMP_RADIUS = BUILDER.defineInRange("growthLampRadius", 4, 1, 10);
    public static final ModConfigSpec.IntValue GROWTH_LAMP_INTERVAL = BUILDER.defineInRange("growthLampInterval", 40, 10, 72000);
    public static final ModConfigSpec.IntValue GROWTH_LAMP_BLOCKS_PER_INTERVAL = BUILDER.defineInRange("growthLampBlocksPerInterval", 4, 1, 20);
    public static final ModConfigSpec.DoubleValue GROWTH_LAMP_BONEMEAL_CHANCE = BUILDER.defineInRange("growthLampBonemealChance", 0.5, 0.0, 1.0);
    public static final ModConfigSpec.IntValue GROWTH_LAMP_INITIAL_DELAY = BUILDER.defineInRange("growthLampInitialDelay", 20, 0, 72000);
    /**
     * The list may be empty, and the spec rejects any element that fails the instanceof String
     * check.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> GROWTH_LAMP_FILTER_TAGS = BUILDER.defineListAllowEmpty("growthLampFilterTags", List.of(), () -> "", tag -> tag instanceof String);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> GROWTH_LAMP_FILTER_BLOCKS = BUILDER.defineListAllowEmpty("growthLampFilterBlocks", List.of(), () -> "", id -> id instanceof String);
    public static final ModConfigSpec.EnumValue<FilterMode> GROWTH_LAMP_FILTER_MODE = BUILDER.defineEnum("growthLampFilterMode", FilterMode.BLOCKLIST);

    /**
     * By default the sculk panel updates every 100 ticks, makes at most 50 XP per update and
     * stores at most 10000 XP.
     */
    public static final ModConfigSpec.IntValue SCULK_UPDATE_INTERVAL = BUILDER.defineInRange("sculkUpdateInterval", 100, 1, 72000);
    public static final ModConfigSpec.IntValue SCULK_MAX_XP = BUILDER.defineInRange("sculkMaxXp", 50, 0, 10000);
    public static final ModConfigSpec.IntValue SCULK_MAX_XP_STORED = BUILDER.defineInRange("sculkMaxXpStored", 10000, 0, 1000000);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
