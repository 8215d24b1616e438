package da;

/**
 * The part of the file helpers that FileNameKt continues; it adds nothing of its own.
 */
public class g0_2 {
}
