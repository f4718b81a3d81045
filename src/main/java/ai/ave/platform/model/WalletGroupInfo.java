/*
 * Holds a wallet group's id, name and display position, with value equality over all three.
 */
package ai.ave.platform.model;

import java.util.Objects;

public class WalletGroupInfo {
    public int group_id;
    public String name;
    public int show_index;

    @Override
    public boolean equals(Object o) {
        // Equal only when id, name and show_index all match, so two groups that differ only in
        // show_index are unequal.
        if (o == null || getClass() != o.getClass()) return false;
        WalletGroupInfo that = (WalletGroupInfo) o;
        return group_id == that.group_id && show_index == that.show_index && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group_id, name, show_index);
    }
}
