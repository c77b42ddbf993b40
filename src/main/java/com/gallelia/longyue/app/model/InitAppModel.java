/*
 * Read-only app configuration: share texts, the return-car checklist and callCommissioner.
 * ShareModel and the checklist items are Serializable too, which caching the whole object needs.
 */
package com.gallelia.longyue.app.model;

import java.io.Serializable;

/**
 * The app configuration from initAppConfig; cached under "initAppModel".
 */
public class InitAppModel implements Serializable {
    private ShareModel shareVo;
    private java.util.List<AutomaticListSysDictModel> automaticListSysDict;
    private String callCommissioner;

    public ShareModel getShareVo() {
        return shareVo;
    }

    public java.util.List<AutomaticListSysDictModel> getAutomaticListSysDict() {
        return automaticListSysDict;
    }

    public String getCallCommissioner() {
        return callCommissioner;
    }
}
