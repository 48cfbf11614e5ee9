/*
 * The contract of a mob character: it exposes a context and attributes, performs actions,
 * interacts with a target and yields an interaction when interacted with.
 */
package org.bribemex.api.entity.user.character.mob;

import org.bribemex.api.action.Action;
import org.bribemex.api.action.impl.interaction.Interactable;
import org.bribemex.api.action.impl.interaction.Interaction;
import org.bribemex.api.entity.EntityContext;
import org.bribemex.api.entity.user.character.CharacterEntityAttribute;

public interface MobCharacterEntity {

    EntityContext getContext();

    CharacterEntityAttribute getAttributes();

    void perform(Action<?> action);

    void interact(Interactable target);

    Interaction onInteraction();
}
