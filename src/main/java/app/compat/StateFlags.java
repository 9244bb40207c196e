/*
 * Getters only; the ItemState test shows one implementation reading the four flags from bits of
 * one int.
 */
package app.compat;

/**
 * The flags, owner, kind and priority of an item.
 */
public interface StateFlags {

    boolean isVisible();

    boolean isSelected();

    boolean isHidden();

    boolean isEnabled();

    ItemOwner getOwner();

    int getKind();

    int getPriority();
}
