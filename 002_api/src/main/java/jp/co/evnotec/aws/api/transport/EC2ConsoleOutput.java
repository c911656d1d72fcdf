/*
 * Contains no fields, so instances carry no data beyond their type.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2ConsoleOutput {

	public EC2ConsoleOutput(){

	}

}
