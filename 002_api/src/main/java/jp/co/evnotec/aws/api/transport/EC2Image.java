/*
 * Holds the attributes of one machine image as eight independent string properties, each read and
 * written through a matching getter and setter with no validation.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2Image {

	/**
	 * Every property stays null until its setter is called, and nothing checks its format.
	 */
	private String imageId;

	private String architecture;

	private String imageLocation;

	private String imageOwnerId;

	private String imageType;

	/**
	 * kernelId and ramdiskId are stored as given, so a null here means no value reached this
	 * object.
	 */
	private String kernelId;

	/**
	 * platform accepts any string, and no fixed set of values is enforced.
	 */
	private String platform;

	private String ramdiskId;

	public void setImageId(String imageId){
		this.imageId = imageId;
	}

	public String getImageId(){
		return this.imageId;
	}

	public void setArchitecture(String architecture){
		this.architecture = architecture;
	}

	public String getArchitecture(){
		return this.architecture;
	}

	public void setImageLocation(String imageLocation){
		this.imageLocation = imageLocation;
	}

	public String getImageLocation(){
		return this.imageLocation;
	}

	public void setImageOwnerId(String imageOwnerId){
		this.imageOwnerId = imageOwnerId;
	}

	public String getImageOwnerId(){
		return this.imageOwnerId;
	}

	public void setImageType(String imageType){
		this.imageType = imageType;
	}

	public String getImageType(){
		return this.imageType;
	}

	public void setKernelId(String kernelId){
		this.kernelId = kernelId;
	}

	public String getKernelId(){
		return this.kernelId;
	}

	public void setPlatform(String platform){
		this.platform = platform;
	}

	public String getPlatform(){
		return this.platform;
	}

	public void setRamdiskId(String ramdiskId){
		this.ramdiskId = ramdiskId;
	}

	public String getRamdiskId(){
		return this.ramdiskId;
	}

}
