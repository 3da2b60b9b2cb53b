// Replacement for Avalon's AvalonRendererPatch: holds the context and entity type it patches; no rendering here.
package com.merlin204.avalon.entity.client.renderer.patch.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public class AvalonRendererPatch {
    public final EntityRendererProvider.Context context;
    public final EntityType<?> entityType;

    public AvalonRendererPatch(EntityRendererProvider.Context context, EntityType<?> entityType) { this.context = context; this.entityType = entityType; }
    public AvalonRendererPatch initLayerLast(EntityRendererProvider.Context context, EntityType<?> entityType) { return this; }
}
