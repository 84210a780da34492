// Stand-in for Anko's AnkoException: the error its intent helpers throw for an extra of a type an
// Intent cannot hold.
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
