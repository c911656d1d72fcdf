/*
 * Declares a UI model class that holds no fields and no behavior.
 */
package jp.co.evnotec.aws.ui.model;

public class AvailabilityZoneModel {
}
