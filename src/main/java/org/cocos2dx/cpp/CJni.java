/*
 * Static shared state: a framework_example reference and two ints that start at zero.
 */
package org.cocos2dx.cpp;

public class CJni {
	public static framework_example ac_BreakpointReceive;
	public static int ac_BuyAdFrom = 0;
	public static int ac_StartAppDebug = 0;
}
