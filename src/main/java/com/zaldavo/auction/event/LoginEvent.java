/*
 * Holds two empty marker classes. LoginOutSuccess is non-static, so it can only be created through
 * a LoginEvent instance.
 */
package com.zaldavo.auction.event;

public class LoginEvent {


    public class LoginOutSuccess{

    }

    public static class UserInfoChanged{

    }

}
