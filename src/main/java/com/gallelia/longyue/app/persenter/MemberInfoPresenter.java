/*
 * Declares two lookups, each keyed by a member number string.
 */
package com.gallelia.longyue.app.persenter;

//用户信息
public interface MemberInfoPresenter {
    void getMemberInfo(int requestId,String memberNo);
    void getMemberAuthenticationInfo(int requestId,String memberNo);
}
