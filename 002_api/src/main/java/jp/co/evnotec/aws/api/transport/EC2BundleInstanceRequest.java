/*
 * Empty type with only a no-argument constructor, so it holds no values.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2BundleInstanceRequest {

	public EC2BundleInstanceRequest(){

	}

}
