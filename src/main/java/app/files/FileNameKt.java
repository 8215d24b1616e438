package app.files;

import da.g0_2;

import app.matching.j_2;

import app.coroutines.internal.e0_2;

import java.io.File;

/**
 * Works on the file's own name only, never its parent path.
 */
public class FileNameKt extends g0_2 {
	public static final String getFileBaseName(File $this$fileBaseName) {
		e0_2.j($this$fileBaseName, "<this>");
		String name = $this$fileBaseName.getName();
		e0_2.i(name, "name");
		return j_2.M(name, "");
	}
}
