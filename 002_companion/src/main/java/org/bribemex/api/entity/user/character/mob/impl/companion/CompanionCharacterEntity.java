/*
 * Marks companion characters as a kind of mob character entity, adding no members of its own.
 */
package org.bribemex.api.entity.user.character.mob.impl.companion;

import org.bribemex.api.entity.user.character.mob.MobCharacterEntity;

public interface CompanionCharacterEntity extends MobCharacterEntity {
}
