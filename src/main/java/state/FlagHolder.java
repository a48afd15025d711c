package state;

/**
 * A mutable boolean flag; FlagSetter (kind 2) writes the value it is invoked with into flag.
 */
public final class FlagHolder {
    public boolean flag;
}
