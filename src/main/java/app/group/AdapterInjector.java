package app.group;

import app.remote.api.TagListApi;

/**
 * Assigns the TagListApi into the tagListApi field of an AdapterImpl.
 */
public final class AdapterInjector {
    public static void setAdapter(AdapterImpl instance, TagListApi adapter) {
        instance.tagListApi = adapter;
    }
}
