/*
 * Holds no fields; its only member is an empty constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DescribeBundleTasksRequest {

	public EC2DescribeBundleTasksRequest(){

	}

}
