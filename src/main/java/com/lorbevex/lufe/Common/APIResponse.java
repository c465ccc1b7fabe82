/*
 * Holds one parsed answer; callers cast data to their type's answer class.
 */
package com.lorbevex.lufe.Common;

/**
 * A parsed server answer; data is an instance of the request type's answer class.
 */
public class APIResponse {
    public Object data;
}
