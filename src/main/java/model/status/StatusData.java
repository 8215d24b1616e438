/*
 * Parcelable value holder for one file entry: seven strings, a File and two flags. Equality and
 * hashing use all ten fields in one fixed order, while ordering uses only file. writeToParcel and
 * createFromParcel must keep the same field order and types, because the parcel carries no names.
 * The constructor, copy and setStatusUri reject null for the strings and file, but the public
 * non-final fields path, file, isSelected and isSaved can be changed directly.
 */
package model.status;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class StatusData implements Parcelable, Comparable {
    /**
     * Android finds this Parcelable factory through the static field named CREATOR.
     */
    public static final Creator<StatusData> CREATOR = new StatusDataCreator();
    /**
     * This can change after construction through setStatusUri. Like the other non-final fields, it
     * feeds hashCode and equals, so changing it while the object sits in a hash-based collection
     * leaves it under its old hash.
     */
    public String statusUri;
    public final String fullPath;
    public String path;
    public final String extension;
    public final String savedPath;
    public final String packageName;
    public final String fileType;
    public boolean isSelected;
    public File file;
    public boolean isSaved;

    public static final class StatusDataCreator implements Creator {
        @Override
        public final Object[] newArray(int size) {
            return new StatusData[size];
        }

        @Override
        public final Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // The reads follow the write order in writeToParcel: seven strings, an int flag, the
            // serialized File, then an int flag. Any non-zero int reads as true. A null string or
            // File coming back is rejected by the constructor's checks.
            return new StatusData(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt() != 0, (File) source.readSerializable(), source.readInt() != 0);
        }
    }

    /**
     * The seven strings and file must be non-null. Each check names the failing parameter using
     * the parcel-style name, such as status_uri or full_path.
     */
    public StatusData(String status_uri,
                      String full_path,
                      String path,
                      String extension,
                      String savedPath,
                      String packageName,
                      String fileType,
                      boolean isSelected,
                      File file,
                      boolean isSaved) {
        Intrinsics.checkNotNullParameter(status_uri, "status_uri");
        Intrinsics.checkNotNullParameter(full_path, "full_path");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(savedPath, "savedPath");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(file, "file");
        this.statusUri = status_uri;
        this.fullPath = full_path;
        this.path = path;
        this.extension = extension;
        this.savedPath = savedPath;
        this.packageName = packageName;
        this.fileType = fileType;
        this.isSelected = isSelected;
        this.file = file;
        this.isSaved = isSaved;
    }

    /**
     * The fields are folded in the same order equals compares them, multiplying by 31 between
     * steps, and int overflow wraps silently. A flag adds 0 or 1 at its step. For example, if the
     * running value before isSelected is h, the tail becomes ((h + 1) * 31 + file.hashCode()) * 31
     * + 0 when isSelected is true and isSaved is false.
     */
    public final int hashCode() {
        int result = statusUri.hashCode() * 31;
        result = (fullPath.hashCode() + result) * 31;
        result = (path.hashCode() + result) * 31;
        result = (extension.hashCode() + result) * 31;
        result = (savedPath.hashCode() + result) * 31;
        result = (packageName.hashCode() + result) * 31;
        result = (fileType.hashCode() + result) * 31;
        result = (result + (isSelected ? 1 : 0)) * 31;
        result = (file.hashCode() + result) * 31;
        return result + (isSaved ? 1 : 0);
    }

    /**
     * The labels use status_uri and full_path rather than the field names. The File is appended
     * through its own string form.
     */
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("StatusData(status_uri=");
        result.append(statusUri);
        result.append(", full_path=");
        result.append(fullPath);
        result.append(", path=");
        result.append(this.path);
        result.append(", extension=");
        result.append(extension);
        result.append(", savedPath=");
        result.append(savedPath);
        result.append(", packageName=");
        result.append(packageName);
        result.append(", fileType=");
        result.append(fileType);
        result.append(", isSelected=");
        result.append(isSelected);
        result.append(", file=");
        result.append(file);
        result.append(", isSaved=");
        result.append(isSaved);
        result.append(')');
        return result.toString();
    }

    /**
     * Builds a new instance with the same field values. The File reference is shared, not
     * duplicated. If path or file was set to null directly, the checks here throw instead of
     * copying.
     */
    public static StatusData copy(StatusData item) {
        String statusUri = item.statusUri;
        String fullPath = item.fullPath;
        String path = item.path;
        String extension = item.extension;
        String savedPath = item.savedPath;
        String packageName = item.packageName;
        String fileType = item.fileType;
        boolean isSelected = item.isSelected;
        File file = item.file;
        boolean isSaved = item.isSaved;
        Intrinsics.checkNotNullParameter(statusUri, "status_uri");
        Intrinsics.checkNotNullParameter(fullPath, "full_path");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(savedPath, "savedPath");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(file, "file");
        return new StatusData(statusUri, fullPath, path, extension, savedPath, packageName, fileType, isSelected, file, isSaved);
    }

    /**
     * Only file is compared, using File's path ordering, so two items with the same file compare
     * as 0 even when other fields differ. A sorted set would keep just one of them. A
     * non-StatusData argument throws ClassCastException at the cast.
     */
    public final int compareTo(Object o) {
        StatusData other = (StatusData) o;
        Intrinsics.checkNotNullParameter(other, "other");
        return this.file.compareTo(other.file);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are checked in the same order as in hashCode, and the method returns false at the
     * first mismatch. areEqual treats two nulls as equal, which matters only for fields made null
     * through direct assignment.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusData)) {
            return false;
        }
        StatusData other1 = (StatusData) other;
        if (!Intrinsics.areEqual(statusUri, other1.statusUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(fullPath, other1.fullPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, other1.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(extension, other1.extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(savedPath, other1.savedPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, other1.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileType, other1.fileType)) {
            return false;
        }
        if (isSelected != other1.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(file, other1.file)) {
            return false;
        }
        return isSaved == other1.isSaved;
    }

    public final void setStatusUri(String statusUri) {
        Intrinsics.checkNotNullParameter(statusUri, "<set-?>");
        this.statusUri = statusUri;
    }

    /**
     * The order and types here define the parcel format that createFromParcel reads back. The
     * flags argument is not used, booleans are written as 1 or 0, and the File goes through Java
     * serialization.
     */
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(statusUri);
        out.writeString(fullPath);
        out.writeString(path);
        out.writeString(extension);
        out.writeString(savedPath);
        out.writeString(packageName);
        out.writeString(fileType);
        out.writeInt(isSelected ? 1 : 0);
        out.writeSerializable(file);
        out.writeInt(isSaved ? 1 : 0);
    }
}
