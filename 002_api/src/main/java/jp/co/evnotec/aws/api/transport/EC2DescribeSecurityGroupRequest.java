/*
 * Contains nothing but an empty no-argument constructor, storing no values.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DescribeSecurityGroupRequest {

	public EC2DescribeSecurityGroupRequest(){

	}

}
