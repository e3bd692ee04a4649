package o;

/**
 * Stand-in for a class named only as the return type of native declarations.
 */
public class m_2 {
}
