/*
 * Declares no members, so implementing it adds nothing.
 */
package cn.velrerel.ido.util;

public interface BroadcastConstant {

}
