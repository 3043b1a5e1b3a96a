package com.bralerix.model.app;

/**
 * The envelope of the content API's answers: a status code, a message and the data.
 */
public class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;
}
