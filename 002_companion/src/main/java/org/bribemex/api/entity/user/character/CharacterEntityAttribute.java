/*
 * An empty marker type returned by MobCharacterEntity.getAttributes; it declares no methods.
 */
package org.bribemex.api.entity.user.character;

public interface CharacterEntityAttribute {
}
