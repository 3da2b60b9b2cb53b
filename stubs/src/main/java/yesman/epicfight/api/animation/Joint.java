// Stand-in for Epic Fight's Joint: a named joint and its children.
package yesman.epicfight.api.animation;

import java.util.List;

public record Joint(String name, int id, List<Joint> children) {
}
