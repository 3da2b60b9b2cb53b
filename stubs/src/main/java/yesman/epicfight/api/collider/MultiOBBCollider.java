// Stand-in for Epic Fight's MultiOBBCollider: holds its size and centre; hits come from the animator here.
package yesman.epicfight.api.collider;

public record MultiOBBCollider(int count, double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
}
