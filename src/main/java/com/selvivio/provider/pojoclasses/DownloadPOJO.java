/*
 * Download progress as three ints that can cross Android component boundaries as a Parcelable. The
 * only constructor is private and reads from a Parcel, so new instances come from CREATOR;
 * writeToParcel and that constructor must keep the same field order.
 */
package com.selvivio.provider.pojoclasses;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadPOJO implements android.os.Parcelable {

    private int currentFileSize;

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public int getProgress() {
        return progress;
    }

    private int totalFileSize;

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    private int progress;

    /**
     * 0 means the parcel holds no file descriptors; only three ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as progress, currentFileSize, totalFileSize, the order the private constructor
        // reads them in; since all three are ints, a mismatch would not fail but would silently
        // swap values.
        parcel.writeInt(progress);
        parcel.writeInt(currentFileSize);
        parcel.writeInt(totalFileSize);
    }

    public static final Parcelable.Creator<DownloadPOJO> CREATOR = new Parcelable.Creator<DownloadPOJO>() {
        @Override
        public DownloadPOJO createFromParcel(Parcel parcel) {
            return new DownloadPOJO(parcel);
        }

        @Override
        public DownloadPOJO[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new DownloadPOJO[size];
        }
    };

    private DownloadPOJO(Parcel parcel) {
        progress = parcel.readInt();
        currentFileSize = parcel.readInt();
        totalFileSize = parcel.readInt();
    }
}
