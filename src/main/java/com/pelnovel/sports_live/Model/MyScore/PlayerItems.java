package com.pelnovel.sports_live.Model.MyScore;

/**
 * One squad member of the playerapi.php reply.
 */
public class PlayerItems {
    private String name;

    public PlayerItems(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
