/*
 * Plain holder pairing a string key with a string value, with no behaviour.
 */
package dordador.firefly.butterfly.lockscreen;

public class KeyValue {
	String key;
	String value;

}
