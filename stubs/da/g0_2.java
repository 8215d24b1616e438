// Stand-in for the part of the Kotlin standard library's file helpers that the app/files/FileNameKt fragment continues.
package da;

/**
 * The part of the file helpers that FileNameKt continues; it adds nothing of its own.
 */
public class g0_2 {
}
