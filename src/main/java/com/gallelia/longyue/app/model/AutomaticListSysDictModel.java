package com.gallelia.longyue.app.model;

import java.io.Serializable;

/**
 * One item of the return-car checklist; isLost is true once ticked.
 */
public class AutomaticListSysDictModel implements Serializable {
    private String name;
    private boolean isLost;

    public String getName() {
        return name;
    }

    public boolean getIsLost() {
        return isLost;
    }

    public void setIsLost(boolean isLost) {
        this.isLost = isLost;
    }
}
