/*
 * An empty marker interface, generic in T; MobCharacterEntity.perform accepts any Action.
 */
package org.bribemex.api.action;

public interface Action<T> {
}
