package uc;

/**
 * Own stand-in for the messaging library's blocking download: a() fetches the value or throws.
 */
public interface o_2 {
    Object a() throws Exception;
}
