/*
 * Base of factories that map a numeric identifier to a MobCharacterEntity.
 */
package org.bribemex.api.entity.user.character;

import org.bribemex.api.entity.user.character.mob.MobCharacterEntity;

public abstract class AbstractCharacterEntityFactory {

    public abstract MobCharacterEntity getEntity(Number identifier);
}
