/*
 * An empty marker type for the targets passed to MobCharacterEntity.interact.
 */
package org.bribemex.api.action.impl.interaction;

public interface Interactable {
}
