/*
 * Keeps one static user; getUser returns null until a setUser call, such as SignIn's.
 */
package com.torreza.niuniu.global;

import com.torreza.niuniu.bean.User;

/**
 * Holds the signed-in user.
 */
public class Global {
    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        Global.user = user;
    }
}
