/*
 * Declares an empty public class; it declares no fields or methods.
 */
package com.nst.iptvsmarterstvbox.model.callback;

public class GetEpisdoeDetailsCallback {
}
