// Stand-in for Forge's RegisterEvent: posted once, when deferred registers create their entries.
package net.minecraftforge.registries;

/**
 * Posted once for all registries; Forge posts one per registry.
 */
public class RegisterEvent {
}
