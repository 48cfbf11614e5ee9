/*
 * The four container kinds used to choose a DAO or a context producer.
 */
package org.bribemex.api.model;

public enum LootContainerType {
    OBJECT, ITEM, NPC, MISC
}
