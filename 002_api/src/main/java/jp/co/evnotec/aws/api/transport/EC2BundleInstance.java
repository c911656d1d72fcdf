/*
 * Holds no fields; instances are built with an empty constructor and carry nothing.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2BundleInstance {

	public EC2BundleInstance(){

	}

}
