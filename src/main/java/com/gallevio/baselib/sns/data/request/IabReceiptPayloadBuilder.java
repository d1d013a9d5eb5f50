/*
 * Collects the fields of an IabReceiptPayload through chained setters, each storing its argument
 * and returning this same builder, then hands them all to the IabReceiptPayload constructor in
 * createIabReceiptPayload. Setters may be called in any order or skipped.
 */
package com.gallevio.baselib.sns.data.request;

public class IabReceiptPayloadBuilder
{
	private IabReceiptPayload.Receipt receipt;
	private String version;
	private String country;
	private String deviceModel;
	private String locale;
	/**
	 * Preset so a payload built without setPlatform still carries "android"; setPlatform
	 * overwrites it, even with null.
	 */
	private String platform = "android";
	private String platformVersion;
	/**
	 * Stays 0 unless setMaterial is called.
	 */
	private int materialType;

	public IabReceiptPayloadBuilder()
	{

	}

	public IabReceiptPayloadBuilder setReceipt(IabReceiptPayload.Receipt r)
	{
		receipt = r;
		return this;
	}

	public IabReceiptPayloadBuilder setVersion(String s)
	{
		version = s;
		return this;
	}

	public IabReceiptPayloadBuilder setCountry(String s)
	{
		country = s;
		return this;
	}

	public IabReceiptPayloadBuilder setDeviceModel(String s)
	{
		deviceModel = s;
		return this;
	}

	public IabReceiptPayloadBuilder setLocale(String s)
	{
		locale = s;
		return this;
	}

	public IabReceiptPayloadBuilder setPlatform(String s)
	{
		platform = s;
		return this;
	}

	public IabReceiptPayloadBuilder setPlatformVersion(String s)
	{
		platformVersion = s;
		return this;
	}
	
	public IabReceiptPayloadBuilder setMaterial(int s){
		materialType = s;
		return this;
	}

	public IabReceiptPayload createIabReceiptPayload()
	{
		// Reads the fields as they are at call time and does not reset them, so a second call
		// after more setters yields a payload with the newer values.
		return new IabReceiptPayload(receipt, version, country, deviceModel, locale, platform, platformVersion, materialType);
	}
}
