/*
 * Wraps the user's id, which is set once in the constructor and never changed.
 */
package com.torreza.niuniu.bean;

/**
 * The signed-in user.
 */
public class User {
    private String id;

    public User(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
