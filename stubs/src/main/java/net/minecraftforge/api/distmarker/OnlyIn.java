// Stand-in for Forge's @OnlyIn: an annotation and nothing more here.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
