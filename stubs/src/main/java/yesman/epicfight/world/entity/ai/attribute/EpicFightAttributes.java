// Stand-in for Epic Fight's EpicFightAttributes.
package yesman.epicfight.world.entity.ai.attribute;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class EpicFightAttributes {
    /**
     * Fixed, unregistered instances, whereas Epic Fight's attributes are registry objects.
     */
    private static final Attribute MAX_STRIKES_ATTRIBUTE = new Attribute(1.0);
    private static final Attribute ARMOR_NEGATION_ATTRIBUTE = new Attribute(0.0);
    private static final Attribute WEIGHT_ATTRIBUTE = new Attribute(40.0);
    public static final Supplier<Attribute> MAX_STRIKES = () -> MAX_STRIKES_ATTRIBUTE;
    public static final Supplier<Attribute> ARMOR_NEGATION = () -> ARMOR_NEGATION_ATTRIBUTE;
    public static final Supplier<Attribute> WEIGHT = () -> WEIGHT_ATTRIBUTE;
}
