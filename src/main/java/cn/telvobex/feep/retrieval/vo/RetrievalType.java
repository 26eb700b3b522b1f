/*
 * An immutable pair of a kind's code and name. The code stays text, and getRetrievalType parses it
 * so that callers can compare kinds as ints.
 */
package cn.telvobex.feep.retrieval.vo;

/** A kind of content the search covers: its type code and name. */
public class RetrievalType {

    private final String type;
    private final String name;

    public RetrievalType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /** The type code as a number; 0 when it is not one. */
    public int getRetrievalType() {
        try {
            // Example: "5" gives 5, while "abc" or null gives 0.
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getName() {
        return name;
    }
}
