/*
 * Declares int accessors for id, total, age, score and level; rank has a setter paired with a
 * getter named getRankValue.
 */
package io.realm;

public interface m3_2 {
    public int realmGet$id();
    public void realmSet$id(int value);

    public int getTotal();
    public void setTotal(int value);
    public int getAge();
    public void setAge(int value);
    public int getScore();
    public void setScore(int value);
    public int getLevel();
    public void setLevel(int value);

    public void setRank(int value);
    public int getRankValue();
}
