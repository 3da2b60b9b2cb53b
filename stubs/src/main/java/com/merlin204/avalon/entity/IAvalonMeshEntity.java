// Replacement for Avalon's IAvalonMeshEntity: marks an entity drawn from its own mesh.
package com.merlin204.avalon.entity;

public interface IAvalonMeshEntity {
}
