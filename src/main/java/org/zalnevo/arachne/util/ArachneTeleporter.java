/*
 * Passes a non-null target BlockPos to PositionTeleporter; the harp creates one for each trip into
 * the nest.
 */
package org.zalnevo.arachne.util;

import net.minecraft.core.BlockPos;

import org.jetbrains.annotations.NotNull;

public class ArachneTeleporter extends PositionTeleporter {
    public ArachneTeleporter(@NotNull BlockPos pos) {
        super(pos);
    }
}
