// Stand-in for Epic Fight's EntityState: whether an action plays.
package yesman.epicfight.world.capabilities.entitypatch;

public record EntityState(boolean inaction) {
    public static final EntityState DEFAULT = new EntityState(false);
    public static final EntityState INACTION = new EntityState(true);
}
