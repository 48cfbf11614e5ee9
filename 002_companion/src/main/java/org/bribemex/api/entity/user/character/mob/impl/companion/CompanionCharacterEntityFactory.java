/*
 * Builds companion characters for the shared character-factory contract.
 */
package org.bribemex.api.entity.user.character.mob.impl.companion;

import org.bribemex.api.entity.user.character.AbstractCharacterEntityFactory;
import org.bribemex.api.entity.user.character.mob.impl.companion.impl.CompanionCharacter;

public class CompanionCharacterEntityFactory extends AbstractCharacterEntityFactory {

    @Override
    public CompanionCharacter getEntity(Number identifier) {
        return new CompanionCharacter();
    }

}
