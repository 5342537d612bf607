/*
 * Declares getter and setter pairs for name, count, label, flagged, alias and note, plus tags held
 * as a RealmList of Strings.
 */
package io.realm;

public interface m5_2 {
    public String getName();
    public void setName(String name);
    public int getCount();
    public void setCount(int total);
    public String getLabel();
    public void setLabel(String label);
    public boolean isFlagged();
    public void setFlagged(boolean flagged);
    public String getAlias();
    public void setAlias(String alias);
    public String getNote();
    public void setNote(String note);
    public RealmList<String> getTags();
    public void setTags(RealmList<String> tags);
}
