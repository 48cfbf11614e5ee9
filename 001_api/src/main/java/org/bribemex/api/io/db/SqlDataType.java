/*
 * Column types whose names are written verbatim into CREATE TABLE column definitions.
 */
package org.bribemex.api.io.db;

public enum SqlDataType {
    INTEGER, TEXT, BIGINT, DOUBLE
}
