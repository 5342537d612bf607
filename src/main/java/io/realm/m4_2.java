/*
 * Declares accessors for a model keyed by a String id, using realmGet$ and realmSet$ names, plus
 * title, subtitle, description and summary. It also covers an owner, owner and display names,
 * active and published flags, a nullable Long modified time and a nullable Integer priority.
 */
package io.realm;

import app.comment.GroupSummary;

public interface m4_2 {
    public String realmGet$id();
    public void realmSet$id(String value);

    public String getTitle();
    public void setTitle(String value);

    public String getSubtitle();
    public void setSubtitle(String value);

    public String getDescription();

    public void setDescription(String description);

    public String getSummary();

    public void setSummary(String summary);

    /**
     * The owner is typed as GroupSummary, the class that n4_2 proxies, so it refers to another
     * model object rather than holding a plain value.
     */
    public GroupSummary getOwner();

    public void setOwner(GroupSummary owner);

    public String getOwnerName();

    public void setOwnerName(String name);

    public String getDisplayName();

    public void setDisplayName(String displayName);

    public boolean isActive();

    public void setActive(boolean active);

    public Long getModifiedTime();

    public void setModifiedTime(Long modifiedTime);

    public boolean isPublished();

    public void setPublished(boolean published);
    public void setPriority(Integer priority);
    public Integer getPriority();
}
