/*
 * Stand-in for the app's sign-in, which is not rebuilt here: it signs in the user whose id the
 * setting niuniu.user gives (default "1", a user of the stand-in server's data).
 */
package com.torreza.niuniu.stub;

import com.torreza.niuniu.bean.User;
import com.torreza.niuniu.global.Global;

public class SignIn {
    public static void signIn() {
        Global.setUser(new User(System.getProperty("niuniu.user", "1")));
    }
}
