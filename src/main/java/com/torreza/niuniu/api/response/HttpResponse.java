package com.torreza.niuniu.api.response;

/**
 * The server's answer: status "1" (sent as a number or as text) carries data; any other status
 * carries a message for the user.
 */
public class HttpResponse<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
