/*
 * Stores a ProfileApi in the repos field of a MemberListLoader.
 */
package app.group;

import app.remote.api.ProfileApi;

public final class ImageInjector {
    public static void setImage(MemberListLoader instance, ProfileApi image) {
        instance.repos = image;
    }
}
