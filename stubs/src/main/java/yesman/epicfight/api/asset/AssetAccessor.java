// Stand-in for Epic Fight's AssetAccessor: a lazily loaded asset.
package yesman.epicfight.api.asset;

public interface AssetAccessor<O> {
    O get();
}
