package org.bribemex.api;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Elements keyed by the running total of the weights, so a draw picks each in proportion to its
 * weight.
 */
public class WeightedCollection<E> {
    private final NavigableMap<Double, E> elements = new TreeMap<>();
    private final Random random = new Random();
    private double total = 0;

    public void add(double weight, E element) {
        // A weight of zero or less could never be drawn, and would replace the element before it.
        if (weight <= 0)
            return;
        total += weight;
        elements.put(total, element);
    }

    /**
     * Draws one element at random in proportion to its weight.
     */
    public E next() {
        // With weights 1 and 3 the keys are 1.0 and 4.0, so a draw below 1 gives the first and the
        // rest give the second. An empty collection throws NullPointerException.
        return elements.higherEntry(random.nextDouble() * total).getValue();
    }
}
