/*
 * Holds two raw ArrayLists, first and second, created empty with each instance.
 */
package app.handlers;

import java.util.ArrayList;

public final class ListPair {

    public final ArrayList first = new ArrayList<>();
    public final ArrayList second = new ArrayList<>();
}
