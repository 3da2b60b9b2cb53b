// Stand-in for Minecraft's Mob: goals by priority, ticked on the server, and a target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    public boolean aggressive;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); if (!level.f_46443_) m_8099_(); }
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }
    protected void m_8099_() {}
    protected void m_8024_() {}

    /**
     * Ticks only the two goal selectors and m_8024_ here, unlike Minecraft, which also runs
     * navigation, move, look and jump control.
     */
    @Override
    protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        m_8024_();
    }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean m_5912_() { return aggressive; }
}
