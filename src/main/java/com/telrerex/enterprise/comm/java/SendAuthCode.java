/*
 * Declares SendAuthCode, a final class with no members.
 */
package com.telrerex.enterprise.comm.java;

public final class SendAuthCode {
}
