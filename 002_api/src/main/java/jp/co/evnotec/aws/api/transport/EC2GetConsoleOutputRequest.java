/*
 * Empty type: only a no-argument constructor, no fields.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2GetConsoleOutputRequest {

	public EC2GetConsoleOutputRequest(){

	}

}
