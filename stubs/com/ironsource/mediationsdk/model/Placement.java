// Stand-in for IronSource's Placement: the placement a rewarded video was watched from.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;

    /**
     * Holds only a name; IronSource's Placement also gives the reward name and amount.
     */
    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
