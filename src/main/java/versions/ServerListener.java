/*
 * Declares an empty class in the versions package.
 */
package versions;

public class ServerListener {

}
