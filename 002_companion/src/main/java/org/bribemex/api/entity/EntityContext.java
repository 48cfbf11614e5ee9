/*
 * An empty marker type returned by MobCharacterEntity.getContext; it declares no methods.
 */
package org.bribemex.api.entity;

public interface EntityContext {
}
