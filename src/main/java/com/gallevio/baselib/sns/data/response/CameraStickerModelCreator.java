/*
 * Parcelable.Creator for CameraStickerModel, installed as that class's CREATOR field.
 */
package com.gallevio.baselib.sns.data.response;

import android.os.Parcel;
import android.os.Parcelable;

final class CameraStickerModelCreator implements Parcelable.Creator<CameraStickerModel>
{
	@Override
	public final CameraStickerModel[] newArray(int arraySize)
	{
		// Array elements start as null.
		return new CameraStickerModel[arraySize];
	}

	@Override
	public final CameraStickerModel createFromParcel(Parcel parcel)
	{
		// Consumes nothing from the parcel and returns a fresh default-valued model on each call.
		CameraStickerModel config = new CameraStickerModel();
		return config;
	}
}
