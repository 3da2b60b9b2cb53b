// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class BlockTags {
    /**
     * This tag key holds no block registry, unlike Minecraft's.
     */
    public static final TagKey<?> f_13058_ = new TagKey<>(new ResourceLocation("minecraft", "infiniburn_overworld"));
}
