/*
 * Immutable-typed value describing one picked media item: a file path plus its MediaType,
 * comparable by value and passable through an Android Parcel. The constructor rejects null for
 * either field, equals and hashCode compare both fields, and writeToParcel and the nested creator
 * must agree on field order (path first, then the enum name) for a round trip to work.
 */
package com.beltelio.uwmediapicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import media.MediaType;

public final class UwMediaPickerMediaModel implements Parcelable {
  public static final Parcelable.Creator<UwMediaPickerMediaModel> CREATOR =
      new MediaModelCreator();

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("UwMediaPickerMediaModel(mediaPath=");
    builder.append(this.mediaPath);
    builder.append(", mediaType=");
    builder.append(this.mediaType);
    builder.append(")");
    return builder.toString();
  }

  /**
   * Both checks throw a NullPointerException-style Kotlin error on null, so a freshly built model
   * always has non-null fields.
   */
  public UwMediaPickerMediaModel(String mediaPath, MediaType mediaType) {
    Intrinsics.checkNotNullParameter(mediaPath, "mediaPath");
    Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    this.mediaPath = mediaPath;
    this.mediaType = mediaType;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity short-circuits to true; otherwise both path and type must match via null-tolerant
    // comparisons.
    if (this != other) {
      if (other instanceof UwMediaPickerMediaModel) {
        UwMediaPickerMediaModel model = (UwMediaPickerMediaModel) other;
        if (Intrinsics.areEqual(this.mediaPath, model.mediaPath)
            && Intrinsics.areEqual(this.mediaType, model.mediaType)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Null branches keep this total even if the public mutable mediaPath is later set to null;
    // e.g. path hash 7 and type hash 3 give 7*31+3 = 220.
    String path = this.mediaPath;
    int result;
    if (path != null) {
      result = path.hashCode();
    } else {
      result = 0;
    }

    result *= 31;
    MediaType type = this.mediaType;
    int typeHash;
    if (type != null) {
      typeHash = type.hashCode();
    } else {
      typeHash = 0;
    }

    return result + typeHash;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.mediaPath);
    // The enum is stored by name, so createFromParcel can rebuild it with Enum.valueOf.
    parcel.writeString(this.mediaType.name());
  }

  public String mediaPath;
  public final MediaType mediaType;

  public static final class MediaModelCreator
      implements Creator<com.beltelio.uwmediapicker.model.UwMediaPickerMediaModel> {
    @Override
    public final UwMediaPickerMediaModel createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Reads must follow the write order; an unrecognised type name makes valueOf throw
      // IllegalArgumentException, and a null path fails the constructor check.
      return new UwMediaPickerMediaModel(in.readString(), Enum.valueOf(MediaType.class, in.readString()));
    }

    @Override
    public final UwMediaPickerMediaModel[] newArray(int size) {
      return new UwMediaPickerMediaModel[size];
    }
  }
}
