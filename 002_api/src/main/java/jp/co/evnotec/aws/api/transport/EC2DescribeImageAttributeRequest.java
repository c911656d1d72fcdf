/*
 * Empty type with a no-argument constructor and nothing stored.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DescribeImageAttributeRequest {

	public EC2DescribeImageAttributeRequest(){

	}

}
