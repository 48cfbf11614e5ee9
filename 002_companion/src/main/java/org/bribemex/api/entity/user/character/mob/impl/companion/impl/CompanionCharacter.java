/*
 * Provides a companion character that holds no state. Its getters for context, attributes and
 * interaction all return null, and performing an action or interacting with a target has no
 * effect.
 */
package org.bribemex.api.entity.user.character.mob.impl.companion.impl;

import org.bribemex.api.action.Action;
import org.bribemex.api.action.impl.interaction.Interactable;
import org.bribemex.api.action.impl.interaction.Interaction;
import org.bribemex.api.entity.EntityContext;
import org.bribemex.api.entity.user.character.CharacterEntityAttribute;
import org.bribemex.api.entity.user.character.mob.impl.companion.CompanionCharacterEntity;

public class CompanionCharacter implements CompanionCharacterEntity {

    @Override
    public EntityContext getContext() {
        // Callers must handle a null context, since no EntityContext is ever created here.
        return null;
    }

    @Override
    public CharacterEntityAttribute getAttributes() {
        return null;
    }

    @Override
    public void perform(Action<?> action) {

    }

    @Override
    public void interact(Interactable target) {

    }

    @Override
    public Interaction onInteraction() {
        return null;
    }

}
