package d.c.d.t;

/**
 * Publishes the user-agent string of the libraries (c_2).
 */
public interface h {
    String a();
}
