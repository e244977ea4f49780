/*
 * Stand-in for the SMSSDK event handler the app registers with SMSSDK.
 */
package cn.smssdk;

public abstract class EventHandler {

	public abstract void afterEvent(int event, int result, Object data);
}
