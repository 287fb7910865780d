package com.aldera.wwyyz.config;

/**
 * Every answer of the backend: whether it worked, a message to show, and the data.
 */
public class ResponseMessage<T> {
    /**
     * The field names match the backend's JSON keys, which Gson reads by field name. Renaming a
     * field breaks parsing.
     */
    private boolean Result;
    private String Message;
    private T InnerData;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public T getInnerData() {
        return InnerData;
    }
}
