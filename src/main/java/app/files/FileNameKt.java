package app.files;

import da.g0_2;

import app.matching.j_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Works on the file's own name only, never its parent path.
 */
public class FileNameKt extends g0_2 {
	public static final String getFileBaseName(File $this$fileBaseName) {
		Intrinsics.checkNotNullParameter($this$fileBaseName, "<this>");
		String name = $this$fileBaseName.getName();
		Intrinsics.checkNotNullExpressionValue(name, "name");
		return j_2.M(name, "");
	}
}
