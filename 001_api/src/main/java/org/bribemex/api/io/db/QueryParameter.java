package org.bribemex.api.io.db;

/**
 * One column of a table: its name, its type and an optional constraint such as "PRIMARY KEY".
 */
public class QueryParameter {
    private final String name;
    private final SqlDataType dataType;
    private final String constraint;

    public QueryParameter(String name, SqlDataType dataType) {
        // An empty constraint stands for none.
        this(name, dataType, "");
    }

    public QueryParameter(String name, SqlDataType dataType, String constraint) {
        this.name = name;
        this.dataType = dataType;
        this.constraint = constraint;
    }

    /**
     * The column as it stands in CREATE TABLE, for example "containerId INTEGER PRIMARY KEY".
     */
    public String getDefinition() {
        // The trim drops the trailing space that an empty constraint leaves, for example "tableId
        // INTEGER".
        return (name + " " + dataType + " " + constraint).trim();
    }
}
