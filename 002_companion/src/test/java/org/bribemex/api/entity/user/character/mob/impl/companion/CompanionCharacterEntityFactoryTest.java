/*
 * Checks that the companion factory, asked for identifier 1, returns an object that is both a
 * CompanionCharacter and a CompanionCharacterEntity while typed only as MobCharacterEntity.
 */
package org.bribemex.api.entity.user.character.mob.impl.companion;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.bribemex.api.entity.user.character.mob.MobCharacterEntity;
import org.bribemex.api.entity.user.character.mob.impl.companion.impl.CompanionCharacter;
import org.junit.jupiter.api.Test;

class CompanionCharacterEntityFactoryTest {

    @Test
    void handsOutACompanion() {
        MobCharacterEntity entity = new CompanionCharacterEntityFactory().getEntity(1);
        assertInstanceOf(CompanionCharacter.class, entity);
        assertInstanceOf(CompanionCharacterEntity.class, entity);
    }
}
