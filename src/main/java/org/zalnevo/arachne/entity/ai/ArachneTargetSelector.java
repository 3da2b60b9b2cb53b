package org.zalnevo.arachne.entity.ai;

import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

import org.zalnevo.arachne.entity.ArachneEntity;

/**
 * Targets the nearest player, without needing to see it.
 */
public class ArachneTargetSelector extends NearestAttackableTargetGoal<Player> {
    public ArachneTargetSelector(ArachneEntity arachne) {
        // The false is mustSee. With true, players hidden behind blocks would never be picked.
        super(arachne, Player.class, false);
    }
}
