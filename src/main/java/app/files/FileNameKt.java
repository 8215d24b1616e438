/*
 * Returns the text after the last dot in a file's name, or the given empty default when the name
 * has no dot.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;

public class FileNameKt {
	public static final String getFileExtension(File file) {
		Intrinsics.checkNotNullParameter(file, "<this>");
		String name = file.getName();
		Intrinsics.checkNotNullExpressionValue(name, "name");
		return StringsKt.substringAfterLast(name, '.', "");
	}
}
